/*
 * Stacks the Tracking and Relativistic checkboxes in one column, both checked at start.
 */
import java.awt.Checkbox;
import java.awt.GridLayout;
import java.awt.Panel;

class ChBoxField extends Panel{
  Checkbox tracking=
    new Checkbox("Tracking",true);
  Checkbox relativistic=
    new Checkbox("Relativistic",true);

  public ChBoxField(){
    super(new GridLayout(0,1));
    add(tracking);
    add(relativistic);
  }
}
