/*
 * Renders copies of the GroupVelocity wave packet into off-screen images and measures how far the
 * red envelope travels between two timesteps. envelope records, for each column, the largest
 * red-pixel distance from the middle row. It then takes a running maximum over one carrier period,
 * so the carrier's own oscillation drops out. shift finds the offset between two envelopes that
 * fits best. The tests type velocities and a bad frequency into the TextSlide fields, push both
 * sliders to their maximum, and click the canvas to pause and resume its animator.
 */
import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class GroupVelocityTest {
    static void type(TextSlide t, String text) throws Exception {
        // invokeAndWait runs setText and the synthetic action on the event thread and returns only
        // after the listener has run, so the caller sees the new value.
        EventQueue.invokeAndWait(() -> {
            t.textField.setText(text);
            t.textField.dispatchEvent(new ActionEvent(t.textField, ActionEvent.ACTION_PERFORMED, text));
        });
    }

    /** the height of the drawn packet around each x, over one carrier period; t[0] gets its time */
    static int[] envelope(WavePacket c, double[] t) {
        // A new packet with c's x1 and timestep is drawn instead of c, so the test never paints
        // the object the animator is updating. The timestep copied into t[0] tells the caller
        // which moment the image shows.
        WavePacket p = new WavePacket(c.height, c.width, c.frequency, c.velocity);
        p.x1 = c.x1;
        p.timestep = t[0] = c.timestep;
        BufferedImage img = new BufferedImage(p.width, p.height, BufferedImage.TYPE_INT_RGB);
        p.draw(img.getGraphics());
        int[] a = new int[p.width];
        for (int x = 0; x < p.width; x++)
            for (int y = 0; y < p.height; y++)
                if ((img.getRGB(x, y) & 0xffffff) == 0xff0000) a[x] = Math.max(a[x], Math.abs(y - p.height / 2));
        // The window is one carrier period wide in pixels. For example, a width of 500 at
        // frequency 12 gives 500/12 = 41.67, cast to 41, so e has 500 - 41 - 1 = 458 entries.
        // Column x takes the maximum of a[x..x+41], and the last window ends at 498, inside a.
        int[] e = new int[p.width - (int) (p.width / p.frequency) - 1];
        for (int x = 0; x < e.length; x++)
            for (int k = x; k <= x + p.width / p.frequency; k++) e[x] = Math.max(e[x], a[k]);
        return e;
    }

    /** how far the envelope moved between the two drawings */
    static int shift(int[] e0, int[] e1) {
        int best = 0;
        long bestSum = Long.MAX_VALUE;
        // Only shifts of 0 to 60 px to the right are tried. The sum starts at x = 60, so x - s
        // never goes below 0. The shift with the smallest summed absolute difference wins, and the
        // first one wins on ties.
        for (int s = 0; s <= 60; s++) {
            long sum = 0;
            for (int x = 60; x < e1.length; x++) sum += Math.abs(e1[x] - e0[x - s]);
            if (sum < bestSum) { bestSum = sum; best = s; }
        }
        return best;
    }

    @Test
    public void envelopeMovesAtTheGroupVelocity() throws Exception {
        GroupVelocity.main(new String[0]);
        Frame f = null;
        for (Frame k : Frame.getFrames()) if ("GroupVelocity".equals(k.getTitle())) f = k;
        GroupVelocity g = (GroupVelocity) f.getComponent(0);
        try {
            WavePacket c = g.sines.curve;
            assertEquals("the shown velocity reaches the canvas", 0.6, c.velocity, 0);
            assertEquals(12, c.frequency, 0);
            for (double v : new double[] {0, 1}) {
                type(g.slideField, String.valueOf(v));
                double[] t0 = {0}, t1 = {0};
                int[] e0 = envelope(c, t0);
                long end = System.currentTimeMillis() + 5000;
                while (c.timestep < t0[0] + 20 && System.currentTimeMillis() < end) Thread.sleep(20);
                int[] e1 = envelope(c, t1);
                assertTrue("the carrier moves", t1[0] >= t0[0] + 20);
                // Expects v pixels of travel per timestep. With v = 1 and a gap of 20 steps the
                // shift should be 20 px, and with v = 0 it should be 0, each within 2 px.
                assertEquals("the envelope moves at " + v, v * (t1[0] - t0[0]), shift(e0, e1), 2);
            }
            type(g.freqField, "abc");
            assertEquals(5, c.frequency, 0);
            assertEquals("5.0", g.freqField.textField.getText());

            for (int i = 0; i < 2; i++) {
                // The first pass waits for the animator to sleep before the click that pauses it,
                // for the reason given at KvantovaJamaTest.asleep.
                if (i == 0) KvantovaJamaTest.asleep(g.sines.animator);
                EventQueue.invokeAndWait(() -> g.sines.dispatchEvent(new MouseEvent(g.sines, MouseEvent.MOUSE_PRESSED, 0, 0, 50, 50, 1, false)));
                long end = System.currentTimeMillis() + 3000;
                while ((g.sines.animator == null) != (i == 0) && System.currentTimeMillis() < end) Thread.sleep(20);
                double t = c.timestep;
                Thread.sleep(400);
                assertEquals(i == 0 ? "paused" : "resumed", i == 0, c.timestep == t);
            }
        } finally {
            f.dispose();
        }
    }

    @Test
    public void slidersReachTheirMaximum() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"GroupVelocity", "500", "300"});
        try {
            GroupVelocity g = (GroupVelocity) f.applet;
            for (TextSlide t : new TextSlide[] {g.slideField, g.freqField})
                EventQueue.invokeAndWait(() -> {
                    // setValue alone notifies no listener, so an AdjustmentEvent with the new
                    // value is dispatched too. The asserts expect velocity 2 and frequency 25 at
                    // the maxima.
                    t.slider.setValue(t.slider.getMaximum());
                    t.slider.dispatchEvent(new AdjustmentEvent(t.slider, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, t.slider.getValue()));
                });
            assertEquals(2.0, g.sines.curve.velocity, 1e-9);
            assertEquals(25.0, g.sines.curve.frequency, 1e-9);
        } finally {
            f.dispose();
        }
    }
}
