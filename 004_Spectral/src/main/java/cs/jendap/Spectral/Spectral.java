/*
 * Builds a Swing applet that draws element spectra on a SpectrumCanvas and lets the user control
 * the display. init reads the optional "selector" parameter to choose between an ElementTable and
 * an ElementSelector, both wired to an ElementSelect that wraps the canvas. It then lays out the
 * ionization check boxes, display radio buttons, navigation buttons, opacity slider and two bottom
 * labels. Every check box and radio button reports to itemStateChanged, which copies the whole
 * widget state into the canvas and the LineSelect again. The buttons and the slider each call a
 * single canvas method directly.
 */
package cs.jendap.Spectral;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Acts as the shared ItemListener for all twelve check boxes and radio buttons, so any toggle goes
 * through one code path.
 */
public class Spectral extends JApplet implements ItemListener
{
    /**
     * Built around the canvas and handed to whichever selector widget is created.
     */
    private ElementSelect elementSelect;
    /**
     * Given the two bottom labels; it receives the unit choice at the same time as the canvas.
     */
    private LineSelect lineSelect;

    private ButtonGroup buttonGroup1;
    private ButtonGroup buttonGroup2;
    private ButtonGroup buttonGroup3;

    /**
     * Only one of these two is created, depending on the selector parameter; the other stays null.
     */
    private ElementTable elementTable;
    private ElementSelector elementSelector;

    private JPanel jPanel2;
    private JPanel jPanel3;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    private JCheckBox jCheckBox5;
    private JCheckBox jCheckBox6;
    private JSeparator jSeparator1;
    private JPanel jPanel4;
    private JLabel jLabel1;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    private JLabel jLabel2;
    private JRadioButton jRadioButton3;
    private JRadioButton jRadioButton4;
    private JLabel jLabel3;
    private JRadioButton jRadioButton5;
    private JRadioButton jRadioButton6;
    private JSeparator jSeparator2;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JSlider jSlider1;

    /**
     * Created before elementSelect and lineSelect because both are attached to it.
     */
    private SpectrumCanvas spectrumCanvas;
    
    private JPanel jPanel8;
    private JLabel jLabel4;
    private JLabel jLabel5;

    public void init()
    {
        // 1 means the periodic-table layout and 0 the combo layout; 1 is the default.
        int selectorType = 1;

        try // find out selector layout ("table" or "combos")
        {
            // getParameter gives null when the page sets no such parameter. In that case, and for
            // any value other than the exact, case-sensitive "table" or "combos", the table layout
            // is kept.
            String selector = getParameter("selector");
            if (selector != null)
            {
                if (selector.compareTo("table") == 0)
                    selectorType = 1;
                if (selector.compareTo("combos") == 0)
                    selectorType = 0;
            }
        } catch (NullPointerException e) {}

        // The widgets and lineSelect must exist before the next call reads them.
        initComponents(selectorType);

        // Pushes the initial selections (neutral only, normal, nm, linear, slider at 100) into the
        // canvas, because no item events fire while the widgets are built.
        setAllSpectralCanvasParameters();
    }

    public String getAppletInfo()
    {
        return "Autor: Petr Dvorak, 2003   email: pdvorak@mail.example";
    }

