/*
 * Draws Lissajous figures from two harmonic signals, one on each axis, each set by an amplitude, a
 * frequency and a phase. Every parameter has a slider and a text field kept in step, and each text
 * change is parsed and passed to the output area through setAmp, setFreq or setPhase. The adjust
 * flag records which way a change runs: a slider move clears it before writing its field, and the
 * text handler that follows skips moving the slider back and sets the flag again. It runs as an
 * applet or, through main, in its own window, and passes start and stop on to the output area.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextComponent;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
  Lissajousovy obrazce.
  Jsou určovány frekvencemi,amplitudami a fázemi harmonických signálů na horizontální a vertikální odchylce.
*/

public class Lissa extends Applet
                   implements ActionListener,
			      TextListener,
			      AdjustmentListener
{
  private DrawArea
    output;
  private static Dimension
    defaultDimension = new Dimension(201,201);
  private Label
    appletLabel;
  private Panel
    signalParams,
    frequencies,
    f1,
    f2;
  private Scrollbar
    frsl_1,
    frsl_2;
  private TextField
    fr_1,
    fr_2;
  private Panel
    phases,
    p1,
    p2;
  private Scrollbar
    phsl_1,
    phsl_2;
  private TextField
    ph_1,
    ph_2;
  private Panel
    amplitudes,
    a1,
    a2;
  private Scrollbar
    amsl_1,
    amsl_2;
  private TextField
    am_1,
    am_2;

  /**
   * True when a text change comes from typing and should move the matching slider; false for the
   * single text event caused by a slider writing its field.
   */
  private boolean adjust = true;


  public Lissa(){
  }

  public void start(){
    output.start();
  }

  public void stop(){
    output.stop();
  }

  public String getAppletInfo(){
    return "Lissajousovy obrazce, v.05/2000, by Petr Sedlak";
  }

  public void init(){

    setLayout(new BorderLayout());

    // The blank gray labels at east and west act as side margins; appletLabel ends up pointing at
    // the title label.
    add("East",appletLabel = new Label(" ",Label.CENTER));
    appletLabel.setBackground(Color.gray);

    add("West",appletLabel = new Label(" ",Label.CENTER));
    appletLabel.setBackground(Color.gray);

    add("North",appletLabel = new Label("Lissajousovy obrazce",Label.CENTER));
    appletLabel.setBackground(Color.gray);
    appletLabel.setForeground(Color.white);

    add("Center",output = new DrawArea(defaultDimension,null));

    add("South",signalParams = new Panel());
    signalParams.setBackground(Color.gray);
    // One column of three rows (amplitudes, frequencies, phases), each split again into one row
    // per signal.
    signalParams.setLayout(new GridLayout(0,1));
    signalParams.add(amplitudes = new Panel());
    signalParams.add(frequencies = new Panel());
    signalParams.add(phases = new Panel());


    amplitudes.setLayout(new GridLayout(0,1));
    amplitudes.add(a1 = new Panel());
    amplitudes.add(a2 = new Panel());
    a1.add(new Label("Amplitudy"));
    a2.add(new Label("         "));
    a1.setLayout(new GridLayout(1,0));
    a2.setLayout(new GridLayout(1,0));
    // Amplitude sliders run 0 to 100 (maximum 101 minus a visible amount of 1) and stand for
    // value/100, so 100 shows as 1.0.
    a1.add(amsl_1 = new Scrollbar(Scrollbar.HORIZONTAL,100,1,0,101));
    a2.add(amsl_2 = new Scrollbar(Scrollbar.HORIZONTAL,100,1,0,101));
    a1.add(am_1 = new TextField(""+output.getAmp().x,10));
    a2.add(am_2 = new TextField(""+output.getAmp().y,10));
    amsl_1.setUnitIncrement(1);
    amsl_1.setBlockIncrement(10);
    amsl_2.setUnitIncrement(1);
    amsl_2.setBlockIncrement(10);
    amsl_1.addAdjustmentListener(this);
    amsl_2.addAdjustmentListener(this);
    am_1.addTextListener(this);
    am_2.addTextListener(this);


    frequencies.setLayout(new GridLayout(0,1));
    frequencies.add(f1 = new Panel());
    frequencies.add(f2 = new Panel());
    f1.add(new Label("Frekvence"));
    f2.add(new Label("         "));
    f1.setLayout(new GridLayout(1,0));
    f2.setLayout(new GridLayout(1,0));
    // Frequency sliders reach 5000 (5010 minus a visible amount of 10) and read as value/100: 200
    // is 2.0 and 100 is 1.0, up to 50.0.
    f1.add(frsl_1 = new Scrollbar(Scrollbar.HORIZONTAL,200,10,0,5010));
    f2.add(frsl_2 = new Scrollbar(Scrollbar.HORIZONTAL,100,10,0,5010));
    f1.add(fr_1 = new TextField(""+output.getFreq().x,10));
    f2.add(fr_2 = new TextField(""+output.getFreq().y,10));
    frsl_1.setUnitIncrement(1);
    frsl_1.setBlockIncrement(100);
    frsl_2.setUnitIncrement(1);
    frsl_2.setBlockIncrement(100);
    frsl_1.addAdjustmentListener(this);
    frsl_2.addAdjustmentListener(this);
    fr_1.addTextListener(this);
    fr_2.addTextListener(this);

    phases.setLayout(new GridLayout(0,1));
    phases.add(p1 = new Panel());
    phases.add(p2 = new Panel());
    p1.add(new Label("Fáze"));
    p2.add(new Label("    "));
    p1.setLayout(new GridLayout(1,0));
    p2.setLayout(new GridLayout(1,0));
    // Phase sliders hold whole degrees from 0 to 360, converted to radians when passed on.
    p1.add(phsl_1 = new Scrollbar(Scrollbar.HORIZONTAL,0,1,0,361));
    p1.add(ph_1 = new TextField(""+output.getPhase().x,10));
    p2.add(phsl_2 = new Scrollbar(Scrollbar.HORIZONTAL,0,1,0,361));
    p2.add(ph_2 = new TextField(""+output.getPhase().y,10));
    phsl_1.setUnitIncrement(1);
    phsl_1.setBlockIncrement(15);
    phsl_2.setUnitIncrement(1);
    phsl_2.setBlockIncrement(15);
    phsl_1.addAdjustmentListener(this);
    phsl_2.addAdjustmentListener(this);
    ph_1.addTextListener(this);
    ph_2.addTextListener(this);

  }

  /**
   * Used only by main: closing the window exits, opening and restoring call start, minimizing
   * calls stop, and init is called here directly because no browser calls it.
   */
  private Lissa(Frame frame){
    frame.addWindowListener(new WindowAdapter(){
                              public void windowClosing(WindowEvent ev){
    				    System.exit(0);
                              }
                              public void windowOpened(WindowEvent ev){
				    start();
                              }
                              public void windowDeiconified(WindowEvent ev){
    			   	    start();
                              }
                              public void windowIconified(WindowEvent ev){
				    stop();
                              }
                            }
                           );
    init();
  }

  public static void main(String[] args){
    Frame f = new Frame("Lissajous figures");
    f.add(new Lissa(f));
    f.setSize(352,508);
    f.setLocation(80,50);
    f.setVisible(true);
  }

  public void actionPerformed(ActionEvent ev){

  }

  /**
   * Text that does not parse falls back to 1.0 for a frequency and 0.0 for anything else, so an
   * empty frequency field gives 1.0 and sets its slider to 100.
   */
  public void textValueChanged(TextEvent ev){
    TextComponent source = (TextComponent)ev.getSource();
    Double param;
    try{
      param = new Double(source.getText());
    }
    catch(NumberFormatException exc){
      if (source == fr_1 || source == fr_2) param = new Double(1.0);
        else param = new Double(0.0);
    }
    if (source == fr_1){
      if (adjust){
        // Scaled by 100 into slider units; Scrollbar.setValue clamps out-of-range values, so
        // typing 80 puts the slider at 5000 while the signal still gets 80.
        frsl_1.setValue((int)(param.doubleValue()*100.0));
      }else adjust = true;
      output.setFreq(param.doubleValue(),output.getFreq().y);
    }
    else if (source == fr_2){
      if (adjust){
        frsl_2.setValue((int)(param.doubleValue()*100.0));
      }else adjust = true;
      output.setFreq(output.getFreq().x,param.doubleValue());
    }

    else if (source == ph_1){
      if (adjust){
        phsl_1.setValue((int)(param.doubleValue()));
      }else adjust = true;
      // Degrees to radians: 90 gives π/2, about 1.571.
      output.setPhase(param.doubleValue()*Math.PI/180.0,output.getPhase().y);
    }
    else if (source == ph_2){
      if (adjust){
        phsl_2.setValue((int)(param.doubleValue()));
      }else adjust = true;
      output.setPhase(output.getPhase().x,param.doubleValue()*Math.PI/180.0);
    }

    else if (source == am_1){
      if (adjust){
        amsl_1.setValue((int)(param.doubleValue()*100.0));
      }else adjust = true;
      output.setAmp(param.doubleValue(),output.getAmp().y);
    }
    else if (source == am_2){
      if (adjust){
        amsl_2.setValue((int)(param.doubleValue()*100.0));
      }else adjust = true;
      output.setAmp(output.getAmp().x,param.doubleValue());
    }

  }

  /**
   * Writes the slider value into its field in display units. Clearing adjust first makes the text
   * event from setText leave the slider where it is.
   */
  public void adjustmentValueChanged(AdjustmentEvent ev){
    Scrollbar source = (Scrollbar)ev.getSource();
    double temp = source.getValue();
    if (source == frsl_1){
      adjust = false;
      fr_1.setText(Double.toString(temp/100.0));
    }
    else if (source == frsl_2){
      adjust = false;
      fr_2.setText(Double.toString(temp/100.0));
    }

    else if (source == phsl_1){
      adjust = false;
      ph_1.setText(Double.toString(temp));
    }
    else if (source == phsl_2){
      adjust = false;
      ph_2.setText(Double.toString(temp));
    }

    else if (source == amsl_1){
      adjust = false;
      am_1.setText(Double.toString(temp/100.0));
    }
    else if (source == amsl_2){
      adjust = false;
      am_2.setText(Double.toString(temp/100.0));
    }
  }

}
