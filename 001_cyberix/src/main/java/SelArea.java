import java.awt.event.AdjustmentEvent;

/**
 * The oscillator's choice of states: KvantovaJama's ten columns of n and weight, redrawing the
 * oscillator's plot.
 */
class SelArea extends KvantovaJama.SelArea
{
  HarmonickyOscilator oscilator;

  public SelArea(int x,int y,HarmonickyOscilator par){
    super(null,x,y,null);
    oscilator=par;
  }

  public void adjustmentValueChanged(AdjustmentEvent e)
  {
    // Konverse sets the plot's xmax from aryN, so it runs before Kalkuluj.
    oscilator.plocha.Konverse();
    oscilator.plocha.Kalkuluj();
  }
}
