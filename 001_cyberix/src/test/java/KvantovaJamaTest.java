/*
 * Drives the KvantovaJama applet and reads its plocha panel's MyBuffer image to check the plotted
 * density, the layout, stepping, filling and the run thread. The static helpers here are also used
 * by HarmonickyOscilatorTest and GroupVelocityTest. height and dark treat a pixel as drawn when
 * its blue channel is under 100, so both the curve and the fill count as drawn. Each test stops
 * the applet before disposing the frame, so the animation thread does not outlive it.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class KvantovaJamaTest {
    /** Height in px of the drawn density (curve or fill) above the baseline y = 260 in column x. */
    static int height(KvantovaJama.SimPanel p, int x) {
        // The cast requires MyBuffer to be a BufferedImage; any other Image throws
        // ClassCastException.
        BufferedImage im = (BufferedImage) p.MyBuffer;
        // Scans from the top down, so the first dark pixel is the top of the curve. For example, a
        // top at y = 200 gives a height of 60. A column with nothing dark above y = 260 gives 0.
        for (int y = 0; y < 260; y++)
            if ((im.getRGB(x, y) & 0xff) < 100) return 260 - y;
        return 0;
    }

    static boolean dark(KvantovaJama.SimPanel p, int x, int y) {
        return (((BufferedImage) p.MyBuffer).getRGB(x, y) & 0xff) < 100;
    }

    static void slide(Scrollbar b, int value) {
        b.setValue(value);
        b.dispatchEvent(new AdjustmentEvent(b, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
    }

    static void press(Button b) {
        b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
    }

    /** Waits until t sleeps: a Thread.stop that hits it inside an AWT call can leave a lock held. */
    static void asleep(Thread t) {
        // Spins for up to 2 s until t is in TIMED_WAITING, as it is inside Thread.sleep. After the
        // deadline it returns anyway and the caller goes on.
        for (long end = System.currentTimeMillis() + 2000; t.getState() != Thread.State.TIMED_WAITING && System.currentTimeMillis() < end; )
            Thread.onSpinWait();
    }

    @Test
    public void twoWeightedStatesGiveOneLopsidedHump() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"KvantovaJama", "600", "400"});
        try {
            KvantovaJama j = (KvantovaJama) f.applet;
            // Sliders 3 to 10 are set to 99 and slider 2 to 0 without events. The dispatched move
            // of slider 1 to 0 then redraws with these weights.
            for (int k = 3; k <= 10; k++) j.selekty.ArCn[k].setValue(99);
            j.selekty.ArCn[2].setValue(0);
            slide(j.selekty.ArCn[1], 0);
            int peak = 21;
            // Keeps the first tallest column in 21..229; later columns of equal height do not
            // replace it.
            for (int x = 21; x < 230; x++)
                if (height(j.plocha, x) > height(j.plocha, peak)) peak = x;
            assertTrue("the hump lies off the middle of the well", Math.abs(peak - 125) > 30);
            assertTrue("the hump shows whole", height(j.plocha, peak) > 20 && height(j.plocha, peak) < 250);
            // Column 250 - peak mirrors the peak about column 125, and it must be under half the
            // peak's height.
            assertTrue("its other side is low", height(j.plocha, 250 - peak) < height(j.plocha, peak) / 2);
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }

    @Test
    public void wholePlotAndAllButtonsShow() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"KvantovaJama", "600", "400"});
        try {
            KvantovaJama j = (KvantovaJama) f.applet;
            for (Button b : new Button[] {j.animace, j.restime, j.pred, j.po})
                assertFalse(b.getLabel() + " is not covered by the plot", j.plocha.getBounds().intersects(b.getBounds()));
            assertTrue("the image fills the panel", j.plocha.MyBuffer.getHeight(null) >= j.plocha.getHeight());
            // Column 22 at y = 260 lies on the x axis, which must be dark.
            assertTrue("the x axis is drawn in the image", dark(j.plocha, 22, 260));
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }

    @Test
    public void stepButtonsMoveTimeByDtAndFillSwitches() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"KvantovaJama", "600", "400"});
        try {
            KvantovaJama j = (KvantovaJama) f.applet;
            press(j.po);
            // po moves t from 1 to 1.001 and pred moves it back, so each press is one step of
            // 0.001.
            assertEquals(1.001, j.plocha.t, 1e-12);
            press(j.pred);
            assertEquals(1.0, j.plocha.t, 1e-12);

            int h = height(j.plocha, 125);
            assertTrue(h > 4);
            // The point halfway up column 125 must be dark with filling on and light with it off,
            // while the curve height h stays the same.
            assertTrue("filled under the curve", dark(j.plocha, 125, 260 - h / 2));
            // Dispatching an ItemEvent calls the checkbox's listeners without changing its own
            // state.
            j.vypln.dispatchEvent(new ItemEvent(j.vypln, ItemEvent.ITEM_STATE_CHANGED, j.vypln, ItemEvent.DESELECTED));
            assertFalse("only the curve", dark(j.plocha, 125, 260 - h / 2));
            assertEquals(h, height(j.plocha, 125));
            j.vypln.dispatchEvent(new ItemEvent(j.vypln, ItemEvent.ITEM_STATE_CHANGED, j.vypln, ItemEvent.SELECTED));
            assertTrue(dark(j.plocha, 125, 260 - h / 2));
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }

    @Test
    public void runGoesAtTheSpeedSlidersRateAndStopFreezes() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"KvantovaJama", "600", "400"});
        try {
            KvantovaJama j = (KvantovaJama) f.applet;
            press(j.animace);
            assertEquals("Stop", j.animace.getLabel());
            assertFalse(j.po.isVisible());
            // the thread starts its time at 0
            for (long end = System.currentTimeMillis() + 5000; j.plocha.t >= 1 && System.currentTimeMillis() < end; )
                Thread.sleep(10);
            double t0 = j.plocha.t;
            Thread.sleep(1000);
            double fast = j.plocha.t - t0;
            assertTrue("about 0.001 per 10 ms: " + fast, fast > 0 && fast < 0.3);
            // Slider value 1 must make one second of running advance t less than a third as far as
            // before.
            slide(j.rychlost, 1);
            t0 = j.plocha.t;
            Thread.sleep(1000);
            double slow = j.plocha.t - t0;
            assertTrue("slower at 99 ms a tick: " + slow + " vs " + fast, slow > 0 && slow * 3 < fast);

            // Waits for vlak to sleep before Stop is pressed (see asleep).
            asleep(j.vlak);
            press(j.animace);
            assertEquals("Run", j.animace.getLabel());
            assertTrue(j.po.isVisible());
            t0 = j.plocha.t;
            Thread.sleep(300);
            // Once stopped, t may not move at all over 300 ms.
            assertEquals(t0, j.plocha.t, 0);
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }

    @Test
    public void leavingThePageEndsTheAnimation() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"KvantovaJama", "600", "400"});
        try {
            KvantovaJama j = (KvantovaJama) f.applet;
            press(j.animace);
            // th is held before stop, so the join still has the thread.
            Thread th = j.vlak;
            asleep(th);
            j.stop();
            th.join(3000);
            assertFalse("the thread ends", th.isAlive());
            assertEquals("Run", j.animace.getLabel());
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }
}
