/*
 * Drives the HarmonickyOscilator applet through its selekty sliders and fields and its buttons,
 * then checks the plotted density and the time stepping. Pixel heights come from
 * KvantovaJamaTest.height on the plocha buffer. Density values come from SimPanel.FI, which leaves
 * its result in wtx. The tests cover the shape of a single state, the time behaviour of one and of
 * two states, the step and run buttons, and ending the animation thread on stop.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import org.junit.Test;

public class HarmonickyOscilatorTest {
    static void slide(Scrollbar b, int value) {
        // setValue does not notify listeners, so an AdjustmentEvent carrying the same value is
        // dispatched to run the slider's handler.
        b.setValue(value);
        b.dispatchEvent(new AdjustmentEvent(b, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
    }

    static void press(Button b) {
        b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
    }

    /** Sets the ten n fields and reads them in as a slider move does. */
    static void states(HarmonickyOscilator h, String... n) {
        // ArN is used from index 1 through 10, so argument n[0] lands in ArN[1].
        for (int k = 1; k <= 10; k++) h.selekty.ArN[k].setText(n[k - 1]);
        slide(h.selekty.ArCn[1], 50);
    }

    static double density(SimPanel p, double t, double x) {
        // FI returns nothing here; its result is read from wtx, so the call must come before the
        // read.
        p.FI(t, x);
        return p.wtx;
    }

    @Test
    public void oneWeightedStateShowsItsSymmetricDensity() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"HarmonickyOscilator", "600", "400"});
        try {
            HarmonickyOscilator h = (HarmonickyOscilator) f.applet;
            // Slider moves without an event change ArCn[2..10] silently. The dispatched move of
            // ArCn[1] to 0 then makes the applet act on all ten.
            for (int k = 2; k <= 10; k++) h.selekty.ArCn[k].setValue(99);
            slide(h.selekty.ArCn[1], 0);
            // n = 1: |psi1|^2 = 2 x^2 exp(-x^2) / sqrt(pi), two humps of 0.415 (62 px) at x = -1 and 1.
            int[] peaks = new int[2];
            int n = 0;
            // A column counts as a peak when it is taller than 10 px, at least as tall as its left
            // neighbour and taller than its right. A flat top is therefore counted once, at its
            // rightmost column.
            for (int x = 22; x < 229; x++) {
                int y = KvantovaJamaTest.height(h.plocha, x);
                if (y > 10 && y >= KvantovaJamaTest.height(h.plocha, x - 1) && y > KvantovaJamaTest.height(h.plocha, x + 1))
                    peaks[Math.min(n++, 1)] = x;
            }
            assertEquals("two humps", 2, n);
            // Peaks mirrored about column 125 sum to 250. For example, a left hump at 94 puts the
            // right one at 156, within 2 px.
            assertEquals("symmetric about x = 0", 250 - peaks[0], peaks[1], 2);
            for (int p : peaks)
                assertEquals(62, KvantovaJamaTest.height(h.plocha, p), 5);
            assertTrue("zero in the middle", KvantovaJamaTest.height(h.plocha, 125) < 3);
            assertEquals("the tails fit in", 0, KvantovaJamaTest.height(h.plocha, 22) + KvantovaJamaTest.height(h.plocha, 228));
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }

    @Test
    public void singleStateStandsAndTwoStatesReturnAfterTwoPiOverEnergyDifference() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"HarmonickyOscilator", "600", "400"});
        try {
            HarmonickyOscilator h = (HarmonickyOscilator) f.applet;
            SimPanel p = h.plocha;
            states(h, "2", "2", "2", "2", "2", "2", "2", "2", "2", "2");
            // With every n set to 2, the density at t = 1 and t = 2.7 must agree to 1e-9 at x =
            // 0.05, 0.15, ..., 0.95.
            for (double x = 0.05; x < 1; x += 0.1)
                assertEquals(density(p, 1, x), density(p, 2.7, x), 1e-9);

            // E1 = 1.5, E2 = 2.5: the density returns after 2 pi and is mirrored after pi.
            states(h, "1", "1", "1", "1", "1", "2", "2", "2", "2", "2");
            double moved = 0;
            for (double x = 0.05; x < 1; x += 0.1) {
                assertEquals(density(p, 1, x), density(p, 1 + 2 * Math.PI, x), 1e-9);
                assertEquals(density(p, 1, x), density(p, 1 + Math.PI, 1 - x), 1e-9);
                // Tracks the largest change between t = 1 and t = 1 + pi over the sampled x. A
                // value above 0.5 shows the density really moves.
                moved = Math.max(moved, Math.abs(density(p, 1, x) - density(p, 1 + Math.PI, x)));
            }
            assertTrue("it sloshes", moved > 0.5);
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }

    @Test
    public void stepAndRunAdvanceByDtAtTheSpeedSlidersRate() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"HarmonickyOscilator", "600", "400"});
        try {
            HarmonickyOscilator h = (HarmonickyOscilator) f.applet;
            press(h.po);
            // A single press of po must leave t at 1.03.
            assertEquals(1.03, h.plocha.t, 1e-12);
            press(h.animace);
            double t0 = h.plocha.t;
            Thread.sleep(500);
            double d = h.plocha.t - t0;
            // At 0.03 per 10 ms tick, half a second gives about 1.5. The upper bound of 3 catches
            // a loop that advances without sleeping.
            assertTrue("0.03 per tick of 10 ms, no spinning: " + d, d > 0 && d < 3);
            // Waits for the thread to sleep before the press that stops it, for the reason given
            // at KvantovaJamaTest.asleep.
            KvantovaJamaTest.asleep(h.vlak);
            press(h.animace);
            t0 = h.plocha.t;
            Thread.sleep(300);
            assertEquals(t0, h.plocha.t, 0);
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }

    @Test
    public void leavingThePageEndsTheAnimation() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"HarmonickyOscilator", "600", "400"});
        try {
            HarmonickyOscilator h = (HarmonickyOscilator) f.applet;
            press(h.animace);
            // The thread is captured before stop, so the join below acts on it whatever stop does
            // to h.vlak.
            Thread th = h.vlak;
            KvantovaJamaTest.asleep(th);
            h.stop();
            th.join(3000);
            assertFalse("the thread ends", th.isAlive());
        } finally {
            f.dispose();
        }
    }
}
