/*
 * An applet that places controls for two particle starts, three velocities, the dipole moment,
 * mass ratio, step count, projection and zoom around a drawing panel. Each button press, Enter in
 * a text field or slider move runs startComputing, which copies every current value into the panel
 * and asks it to repaint. A projection change only sets the projection. init ends with
 * startComputing, so the panel has values before any input.
 */
package pelsarel;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import daltetia.MyScrollbar;
import valladex.StartPosition;

// pohyb castic v poli magnetickeho dipolu
public class PelsaRel extends Applet implements ActionListener, AdjustmentListener, ItemListener {
  /**
   * Receives every value; the tests read its fields directly.
   */
  DrawPanelDipole dp = new DrawPanelDipole();
  StartPosition sp1 = new StartPosition(), sp2 = new StartPosition();
  MyScrollbar sVx = new MyScrollbar(), sVy = new MyScrollbar(), sVz = new MyScrollbar();
  // moment dipolu -50..50 (viditelna cast 10), zoom 1..100 = 0.1..10.0
  Scrollbar sMI = new Scrollbar(Scrollbar.HORIZONTAL, 40, 10, -50, 60);
  Scrollbar sZoom = new Scrollbar(Scrollbar.HORIZONTAL, 50, 10, 1, 110);
  TextField tfM = new TextField("1"), tfStep = new TextField("50000");
  CheckboxGroup cbg = new CheckboxGroup();
  Checkbox ch1 = new Checkbox("x-y", cbg, true), ch2 = new Checkbox("y-z", cbg, false), ch3 = new Checkbox("z-x", cbg, false);
  Button butt = new Button("Start");
  //======================================================
  public void init() {
    // With no layout manager, each component keeps the bounds put gives it.
    setLayout(null);
    setBackground(Color.lightGray);
    Panel p1 = new Panel(null), p2 = new Panel(null), p3 = new Panel(new GridLayout());
    p1.setBackground(Color.gray);
    p2.setBackground(Color.gray);
    put(this, p1, 10, 10, 100, 400);
    sp1.setLabel(" Particle 1");
    sp1.setForeground(Color.blue);
    sp1.setTextX("10");
    put(p1, sp1, 0, 0, 100, 105);
    sp2.setLabel(" Particle 2");
    sp2.setForeground(Color.red);
    sp2.setTextX("-5");
    put(p1, sp2, 0, 110, 100, 105);
    // The three velocity sliders share the range -100..0 and get the labels vx, vy and vz from 'x'
    // + i.
    MyScrollbar[] sv = {sVx, sVy, sVz};
    for (int i = 0; i < 3; i++) {
      sv[i].setMax(0);
      sv[i].setMin(-100);
      sv[i].setText("v" + (char)('x' + i));
      put(p1, sv[i], 3 + 32*i, 220, 30, 120);
    }
    // Starts the y velocity at -60, which reaches the panel as 60.
    sVy.setVal(-60);
    put(p1, new Label("Moment", Label.CENTER), 5, 350, 90, 20);
    put(p1, sMI, 5, 375, 90, 20);
    put(this, p2, 120, 10, 70, 60);
    Label l = new Label("m+ / m-", Label.CENTER);
    l.setFont(new Font("dialog", Font.BOLD, 12));
    put(p2, l, 5, 7, 60, 23);
    put(p2, tfM, 10, 30, 50, 23);
    put(this, new Label("Projection", Label.CENTER), 255, 13, 128, 23);
    // One CheckboxGroup lets at most one box be on; the GridLayout gives each box an equal cell.
    p3.add(ch1);
    p3.add(ch2);
    p3.add(ch3);
    put(this, p3, 223, 37, 264, 30);
    dp.setBackground(new Color(175, 215, 255));
    put(this, dp, 120, 80, 370, 285);
    put(this, new Label("Step:", Label.RIGHT), 130, 380, 35, 20);
    put(this, tfStep, 170, 380, 60, 20);
    butt.setFont(new Font("dialog", Font.BOLD, 12));
    put(this, butt, 275, 375, 50, 30);
    put(this, new Label("Out    Zoom    In", Label.CENTER), 345, 372, 140, 15);
    put(this, sZoom, 365, 390, 100, 12);
    butt.addActionListener(this);
    tfM.addActionListener(this);
    tfStep.addActionListener(this);
    sMI.addAdjustmentListener(this);
    sZoom.addAdjustmentListener(this);
    ch1.addItemListener(this);
    ch2.addItemListener(this);
    ch3.addItemListener(this);
    startComputing();
  }
  //======================================================
  private void put(Container c, Component comp, int x, int y, int w, int h) {
    comp.setBounds(x, y, w, h);
    c.add(comp);
  }
  public void actionPerformed(ActionEvent e) {
    startComputing();
  }
  public void adjustmentValueChanged(AdjustmentEvent e) {
    startComputing();
  }
  // 0 - rovina x-y, 1 - rovina y-z, 2 - rovina z-x
  public void itemStateChanged(ItemEvent e) {
    // When neither ch2 nor ch3 is on, the x-y plane (0) is chosen, so ch1 needs no test.
    dp.setProjekce(ch2.getState() ? 1 : ch3.getState() ? 2 : 0);
  }
  //======================================================
  // cislo z pole, mimo 1..max nebo necitelne vrati a zapise vychozi hodnotu
  private int check(TextField tf, int max, int def) {
    try {
      int val = Integer.parseInt(tf.getText());
      // Both ends are inclusive: for the step field 100000 passes, while 100001 or 0 resets to
      // 50000.
      if ((val >= 1) && (val <= max)) return val;
    } catch (NumberFormatException e) {
    }
    // Writing the default back shows the value actually used.
    tf.setText(String.valueOf(def));
    return def;
  }
  //======================================================
  private void startComputing() {
    dp.setP1(sp1.getState());
    dp.setP1x(sp1.getValX());
    dp.setP1y(sp1.getValY());
    dp.setP1z(sp1.getValZ());
    dp.setP2(sp2.getState());
    dp.setP2x(sp2.getValX());
    dp.setP2y(sp2.getValY());
    dp.setP2z(sp2.getValZ());
    // posuvniky rychlosti jdou -100..0, panel dostane 0..100
    dp.setVOVx(-sVx.getVal());
    dp.setVOVy(-sVy.getVal());
    dp.setVOVz(-sVz.getVal());
    dp.setMI(sMI.getValue());
    // The slider's 1..100 is divided by 10; the initial 50 gives zoom 5.0.
    dp.setZoom(sZoom.getValue()/10.0);
    // Both fields are rechecked on every call, so an event from any control also repairs a bad
    // value in either field.
    dp.setVOm(check(tfM, 20, 1));
    dp.setStep(check(tfStep, 100000, 50000));
    dp.repaint();
  }
}
