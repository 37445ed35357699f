/*
 * Forwards frequency slider changes to PhyWaterSim.sFrequency_stateChanged, which pushes all three
 * slider values into the selected wave.
 */
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PhyWaterSim_sFrequency_changeAdapter implements ChangeListener {
  private PhyWaterSim adaptee;
  PhyWaterSim_sFrequency_changeAdapter(PhyWaterSim adaptee)
  {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e)
  {
    adaptee.sFrequency_stateChanged(e);
  }
}
