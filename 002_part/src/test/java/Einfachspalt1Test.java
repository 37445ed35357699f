/*
 * Starts Einfachspalt1 in an AppletFrame and checks the default fields, the lists of maxima and
 * minima, and the intensity label. It then checks how a typed angle and a typed wavelength update
 * them. A second test calls WFApplet.inputTF directly for range limits and the decimal comma.
 */
import static org.junit.Assert.*;

import javax.swing.JTextField;
import org.junit.Test;

public class Einfachspalt1Test {
    @Test
    public void wavelengthWidthAndAngleGiveExtremaAndIntensity() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"Einfachspalt1", "660", "420"});
        try {
            Einfachspalt1 a = (Einfachspalt1) f.applet;
            assertEquals("600", a.tfLambda.getText());
            assertEquals("1000", a.tfB.getText());
            assertEquals("0,0", a.tfAlpha.getText());
            assertEquals(2, a.coMax.getItemCount());
            assertEquals("0,0\u00b0", a.coMax.getItemAt(0));
            assertEquals("59,1\u00b0  (k = 1)", a.coMax.getItemAt(1));
            assertEquals(1, a.coMin.getItemCount());
            // 600/1000 gives sin 0.6 and so 36,9°. It is the only minimum, since 2·0.6 exceeds 1.
            assertEquals("36,9\u00b0  (k = 1)", a.coMin.getItemAt(0));
            assertEquals("1,0000", a.lbI.getText());

            a.tfAlpha.setText("30");
            // postActionEvent delivers the action to the field's listeners, as Enter would. 30°
            // then moves the angle scrollbar to 300, which is ten steps per degree.
            a.tfAlpha.postActionEvent();
            assertEquals("0,0365", a.lbI.getText());
            assertEquals(300, a.scrAlpha.getValue());

            // minima at sin = k*lambda/b: 500/1000 gives 30 and 90 degrees
            a.tfLambda.setText("500");
            a.tfLambda.postActionEvent();
            assertEquals(2, a.coMin.getItemCount());
            assertEquals("30,0\u00b0  (k = 1)", a.coMin.getItemAt(0));
            assertEquals("90,0\u00b0  (k = 2)", a.coMin.getItemAt(1));
            assertEquals(120, a.scrLambda.getValue());
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }

    @Test
    public void inputIsHeldInItsRangeAndReadsADecimalComma() {
        WFApplet w = new WFApplet();
        JTextField tf = new JTextField("900");
        // 900 is above 780, so it is clamped and written back as 780. 100 is raised to 380, and
        // "12,5" reads as 12.5.
        assertEquals(780, w.inputTF(tf, 380, 780, 0), 0);
        assertEquals("780", tf.getText());
        tf.setText("100");
        assertEquals(380, w.inputTF(tf, 380, 780, 0), 0);
        tf.setText("12,5");
        assertEquals(12.5, w.inputTF(tf, 0, 90, 1), 1e-12);
        assertEquals("12,5", tf.getText());
    }
}
