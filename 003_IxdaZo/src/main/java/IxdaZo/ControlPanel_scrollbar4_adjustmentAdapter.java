/*
 * Relays every adjustment event of scrollbar4 to ControlPanel.scrollbar4_adjustmentValueChanged,
 * which rescales DE.T, updates the kelvin readout and flags a repaint.
 */
package IxdaZo;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ControlPanel_scrollbar4_adjustmentAdapter implements AdjustmentListener {
  ControlPanel adaptee;

  ControlPanel_scrollbar4_adjustmentAdapter(ControlPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void adjustmentValueChanged(AdjustmentEvent e) {
    adaptee.scrollbar4_adjustmentValueChanged(e);
  }
}
