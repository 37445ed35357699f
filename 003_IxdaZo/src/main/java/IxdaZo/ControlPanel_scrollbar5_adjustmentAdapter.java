/*
 * Relays every adjustment event of scrollbar5 to ControlPanel.scrollbar5_adjustmentValueChanged,
 * which rescales DE.n, updates its readout and flags a repaint.
 */
package IxdaZo;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ControlPanel_scrollbar5_adjustmentAdapter implements AdjustmentListener {
  ControlPanel adaptee;

  ControlPanel_scrollbar5_adjustmentAdapter(ControlPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void adjustmentValueChanged(AdjustmentEvent e) {
    adaptee.scrollbar5_adjustmentValueChanged(e);
  }
}
