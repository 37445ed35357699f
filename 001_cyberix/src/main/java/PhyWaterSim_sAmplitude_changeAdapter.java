/*
 * Forwards amplitude slider changes to PhyWaterSim.sAmplitude_stateChanged, which pushes all three
 * slider values into the selected wave.
 */
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PhyWaterSim_sAmplitude_changeAdapter implements ChangeListener {
    private PhyWaterSim adaptee;
    PhyWaterSim_sAmplitude_changeAdapter(PhyWaterSim adaptee) {
      this.adaptee = adaptee;
    }
    public void stateChanged(ChangeEvent e) {
      adaptee.sAmplitude_stateChanged(e);
    }
  }
