/*
 * Builds the bottom strip of four sliders that set the shared static parameters in DE (B, n and T)
 * and the graph zoom. Each slider value is multiplied by a fixed DE scale factor and written into
 * DE. Except for zoom, the result is also shown as text in the label above the slider. Events
 * reach the handlers through one adapter class per slider, and each handler raises DE.UD so the
 * GraphCanvas polling thread repaints. jbInit also seeds the DE values once, without raising the
 * flag.
 */
package IxdaZo;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;

public class ControlPanel extends Panel {
  GridLayout gridLayout1 = new GridLayout();
  Panel panel1 = new Panel();
  GridLayout gridLayout2 = new GridLayout();
  Label label1 = new Label();
  Label label2 = new Label();
  Scrollbar scrollbar1 = new Scrollbar();
  GridLayout gridLayout5 = new GridLayout();
  Panel panel4 = new Panel();
  Scrollbar scrollbar4 = new Scrollbar();
  Label label7 = new Label();
  Label label8 = new Label();
  GridLayout gridLayout6 = new GridLayout();
  Panel panel5 = new Panel();
  Scrollbar scrollbar5 = new Scrollbar();
  Label label9 = new Label();
  Label label10 = new Label();
  Panel zoom = new Panel();
  GridLayout gridLayout3 = new GridLayout();
  Label label3 = new Label();
  Label label4 = new Label();
  Scrollbar scrollbar2 = new Scrollbar();

  public ControlPanel() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    // One row of four columns, filled in add order: B, n, T, then zoom. Each column is a three-row
    // panel holding a heading, a value label and a slider.
    gridLayout1.setColumns(4);
    gridLayout1.setHgap(10);
    this.setBackground(Color.lightGray);
    this.setLayout(gridLayout1);
    panel1.setLayout(gridLayout2);
    gridLayout2.setRows(3);
    gridLayout2.setColumns(1);
    panel1.setBackground(Color.lightGray);
    panel1.setFont(new Font("Dialog", 0, 14));
    label1.setAlignment(Label.CENTER);
    label1.setFont(new Font("Dialog", 1, 14));
    label1.setText("Magneticka indukce");
    // AWT caps the value at maximum minus visible amount, so with a visible amount of 1 this
    // slider runs from 0 to 999.
    scrollbar1.setMaximum(1000);
    scrollbar1.setMinimum(0);
    scrollbar1.setValue(500);
    scrollbar1.setOrientation(Scrollbar.HORIZONTAL);
    scrollbar1.setVisibleAmount(1);
    scrollbar1.setOrientation(Scrollbar.HORIZONTAL);
    scrollbar1.addAdjustmentListener(new ControlPanel_scrollbar1_adjustmentAdapter(this));
    gridLayout5.setColumns(1);
    gridLayout5.setRows(3);
    panel4.setBackground(Color.lightGray);
    panel4.setLayout(gridLayout5);
    // With a visible amount of 20 the usable range is 50 to 480; the start value gives T = 100 ×
    // 1000 = 100000.0 K.
    scrollbar4.setMaximum(500);
    scrollbar4.setMinimum(50);
    scrollbar4.setValue(100);
    scrollbar4.setOrientation(Scrollbar.HORIZONTAL);
    scrollbar4.setVisibleAmount(20);
    scrollbar4.addAdjustmentListener(new ControlPanel_scrollbar4_adjustmentAdapter(this));
    label7.setText("label2");
    label2.setFont(new Font("Dialog", 0, 12));
    label8.setAlignment(Label.CENTER);
    label8.setFont(new Font("Dialog", 1, 14));
    label8.setText("Teplota plazmatu");
    gridLayout6.setColumns(1);
    gridLayout6.setRows(3);
    panel5.setBackground(Color.lightGray);
    panel5.setLayout(gridLayout6);
    // No visible amount is set, so the AWT default of 10 applies and the range is 1 to 990; the
    // start value gives n = 50 × 1e9 = 5.0E10.
    scrollbar5.setMaximum(1000);
    scrollbar5.setMinimum(1);
    scrollbar5.setValue(50);
    scrollbar5.setOrientation(Scrollbar.HORIZONTAL);
    scrollbar5.addAdjustmentListener(new ControlPanel_scrollbar5_adjustmentAdapter(this));
    label9.setText("label2");
    label10.setAlignment(Label.CENTER);
    label10.setFont(new Font("Dialog", 1, 14));
    label10.setText("Koncentrace plazmatu");
    label2.setAlignment(Label.RIGHT);
    label9.setAlignment(Label.RIGHT);
    label7.setAlignment(Label.RIGHT);
    zoom.setLayout(gridLayout3);
    zoom.setBackground(Color.lightGray);
    gridLayout3.setRows(3);
    gridLayout3.setColumns(1);
    label3.setAlignment(Label.CENTER);
    label3.setFont(new Font("Dialog", 1, 14));
    label3.setText("Zoom");
    label4.setAlignment(Label.CENTER);
    label4.setFont(new Font("Dialog", 1, 16));
    label4.setText("-                +");
    // With the default visible amount the range is 1 to 100; the start value gives zoom near 40 ×
    // 1.7e-6 = 6.8e-5.
    scrollbar2.setMaximum(110);
    scrollbar2.setMinimum(1);
    scrollbar2.setOrientation(Scrollbar.HORIZONTAL);
    scrollbar2.setValue(40);
    scrollbar2.addAdjustmentListener(new ControlPanel_scrollbar2_adjustmentAdapter(this));
    this.add(panel1, null);
    panel1.add(label1, null);
    panel1.add(label2, null);
    panel1.add(scrollbar1, null);
    this.add(panel5, null);
    panel5.add(label10, null);
    panel5.add(label9, null);
    panel5.add(scrollbar5, null);
    this.add(panel4, null);
    panel4.add(label8, null);
    panel4.add(label7, null);
    panel4.add(scrollbar4, null);
    this.add(zoom, null);
    zoom.add(label3, null);
    zoom.add(label4, null);
    zoom.add(scrollbar2, null);

