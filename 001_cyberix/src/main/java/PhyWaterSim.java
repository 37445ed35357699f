/*
 * Swing applet that animates water waves with a floating cork. A background thread repeatedly
 * advances time, asks the Water model to refresh for the wave chosen in cbWave, and repaints.
 * paint renders water and cork into the DoubleBufferedPanel's buffer. The toolbar selects "All
 * waves" (index 0) or one of ten waves, whose wavelength, frequency, amplitude and active flag the
 * sliders and toggle edit. The depth checkbox switches shallow mode and the depth slider. The
 * mutex flag keeps slider listeners from writing back while values are being loaded from a wave.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JApplet;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PhyWaterSim
    extends JApplet
    implements Runnable {
  DoubleBufferedPanel Draw = new DoubleBufferedPanel();
  Polygon b = new Polygon();
  /**
   * Model size matches DRAWSIZE_X × DRAWSIZE_Y and the 800×400 drawing panel.
   */
  Water water = new Water(800, 400);
  static int DRAWSIZE_X = 800;
  static int DRAWSIZE_Y = 400;

  /**
   * True while cbWave_actionPerformed loads a wave's values into the sliders. Each setValue fires
   * a slider listener, and without this flag changeWave would hand Change a mix of new and old
   * slider values.
   */
  boolean mutex = false;
  /**
   * Cork x position in pixels, starting at mid-width and moved by clicks on the drawing panel.
   */
  int corkPos = 400;
  double time = 0.0;
  Thread t;
  JPanel Tools = new JPanel();
  JComboBox cbWave = new JComboBox();
  JSlider sDepth = new JSlider();
  JSlider sFrequency = new JSlider();
  JSlider sWavelength = new JSlider();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JSlider sAmplitude = new JSlider();
  JCheckBox cDepth = new JCheckBox();
  JToggleButton bEnable = new JToggleButton();

  public PhyWaterSim() throws HeadlessException {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Creates a fresh animation thread every time the applet starts.
   */
  public void start() {
    t = new Thread(this);
    t.start();
  }

  /**
   * One frame per loop with a 100 ms sleep, so time grows by about 0.01 per real second; an
   * interrupt only ends the current sleep.
   */
  public void run() {
    while (true) {
      water.refreshWater(time, this.cbWave.getSelectedIndex());
      time += 1E-03;
      repaint();
      try {
        t.sleep(100);
      }
      catch (InterruptedException e) {}
    }
  }

  public void stop() {
    t.stop();
  }

  /**
   * Draws into the off-screen buffer, has the panel show it, then lets super.paint paint the child
   * components. Nothing is drawn while bufferGraphics is still null.
   */
  @Override
  public void paint(Graphics g) {
    if (Draw.bufferGraphics != null) {
      water.drawWater(Draw.bufferGraphics);
      water.drawCork(Draw.bufferGraphics, corkPos);
      Draw.repaint();
    }
    super.paint(g);
  }

  /**
   * Restarts the clock as well, unlike resetWater, which only resets the model.
   */
  public void resetSim() {
    time = 0;
    resetWater();
  }

  public void resetWater() {
    water.resetWater();
  }

  /**
   * Both panels use null layouts, so every control is placed with setBounds. The toolbar is
   * 800×100 at the top and the drawing area is 800×400 in the centre.
   */
  private void jbInit() throws Exception {
    Draw.setForeground(SystemColor.control);
    Draw.setMaximumSize(new Dimension(800, 400));
    Draw.setMinimumSize(new Dimension(800, 400));
    Draw.setPreferredSize(new Dimension(800, 400));
    Draw.addMouseListener(new PhyWaterSim_Draw_mouseAdapter(this));
    Draw.setLayout(null);

    getContentPane().setBackground(SystemColor.control);
    setForeground(SystemColor.control);

    Tools.setMaximumSize(new Dimension(800, 100));
    Tools.setMinimumSize(new Dimension(800, 100));
    Tools.setPreferredSize(new Dimension(800, 100));
    Tools.setLayout(null);
    cbWave.setBounds(new Rectangle(5, 6, 155, 20));
    cbWave.addActionListener(new
        PhyWaterSim_cbWave_actionAdapter(this));
    sDepth.setLabelTable(null);
    sDepth.setMajorTickSpacing(30);
    sDepth.setMaximum(250);
    sDepth.setMinimum(20);
    sDepth.setPaintTicks(false);
    sDepth.setPaintLabels(false);
    sDepth.setPaintTrack(true);
    // Depth stays disabled until the Water depth checkbox is ticked; its range is 20–250.
    sDepth.setEnabled(false);
    sDepth.setBounds(new Rectangle(93, 69, 154, 26));
    sDepth.addChangeListener(new
                             PhyWaterSim_sDepth_changeAdapter(this));
    sFrequency.setMaximumSize(new Dimension(600, 50));
    sFrequency.setMinimumSize(new Dimension(600, 50));
    sFrequency.setPreferredSize(new Dimension(600, 50));
    sFrequency.setBounds(new Rectangle(324, 35, 231, 24));
    sFrequency.addChangeListener(new
                                 PhyWaterSim_sFrequency_changeAdapter(this));
    sWavelength.setMaximum(1000);
    sWavelength.setMaximumSize(new Dimension(600, 50));
    sWavelength.setMinimumSize(new Dimension(600, 50));
    sWavelength.setPreferredSize(new Dimension(231, 24));
    sWavelength.setBounds(new Rectangle(324, 5, 231, 24));
    sWavelength.addChangeListener(new
                                  PhyWaterSim_sWavelength_changeAdapter(this));
    jLabel1.setToolTipText("");
    jLabel1.setText("Frequency");
    jLabel1.setBounds(new Rectangle(255, 39, 67, 15));
    jLabel3.setText("Wavelength");
    jLabel3.setBounds(new Rectangle(254, 9, 69, 15));
    jLabel4.setRequestFocusEnabled(false);
    jLabel4.setToolTipText("");
    jLabel4.setText("Amplitude");
    jLabel4.setBounds(new Rectangle(256, 73, 64, 15));
    sAmplitude.setMaximum(50);
    sAmplitude.setMaximumSize(new Dimension(600, 50));
    sAmplitude.setMinimumSize(new Dimension(600, 50));
    sAmplitude.setPreferredSize(new Dimension(231, 24));
    sAmplitude.setBounds(new Rectangle(324, 66, 231, 24));
    sAmplitude.addChangeListener(new
                                 PhyWaterSim_sAmplitude_changeAdapter(this));
    cDepth.setToolTipText("");
    cDepth.setActionCommand("");
    cDepth.setText("Water depth");
    cDepth.setBounds(new Rectangle(0, 69, 96, 23));
    cDepth.addActionListener(new PhyWaterSim_cDepth_actionAdapter(this));
    cDepth.addItemListener(new PhyWaterSim_cDepth_itemAdapter(this));
    bEnable.setToolTipText("");
    bEnable.setText("Enable");
    bEnable.setBounds(new Rectangle(165, 6, 79, 20));
    bEnable.addMouseListener(new PhyWaterSim_bEnable_mouseAdapter(this));

    getContentPane().add(Draw, BorderLayout.CENTER);
    getContentPane().add(Tools, BorderLayout.NORTH);

    Tools.add(cbWave);
    Tools.add(jLabel3);
    Tools.add(jLabel1);
    Tools.add(jLabel4);
    Tools.add(sWavelength);
    Tools.add(sFrequency);
    Tools.add(sAmplitude);
    Tools.add(bEnable);
    Tools.add(cDepth);
    Tools.add(sDepth);

    Draw.init(DRAWSIZE_X, DRAWSIZE_Y);
    // Starts the slider at the model's current depth.
    sDepth.setValue(water.depth);
    sWavelength.setValue(1);
    sAmplitude.setValue(0);
    sFrequency.setValue(0);
    bEnable.setSelected(false);

    // Index 0 is "All waves", and index n (1–10) is labelled "Wave n", so the combo index is the
    // wave number passed to water.getWave.
    cbWave.addItem(new String("All waves"));
    for (int i = 0; i < 10; i++) {
      String s;
      s  = "Wave ";
      s += Integer.toString(i + 1);
      s += " [disabled]";
      cbWave.addItem(s);
    }
  }

  /**
   * Unticking returns to deep water and locks the depth slider; either way the simulation restarts
   * from time zero.
   */
  public void cDepth_itemStateChanged(ItemEvent e) {
    if (e.getStateChange() == ItemEvent.DESELECTED) {
      water.shallow = false;
      sDepth.setEnabled(false);
    }
    else {
      sDepth.setEnabled(true);
      water.shallow = true;
    }
    resetSim();
  }

  /**
   * Moves the cork to the clicked x and resets the water, but the clock keeps running.
   */
  public void Draw_mouseClicked(MouseEvent e) {
    corkPos = e.getX();
    resetWater();
  }

  public void cDepth_actionPerformed(ActionEvent e) {
  }

  public void sDepth_stateChanged(ChangeEvent e) {
    water.changeDepth(sDepth.getValue());
    resetWater();
  }

  /**
   * A single wave (1–10) unlocks its controls and loads its stored values into them under mutex;
   * "All waves" locks them. Either choice restarts the simulation.
   */
  public void cbWave_actionPerformed(ActionEvent e) {
    int index = this.cbWave.getSelectedIndex();
    if ( (index > 0) && (index <= 10)) {
      sWavelength.setEnabled(true);
      sAmplitude.setEnabled(true);
      sFrequency.setEnabled(true);
      bEnable.setEnabled(true);

      water.getWave(index);
      this.mutex = true;
      this.sWavelength.setValue(water.getWave(index).m_Wavelength);
      this.sAmplitude.setValue(water.getWave(index).m_Amplitude);
      this.sFrequency.setValue(water.getWave(index).m_Frequency);
      bEnable.setSelected(water.getWave(index).m_Active);
      this.mutex = false;
    }
    else if (index == 0) {
      sWavelength.setEnabled(false);
      sAmplitude.setEnabled(false);
      sFrequency.setEnabled(false);
      bEnable.setEnabled(false);
    }
    resetSim();
  }

  /**
   * Applies the toggle to the selected wave and rebuilds its combo label. For example, index 3
   * becomes "Wave 3 [enabled]". Removing the item drops the selection, so it is selected again
   * afterwards.
   */
  public void bEnable_mouseClicked(MouseEvent e) {
    boolean enabled = bEnable.isSelected();
    int index = this.cbWave.getSelectedIndex();
    Wave w = water.getWave(index);
    // The null check skips indices for which water returns no wave.
    if (w != null) {
      w.m_Active = enabled;
      cbWave.removeItemAt(index);
      String s;
      if (enabled)
        s  = "Wave " + Integer.toString(index) + " [enabled]";
      else
        s  = "Wave " + Integer.toString(index) + " [disabled]";
      cbWave.insertItemAt(s, index);
      cbWave.setSelectedIndex(index);
    }
  }

  public void sFrequency_stateChanged(ChangeEvent e) {
    changeWave();
  }

  public void sWavelength_stateChanged(ChangeEvent e) {
    changeWave();
  }

  public void sAmplitude_stateChanged(ChangeEvent e) {
    changeWave();
  }

  /**
   * Ignored while mutex is set. Otherwise all three slider values go to the selected wave
   * together, and the water is reset to show the change.
   */
  public void changeWave() {
    if (mutex)
      return;

    cbWave.getSelectedIndex();
    Wave w = water.getWave(this.cbWave.getSelectedIndex());
    if (w != null)
    {
      w.Change(sWavelength.getValue(), sFrequency.getValue(), sAmplitude.getValue());
      resetWater();
    }
  }

  /**
   * Forwards toggle clicks to bEnable_mouseClicked, which reads the toggle's state after the
   * click.
   */
  static class PhyWaterSim_bEnable_mouseAdapter
      extends MouseAdapter {
    private PhyWaterSim adaptee;
    PhyWaterSim_bEnable_mouseAdapter(PhyWaterSim adaptee) {
      this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
      adaptee.bEnable_mouseClicked(e);
    }
  }

  /**
   * Forwards combo selections to cbWave_actionPerformed.
   */
  class PhyWaterSim_cbWave_actionAdapter
      implements ActionListener {
    private PhyWaterSim adaptee;
    PhyWaterSim_cbWave_actionAdapter(PhyWaterSim adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.cbWave_actionPerformed(e);
    }
  }

  /**
   * Forwards depth slider changes to sDepth_stateChanged, which updates the model depth and resets
   * the water.
   */
  class PhyWaterSim_sDepth_changeAdapter
      implements ChangeListener {
    private PhyWaterSim adaptee;
    PhyWaterSim_sDepth_changeAdapter(PhyWaterSim adaptee) {
      this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e) {
      adaptee.sDepth_stateChanged(e);
    }
  }

  class PhyWaterSim_cDepth_actionAdapter
      implements ActionListener {
    private PhyWaterSim adaptee;
    PhyWaterSim_cDepth_actionAdapter(PhyWaterSim adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.cDepth_actionPerformed(e);
    }
  }

  /**
   * Forwards checkbox selection changes to cDepth_itemStateChanged.
   */
  class PhyWaterSim_cDepth_itemAdapter
      implements ItemListener {
    private PhyWaterSim adaptee;
    PhyWaterSim_cDepth_itemAdapter(PhyWaterSim adaptee) {
      this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
      adaptee.cDepth_itemStateChanged(e);
    }
  }

  /**
   * Forwards clicks on the drawing panel to Draw_mouseClicked to place the cork.
   */
  static class PhyWaterSim_Draw_mouseAdapter
      extends MouseAdapter {
    private PhyWaterSim adaptee;
    PhyWaterSim_Draw_mouseAdapter(PhyWaterSim adaptee) {
      this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
      adaptee.Draw_mouseClicked(e);
    }
  }

}
