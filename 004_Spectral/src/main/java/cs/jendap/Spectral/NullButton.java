/*
 * A disabled, borderless button that fills empty periodic-table grid cells.
 */
package cs.jendap.Spectral;

import javax.swing.JButton;

public class NullButton extends JButton
{
  public NullButton()
  {
    super();
    setEnabled(false);
    setBorder(null);
  }
}
