/*
 * Relays every adjustment event of scrollbar1 to ControlPanel.scrollbar1_adjustmentValueChanged,
 * which rescales DE.B, updates its readout and flags a repaint.
 */
package IxdaZo;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ControlPanel_scrollbar1_adjustmentAdapter implements AdjustmentListener {
  ControlPanel adaptee;

  ControlPanel_scrollbar1_adjustmentAdapter(ControlPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void adjustmentValueChanged(AdjustmentEvent e) {
    adaptee.scrollbar1_adjustmentValueChanged(e);
  }
}
