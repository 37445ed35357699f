/*
 * Drives the Vibration applet's scrollbars inside an AppletFrame and checks that the curves g1 and
 * g2 match closed sine formulas and that t1 is their sum at each point. The applet is stopped and
 * the frame disposed in finally, so a failed assertion still closes the window.
 */
import static org.junit.Assert.*;

import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import org.junit.Test;

public class VibrationTest {
    /**
     * Scrollbar.setValue does not notify adjustment listeners, so the matching AdjustmentEvent is
     * dispatched by hand.
     */
    static void move(Scrollbar s, int value) {
        s.setValue(value);
        s.dispatchEvent(new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
    }

    @Test
    public void scrollbarsSetTheCurvesAndTheSumIsTheirSum() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"Vibration", "500", "630"});
        try {
            move(Vibration.f1, 120);
            move(Vibration.f2, 60);
            move(Vibration.a2, 10);
            move(Vibration.p2, 45);
            // Every seventh x from 0 to WIDTH is compared, and the 1e-9 tolerance allows only for
            // rounding.
            for (int x = 0; x <= Vibration.WIDTH; x += 7) {
                assertEquals(50 * (1 - Math.sin(0.2 * x)), Vibration.g1.f(x), 1e-9);
                assertEquals(50 * (1 - 0.5 * Math.sin(0.1 * x - Math.PI / 2)), Vibration.g2.f(x), 1e-9);
                assertEquals(Vibration.g1.f(x) + Vibration.g2.f(x), Vibration.t1.f(x), 1e-9);
            }
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }
}
