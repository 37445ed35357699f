/*
 * Forwards wavelength slider changes to PhyWaterSim.sWavelength_stateChanged, which pushes all
 * three slider values into the selected wave.
 */
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PhyWaterSim_sWavelength_changeAdapter implements ChangeListener
{
  private PhyWaterSim adaptee;
  PhyWaterSim_sWavelength_changeAdapter(PhyWaterSim adaptee)
  {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e)
  {
    adaptee.sWavelength_stateChanged(e);
  }
}