    /**
     * Stacks the selector, the control row, the canvas and the label panel in the content pane, in
     * that order. selectorType 1 builds the table, and any other value builds the combo selector.
     * Listeners are registered last.
     */
    private void initComponents(int selectorType)
    {
        buttonGroup1 = new ButtonGroup();
        buttonGroup2 = new ButtonGroup();
        buttonGroup3 = new ButtonGroup();

        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jCheckBox1 = new JCheckBox();
        jCheckBox2 = new JCheckBox();
        jCheckBox3 = new JCheckBox();
        jCheckBox4 = new JCheckBox();
        jCheckBox5 = new JCheckBox();
        jCheckBox6 = new JCheckBox();
        jSeparator1 = new JSeparator();
        jPanel4 = new JPanel();
        jLabel1 = new JLabel();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();
        jLabel2 = new JLabel();
        jRadioButton3 = new JRadioButton();
        jRadioButton4 = new JRadioButton();
        jLabel3 = new JLabel();
        jRadioButton5 = new JRadioButton();
        jRadioButton6 = new JRadioButton();
        jSeparator2 = new JSeparator();
        jPanel5 = new JPanel();
        jSlider1 = new JSlider();
        jPanel6 = new JPanel();
        jButton1 = new JButton();
        jButton3 = new JButton();
        jButton5 = new JButton();
        jButton2 = new JButton();
        jButton4 = new JButton();
        jButton6 = new JButton();
        jPanel8 = new JPanel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();

        // FlowLayout uses only preferred sizes, so the minimum and maximum sizes set below have no
        // effect here. With preferred widths of 627, each block wraps onto its own row unless the
        // applet is about twice that wide.
        getContentPane().setLayout(new FlowLayout());

        // The order matters: elementSelect needs the canvas, so the canvas must be constructed
        // first.
        spectrumCanvas = new SpectrumCanvas(this);
        elementSelect = new ElementSelect(spectrumCanvas);
        if (selectorType == 1)
        {
            elementTable = new ElementTable(elementSelect);
            elementTable.setMinimumSize(new Dimension(256,128));
            elementTable.setPreferredSize(new Dimension(627,236));
            getContentPane().add(elementTable);
        }
        else
        {
            elementSelector = new ElementSelector(elementSelect);
            elementSelector.setMinimumSize(new Dimension(256,27));
            elementSelector.setPreferredSize(new Dimension(627,36));
            getContentPane().add(elementSelector);
        }

        jPanel2.setMaximumSize(new Dimension(32767, 116));
        jPanel2.setMinimumSize(new Dimension(512, 81));
        jPanel2.setPreferredSize(new Dimension(627, 81));
        // The six boxes fill row by row: neutral/single, double/triple, quadr./other.
        jPanel3.setLayout(new GridLayout(3, 2));
        jPanel3.setMinimumSize(new Dimension(112, 81));
        jPanel3.setPreferredSize(new Dimension(160, 81));

        // Only the neutral spectrum is shown at start.
        jCheckBox1.setSelected(true);
        jCheckBox1.setText("neutral");
        jCheckBox1.setToolTipText("spectrum of neutral element");
        jPanel3.add(jCheckBox1);

        jCheckBox2.setText("single");
        jCheckBox2.setToolTipText("spectrum of singly ionizeded element");
        jPanel3.add(jCheckBox2);

        jCheckBox3.setText("double");
        jCheckBox3.setToolTipText("spectrum of doubly ionizeded element");
        jPanel3.add(jCheckBox3);

        jCheckBox4.setText("triple");
        jCheckBox4.setToolTipText("spectrum of triply ionizeded element");
        jPanel3.add(jCheckBox4);

        jCheckBox5.setText("quadr.");
        jCheckBox5.setToolTipText("spectrum of quadruply ionizeded element");
        jPanel3.add(jCheckBox5);

        jCheckBox6.setText("other");
        jCheckBox6.setToolTipText("other spectral lines");
        jPanel3.add(jCheckBox6);

        jPanel2.add(jPanel3);

        jSeparator1.setOrientation(SwingConstants.VERTICAL);
        jSeparator1.setMaximumSize(new Dimension(2, 96));
        jSeparator1.setMinimumSize(new Dimension(2, 81));
        jSeparator1.setPreferredSize(new Dimension(2, 81));
        jPanel2.add(jSeparator1);

        // Each of the three rows holds a label followed by its two choices: Spectrum, Units,
        // Scale.
        jPanel4.setLayout(new GridLayout(3, 3));
        jPanel4.setPreferredSize(new Dimension(192, 81));

        jLabel1.setText("Spectrum");
        jPanel4.add(jLabel1);

        jRadioButton1.setSelected(true);
        jRadioButton1.setText("norm");
        jRadioButton1.setToolTipText("normal spectrum");
        // Each ButtonGroup keeps exactly one button of its pair selected, which
        // setAllSpectralCanvasParameters relies on when it uses a plain else.
        buttonGroup1.add(jRadioButton1);
        jPanel4.add(jRadioButton1);
        jRadioButton2.setText("inv");
        jRadioButton2.setToolTipText("inversion of the spectrum");

        buttonGroup1.add(jRadioButton2);
        jPanel4.add(jRadioButton2);

        jLabel2.setText("Units");
        jPanel4.add(jLabel2);

        jRadioButton3.setSelected(true);
        jRadioButton3.setText("nm");
        jRadioButton3.setToolTipText("nanometrs");
        buttonGroup2.add(jRadioButton3);
        jPanel4.add(jRadioButton3);

        jRadioButton4.setText("A");
        jRadioButton4.setToolTipText("angstroms");
        buttonGroup2.add(jRadioButton4);
        jPanel4.add(jRadioButton4);

        jLabel3.setText("Scale");
        jPanel4.add(jLabel3);

        jRadioButton5.setSelected(true);
        jRadioButton5.setText("lin");
        jRadioButton5.setToolTipText("linear");
        buttonGroup3.add(jRadioButton5);
        jPanel4.add(jRadioButton5);

        jRadioButton6.setText("log");
        jRadioButton6.setToolTipText("logarithmic");
        buttonGroup3.add(jRadioButton6);
        jPanel4.add(jRadioButton6);

        jPanel2.add(jPanel4);
        jSeparator2.setOrientation(SwingConstants.VERTICAL);
        jSeparator2.setMinimumSize(new Dimension(2, 81));
        jSeparator2.setPreferredSize(new Dimension(2, 81));
        jPanel2.add(jSeparator2);

        jPanel5.setLayout(new BorderLayout());
        jPanel5.setPreferredSize(new Dimension(160, 81));
        // The cells fill in add order, not creation order: left, right, zoom in on the first row,
        // then visible, full, zoom out.
        jPanel6.setLayout(new GridLayout(2,3));
        jPanel6.setPreferredSize(new Dimension(160, 56));

        // getResource resolves the path relative to this class's package, so the icons must sit in
        // an icons folder beside the class.
        jButton1.setIcon(new ImageIcon(getClass().getResource("icons/left.png")));
        jButton1.setToolTipText("move left on the spectrum");
        jButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                Button1ActionPerformed(evt);
            }
        });

        jPanel6.add(jButton1);

        jButton2.setIcon(new ImageIcon(getClass().getResource("icons/right.png")));
        jButton2.setToolTipText("move right on the spectrum");
        jButton2.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                Button2ActionPerformed(evt);
            }
        });

        jPanel6.add(jButton2);

        jButton3.setIcon(new ImageIcon(getClass().getResource("icons/zoomin.png")));
        jButton3.setToolTipText("zoom in");
        jButton3.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                Button3ActionPerformed(evt);
            }
        });

        jPanel6.add(jButton3);

        jButton4.setIcon(new ImageIcon(getClass().getResource("icons/visible.png")));
        jButton4.setToolTipText("show the visible spectrum of an element");
        jButton4.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                Button4ActionPerformed(evt);
            }
        });
        jPanel6.add(jButton4);

        jButton5.setIcon(new ImageIcon(getClass().getResource("icons/full.png")));
        jButton5.setToolTipText("show the full spectrum of an element");
        jButton5.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                Button5ActionPerformed(evt);
            }
        });
        jPanel6.add(jButton5);

        jButton6.setIcon(new ImageIcon(getClass().getResource("icons/zoomout.png")));
        jButton6.setToolTipText("zoom out");
        jButton6.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                Button6ActionPerformed(evt);
            }
        });
        jPanel6.add(jButton6);

        // A default JSlider spans 0 to 100, so 100 starts the canvas at full opacity (100 / 100 =
        // 1.0).
        jSlider1.setValue(100);
        jSlider1.setToolTipText("set relative spectrum intensity");
        jSlider1.setPreferredSize(new Dimension(200, 22));
        jSlider1.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent evt)
            {
                jSlider1StateChanged(evt);
            }
        });

        // Slider along the bottom, button grid filling the rest of jPanel5.
        jPanel5.add(jSlider1, BorderLayout.SOUTH);

        jPanel5.add(jPanel6, BorderLayout.CENTER);

        jPanel2.add(jPanel5);

        getContentPane().add(jPanel2);

        spectrumCanvas.setMinimumSize(new Dimension(256, 32));
        spectrumCanvas.setPreferredSize(new Dimension(627, 96));
        getContentPane().add(spectrumCanvas);

        jPanel8.setLayout(new GridLayout(2, 1));
        jPanel8.setMaximumSize(new Dimension(32767, 48));
        jPanel8.setMinimumSize(new Dimension(256, 38));
        jPanel8.setPreferredSize(new Dimension(627, 38));
        jLabel4.setText("Autor: Petr Dvorak, 2003   email: pdvorak@mail.example");
        jLabel4.setToolTipText("Informations about spectral line on the left of the cursor.");
        jPanel8.add(jLabel4);

        jLabel5.setText("Data was taken from Spektral 1.0");
        jLabel5.setToolTipText("Aditional informations about spectral line.");
        jPanel8.add(jLabel5);

        getContentPane().add(jPanel8);

        // The two bottom labels are passed to lineSelect, and the canvas is given lineSelect.
        lineSelect = new LineSelect(jLabel4, jLabel5);
        spectrumCanvas.addLineSelect(lineSelect);

        // These are registered only after lineSelect exists and the initial setSelected calls are
        // done, so no event reaches itemStateChanged while fields are still null.
        jCheckBox1.addItemListener(this);
        jCheckBox2.addItemListener(this);
        jCheckBox3.addItemListener(this);
        jCheckBox4.addItemListener(this);
        jCheckBox5.addItemListener(this);
        jCheckBox6.addItemListener(this);
        jRadioButton1.addItemListener(this);
        jRadioButton2.addItemListener(this);
        jRadioButton3.addItemListener(this);
        jRadioButton4.addItemListener(this);
        jRadioButton5.addItemListener(this);
        jRadioButton6.addItemListener(this);
    }


    /**
     * Switching a radio button fires one event for the deselected button and one for the selected
     * button, so the settings are re-applied and the canvas updated twice per switch.
     */
    public void itemStateChanged(ItemEvent e)
    {
        setAllSpectralCanvasParameters();
        spectrumCanvas.update();
    }

    /**
     * Copies every check box, radio group and the slider into the canvas in one pass, so each
     * caller gets a consistent state regardless of which widget changed.
     */
    private void setAllSpectralCanvasParameters()
    {
        // Ionization index 0 is neutral, 1 to 4 are the single to quadruple ionization boxes, and
        // 5 is "other".
        spectrumCanvas.setIonizationVisibility(0, jCheckBox1.isSelected());
        spectrumCanvas.setIonizationVisibility(1, jCheckBox2.isSelected());
        spectrumCanvas.setIonizationVisibility(2, jCheckBox3.isSelected());
        spectrumCanvas.setIonizationVisibility(3, jCheckBox4.isSelected());
        spectrumCanvas.setIonizationVisibility(4, jCheckBox5.isSelected());
        spectrumCanvas.setIonizationVisibility(5, jCheckBox6.isSelected());

        // Type 0 is the normal spectrum and 1 the inverted one.
        if (jRadioButton1.isSelected())
            spectrumCanvas.setSpectrumType(0);
        else // jRadioButton2.isSelected()
            spectrumCanvas.setSpectrumType(1);

        // Units 0 for nm and 1 for angstroms go to both the canvas and lineSelect, keeping the
        // scale and the label readout in step.
        if (jRadioButton3.isSelected())
        {
            spectrumCanvas.setScaleUnits(0);
            lineSelect.setUnits(0);
        }
        else // jRadioButton4.isSelected()
        {
            spectrumCanvas.setScaleUnits(1);
            lineSelect.setUnits(1);
        }

        // Scale type 0 is linear and 1 logarithmic.
        if (jRadioButton5.isSelected())
            spectrumCanvas.setScaleType(0);
        else // jRadioButton6.isSelected()
            spectrumCanvas.setScaleType(1);

        // Normalises the slider position by its range. With the default 0 to 100 range, a value of
        // 50 gives 50 / 100 = 0.5.
        spectrumCanvas.setSpectrumOpacity((double)(jSlider1.getValue()) / (jSlider1.getMaximum() - jSlider1.getMinimum()));
    }

    /**
     * The navigation buttons call one canvas method each and do not re-read the other widgets.
     */
    private void Button1ActionPerformed(ActionEvent evt)
    {
        spectrumCanvas.moveSpectrumLeft();
    }

    private void Button2ActionPerformed(ActionEvent evt)
    {
        spectrumCanvas.moveSpectrumRight();
    }

    private void Button3ActionPerformed(ActionEvent evt)
    {
        spectrumCanvas.zoomInSpectrum();
    }

    private void Button4ActionPerformed(ActionEvent evt)
    {
        spectrumCanvas.showVisibleSpectrum();
    }

    private void Button5ActionPerformed(ActionEvent evt)
    {
        spectrumCanvas.showFullSpectrum();
    }

    private void Button6ActionPerformed(ActionEvent evt)
    {
        spectrumCanvas.zoomOutSpectrum();
    }

    /**
     * Only the opacity changes here, so the canvas is repainted rather than sent through update as
     * in itemStateChanged.
     */
    private void jSlider1StateChanged(ChangeEvent evt)
    {
        spectrumCanvas.setSpectrumOpacity((double)(jSlider1.getValue()) / (jSlider1.getMaximum() - jSlider1.getMinimum()));
        spectrumCanvas.repaint();
    }
}
