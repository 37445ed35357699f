/*
 * Opens the hfield program through main and through AppletFrame, and checks its drawing and its
 * threads. draw paints the cFieldCanvas into a 450 by 450 image on the event thread and sorts the
 * pixels by colour into E field and B field counts. The bounding box of the E pixels gives the
 * field's width and height. landscapeThreads counts threads whose stack runs inside
 * cFieldCanvas.run. The first test changes speed and particle through dispatched events, and the
 * second checks that the applet keeps exactly one such thread.
 */
import static org.junit.Assert.*;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class hfieldTest {
    /**
     * Searches nested containers depth first. A non-null label is compared as a Checkbox label, so
     * it may only be given together with Checkbox as the type.
     */
    static Component find(Container c, Class<?> type, String label) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k) && (label == null || label.equals(((Checkbox) k).getLabel()))) return k;
            if (k instanceof Container) {
                Component r = find((Container) k, type, label);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** {blue E pixels, B field pixels, width, height of the E field} of the canvas drawn now */
    static int[] draw(cFieldCanvas c) throws Exception {
        BufferedImage img = new BufferedImage(450, 450, BufferedImage.TYPE_INT_RGB);
        EventQueue.invokeAndWait(() -> c.paint(img.getGraphics()));
        int e = 0, b = 0, x0 = 450, x1 = 0, y0 = 450, y1 = 0;
        for (int y = 0; y < 450; y++)
            for (int x = 0; x < 450; x++) {
                // Red is bits 16-23 and green is bits 8-15. A pixel with red and green both 0
                // counts as E, whatever its blue. A pixel with some red that differs from green
                // counts as B. Grey and white, where red equals green, count as neither.
                int p = img.getRGB(x, y), r = p >> 16 & 255, g = p >> 8 & 255;
                if (r == 0 && g == 0) {
                    e++; x0 = Math.min(x0, x); x1 = Math.max(x1, x); y0 = Math.min(y0, y); y1 = Math.max(y1, y);
                } else if (r > 0 && r != g) b++;
            }
        return new int[] {e, b, x1 - x0, y1 - y0};
    }

    @Test
    public void mainShowsFieldsThatFollowVelocityAndCharge() throws Exception {
        hfield.main(new String[0]);
        Frame f = null;
        // main shows a frame titled "Heavisides field". The test finds it among all frames and
        // takes its first component as the hfield.
        for (Frame k : Frame.getFrames()) if ("Heavisides field".equals(k.getTitle())) f = k;
        hfield h = (hfield) f.getComponent(0);
        try {
            cFieldCanvas c = (cFieldCanvas) find(h, cFieldCanvas.class, null);
            int[] rest = draw(c);
            assertTrue("E arrows at rest", rest[0] > 0);
            assertEquals("no B field at rest", 0, rest[1]);
            // At rest, the box around the E pixels must be square within 2 pixels.
            assertEquals("E field round at rest", rest[2], rest[3], 2);

            Scrollbar v = (Scrollbar) find(h, Scrollbar.class, null);
            // The assertions treat 102 as 0.4 c. The event is dispatched because setValue alone
            // notifies no listener.
            v.setValue(102);
            v.dispatchEvent(new AdjustmentEvent(v, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 102));
            int[] fast = draw(c);
            assertTrue("B circles at 0.4 c", fast[1] > 0);
            // When fast, the E box must be more than 30 pixels taller than it is wide.
            assertTrue("E arrows bunch sideways", fast[3] > fast[2] + 30);

            Checkbox n = (Checkbox) find(h, Checkbox.class, "neutron");
            n.setState(true);
            // Checkbox.setState fires no ItemEvent, so the event is built here.
            n.dispatchEvent(new ItemEvent(n, ItemEvent.ITEM_STATE_CHANGED, n, ItemEvent.SELECTED));
            int[] neutral = draw(c);
            assertEquals("no E field for a neutron", 0, neutral[0]);
            assertEquals("no B field for a neutron", 0, neutral[1]);
        } finally {
            h.stop();
            f.dispose();
        }
    }

    static int landscapeThreads() {
        int n = 0;
        for (StackTraceElement[] s : Thread.getAllStackTraces().values())
            for (StackTraceElement e : s) if (e.getClassName().equals("cFieldCanvas") && e.getMethodName().equals("run")) n++;
        return n;
    }

    @Test
    public void onlyOneLandscapeThreadRuns() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"hfield", "450", "540"});
        try {
            long end = System.currentTimeMillis() + 3000;
            while (landscapeThreads() != 1 && System.currentTimeMillis() < end) Thread.sleep(50);
            Thread.sleep(300);
            assertEquals(1, landscapeThreads());
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }
}
