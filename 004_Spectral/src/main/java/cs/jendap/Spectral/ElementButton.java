/*
 * A periodic-table button for one element: it shows the element's symbol, a tooltip with its
 * number and name, and its table colour, and hands the element to the shared ElementSelect when
 * clicked.
 */
package cs.jendap.Spectral;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class ElementButton extends JButton implements ActionListener
{
  public ElementButton(ElementSelect es, int number)
  {
    super();
    element = new Element(number);
    Integer num = new Integer(element.getAtomicNumber());
    elementSelect = es;
    setText(element.getSymbol());
    setToolTipText(num.toString().concat(", ").concat(element.getName()));
    setMargin(new Insets(1, 1, 1, 1));
    setBackground(element.getTableColor());
    addActionListener(this);
  }

  public void actionPerformed(ActionEvent evt)
  {
    // The same Element instance is sent on every click.
    elementSelect.setSelectedElement(element);
  }

  private ElementSelect elementSelect;
  private Element element;
}