    // Seeds DE from the initial slider positions so the graph has parameters before any slider
    // moves; for example, 500 × 1e-6 puts B near 5e-4 T.
    DE.B=scrollbar1.getValue()*DE.B_exp;
    label2.setText(""+DE.B+" T");
    DE.n=scrollbar5.getValue()*DE.n_exp;
    label9.setText(""+DE.n+"  ");
    DE.T=scrollbar4.getValue()*DE.T_exp;
    label7.setText(""+DE.T+" K");
    DE.zoom=scrollbar2.getValue()*DE.zoom_exp;
  }

  /**
   * Each of the four handlers rescales its slider value into DE, refreshes the readout label, then
   * sets DE.UD last so the repaint thread reads the new value.
   */
  void scrollbar1_adjustmentValueChanged(AdjustmentEvent e) {
    DE.B=scrollbar1.getValue()*DE.B_exp;
    label2.setText(""+DE.B+" T");
    DE.UD=true;
  }

  void scrollbar5_adjustmentValueChanged(AdjustmentEvent e) {
    DE.n=scrollbar5.getValue()*DE.n_exp;
    label9.setText(""+DE.n+"  ");
    DE.UD=true;
  }

  void scrollbar4_adjustmentValueChanged(AdjustmentEvent e) {
    DE.T=scrollbar4.getValue()*DE.T_exp;
    label7.setText(""+DE.T+" K");
    DE.UD=true;
  }

  /**
   * Zoom has no readout label; only the drawing scale changes.
   */
  void scrollbar2_adjustmentValueChanged(AdjustmentEvent e) {
    DE.zoom=scrollbar2.getValue()*DE.zoom_exp;
    DE.UD=true;
  }
}
