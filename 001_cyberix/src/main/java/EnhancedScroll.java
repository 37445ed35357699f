import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Scrollbar with a label showing the scaled value, value = position * correction. For example,
 * position 50 with correction 0.1 gives 5.0.
 */
class EnhancedScroll extends Panel implements AdjustmentListener
{
   Scrollbar s;
   Label l;
   String text;
   double value;
   double correction;

   boolean changed;

   public  EnhancedScroll(int min, int max, int init, String midtxt, String uptxt, double corr)
   {
     super(new GridLayout(0, 1));

     this.correction = corr;

     // The visible amount is 1, so the AWT scrollbar can reach at most max - 1.
     this.s = new Scrollbar(Scrollbar.HORIZONTAL, init, 1, min, max);

     text = midtxt + " = ";
     value = init * correction;

     l = new Label(text + value, Label.CENTER);

     add(new Label(uptxt));
     add(s);
     add(l);

     s.addAdjustmentListener(this);
     // changed lets the owner poll for new input. The owner clears it and each adjustment sets it
     // again.
     changed=true;//has to be set to false by the user before usage
   }//end constructor

   public void adjustmentValueChanged(AdjustmentEvent e)
   {
      value = s.getValue() * correction;
      l.setText(text + value);
      changed=true;
   }//end adjustmentValueChanged

   public double getValue()
   {
      return value;
   }//end getValue
}//end class EnhancedScroll extends Panel implements AdjustmentListener
