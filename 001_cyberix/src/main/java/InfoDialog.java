/*
 * Shows a non-modal dialog with a multi-line message and one close button, using the old AWT event
 * methods. When the dialog gains focus the button takes it. Clicking the button hides and disposes
 * the dialog, and any other action returns false so it is passed on.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;

public class InfoDialog extends Dialog {
  protected Button button;
  protected MultiLineLabel label;

  public boolean gotFocus(Event event, Object object) {
    button.requestFocus();
    return(true);
  }

  public InfoDialog(Frame      parent,
                    String     title,
                    String     message) {
    super(parent, title, false);
    setLayout(new BorderLayout(5, 5));
    label = new MultiLineLabel(message, 20, 20);
    add("Center", label);
    button = new Button("Zavřít");
    Panel buttonPanel = new Panel();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
    buttonPanel.add(button);
    add("South", buttonPanel);
    pack();
  }

  public boolean action(Event event, Object arg) {
    if (event.target == button)
    {
      hide();
      dispose();
      return(true);
    } else
      return(false); 
  }
}
