/*
 * Relays every adjustment event of scrollbar2 to ControlPanel.scrollbar2_adjustmentValueChanged,
 * which rescales DE.zoom and flags a repaint without touching any label.
 */
package IxdaZo;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ControlPanel_scrollbar2_adjustmentAdapter implements AdjustmentListener {
  ControlPanel adaptee;

  ControlPanel_scrollbar2_adjustmentAdapter(ControlPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void adjustmentValueChanged(AdjustmentEvent e) {
    adaptee.scrollbar2_adjustmentValueChanged(e);
  }
}
