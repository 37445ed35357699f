/*
 * Paints the Hillovy_ekvipotencialy panel into a 480×300 image on the event thread and counts
 * pixels by colour to check the drawn curves. draw splits red pixels at the column x = 160 +
 * 160·r1 and counts black pixels separately. It counts any remaining colour other than white, blue
 * or orange as another curve pixel. redraw types both masses and a step into the fields and fires
 * the redraw button. The tests compare the red counts on each side, add a curve with a click, and
 * check that a step of 0 leaves every counter at zero.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class Hillovy_ekvipotencialyTest {
    /** {red pixels left of the libration point, right of it, black pixels, other curve pixels} */
    static int[] draw(Hillovy_ekvipotencialy h) throws Exception {
        BufferedImage img = new BufferedImage(480, 300, BufferedImage.TYPE_INT_RGB);
        // The image is cleared to white first, so pixels the panel leaves unpainted are not
        // counted.
        EventQueue.invokeAndWait(() -> {
            Graphics g = img.getGraphics();
            g.setColor(Color.white);
            g.fillRect(0, 0, 480, 300);
            h.pan.paint(g);
        });
        int[] n = new int[4];
        // For example, r1 = 0.5 puts the split at 160 + 80 = 240, and red pixels left of it go to
        // n[0].
        int l1 = (int) (160 + 160 * h.pan.r1);
        for (int y = 0; y < 300; y++)
            for (int x = 0; x < 480; x++) {
                int p = img.getRGB(x, y) & 0xffffff;
                if (p == 0xff0000) n[x < l1 ? 0 : 1]++;
                else if (p == 0) n[2]++;
                else if (p != 0xffffff && p != 0x0000ff && p != (Color.orange.getRGB() & 0xffffff)) n[3]++;
            }
        return n;
    }

    static void redraw(Hillovy_ekvipotencialy h, String m1, String m2, String step) throws Exception {
        EventQueue.invokeAndWait(() -> {
            h.tf1.setText(m1);
            h.tf2.setText(m2);
            h.tf3.setText(step);
            // All three fields are set and the action fired inside one invokeAndWait, so the
            // handler reads the new values together.
            h.tlacitko.dispatchEvent(new ActionEvent(h.tlacitko, ActionEvent.ACTION_PERFORMED, "Prekresli"));
        });
    }

    @Test
    public void lobesFollowTheMassesAndAClickAddsACurve() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"Hillovy_ekvipotencialy", "484", "380"});
        try {
            Hillovy_ekvipotencialy h = (Hillovy_ekvipotencialy) f.applet;
            int[] equal = draw(h);
            assertTrue(equal[3] > 0);
            // With equal masses, the two red counts must be within 5% of each other.
            assertEquals("equal lobes", 1, equal[0] / (double) equal[1], 0.05);
            redraw(h, "2", "1", "0.2");
            int[] unequal = draw(h);
            assertTrue("the heavier mass has the larger lobe", unequal[0] > 1.3 * unequal[1]);
            assertEquals("no curve through a click yet", 0, unequal[2]);

            // The click at (240, 60) must record one point in pamn, and the next paint must show
            // black pixels where none were before.
            EventQueue.invokeAndWait(() -> h.pan.dispatchEvent(new MouseEvent(h.pan, MouseEvent.MOUSE_CLICKED, 0, 0, 240, 60, 1, false)));
            assertEquals(1, h.pan.pamn);
            assertTrue("the curve through the click", draw(h)[2] > 0);
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }

    /**
     * The 20 s timeout makes a redraw that does not return fail rather than block the run.
     */
    @Test(timeout = 20000)
    public void stepZeroDrawsOnlyTheAxes() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"Hillovy_ekvipotencialy", "484", "380"});
        try {
            Hillovy_ekvipotencialy h = (Hillovy_ekvipotencialy) f.applet;
            redraw(h, "1", "1", "0");
            assertArrayEquals(new int[4], draw(h));
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }
}
