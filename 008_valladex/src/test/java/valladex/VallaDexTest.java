/*
 * Starts the program through main and drives it by component name: the Start button, a projection
 * checkbox, the current slider and the start position fields. Results come from the drawing
 * panel's fields or from images of the panel, whose blue and red pixels are the two particle
 * paths. One test compares two images pixel by pixel to show that reversing the current mirrors
 * the paths.
 */
package valladex;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class VallaDexTest {
    Frame f;
    VallaDex a;
    DrawPanelWire dp;

    @Before
    public void startMain() {
        VallaDex.main(new String[0]);
        for (Frame fr : Frame.getFrames())
            if (fr.getComponentCount() > 0 && fr.getComponent(0) instanceof VallaDex) f = fr;
        a = (VallaDex) f.getComponent(0);
        dp = (DrawPanelWire) find(a, "DrawPanelWire1");
    }

    @After
    public void close() {
        f.dispose();
    }

    static Component find(Container c, String name) {
        for (Component k : c.getComponents()) {
            if (name.equals(k.getName())) return k;
            if (k instanceof Container) {
                Component r = find((Container) k, name);
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * The tests expect the panel to hold the typed values once this action has run.
     */
    void start() {
        Button b = (Button) find(a, "Butt41");
        b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, "Start"));
    }

    static BufferedImage paint(Canvas p) {
        BufferedImage img = new BufferedImage(p.getWidth(), p.getHeight(), BufferedImage.TYPE_INT_RGB);
        p.paint(img.getGraphics());
        return img;
    }

    /** minX, maxX, minY, maxY of the pixels in rgb, from the panel centre, screen y down; and their count */
    static int[] extent(BufferedImage img, int rgb) {
        int[] r = {9999, -9999, 9999, -9999, 0};
        for (int x = 0; x < img.getWidth(); x++)
            for (int y = 0; y < img.getHeight(); y++)
                if ((img.getRGB(x, y) & 0xffffff) == rgb) {
                    int u = x - img.getWidth() / 2, v = y - img.getHeight() / 2;
                    r[0] = Math.min(r[0], u); r[1] = Math.max(r[1], u);
                    r[2] = Math.min(r[2], v); r[3] = Math.max(r[3], v);
                    r[4]++;
                }
        return r;
    }

    @Test
    public void pathsGoRoundTheWireAndAReversedCurrentMirrorsThem() {
        int[] r = extent(paint(dp), 0x0000ff);
        // All four bounds straddle the centre, so the blue path reaches every side of it.
        assertTrue("round the wire: " + java.util.Arrays.toString(r), r[0] < 0 && r[1] > 0 && r[2] < 0 && r[3] > 0);

        Checkbox yz = (Checkbox) find(a, "Ch32");
        yz.setState(true);
        yz.dispatchEvent(new ItemEvent(yz, ItemEvent.ITEM_STATE_CHANGED, yz, ItemEvent.SELECTED));
        BufferedImage plus = paint(dp);
        Scrollbar sI = (Scrollbar) find(a, "Scrollbar111");
        sI.setValue(-40);
        sI.dispatchEvent(new AdjustmentEvent(sI, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, -40));
        assertEquals("I < 0", ((Label) find(a, "Label111")).getText());
        BufferedImage minus = paint(dp);
        // the same paths, mirrored in z about the wire's plane
        int h2 = 2 * (plus.getHeight() / 2), n = 0, same = 0;
        for (int rgb : new int[] {0x0000ff, 0xff0000}) {
            // The top of each path before the reversal must equal, negated, the bottom after it.
            assertEquals(extent(plus, rgb)[2], -extent(minus, rgb)[3]);
            for (int x = 0; x < plus.getWidth(); x++)
                for (int y = 1; y < plus.getHeight() - 1; y++)
                    if ((plus.getRGB(x, y) & 0xffffff) == rgb) {
                        n++;
                        if ((minus.getRGB(x, h2 - y) & 0xffffff) == rgb) same++;
                    }
        }
        assertTrue(n > 200);
        // At least 95% of the path pixels must reappear at their mirrored row.
        assertTrue(same + " of " + n, same > 0.95 * n);
    }

    @Test
    public void typedPositionSurvivesLayoutAndReachesThePanel() throws Exception {
        StartPosition sp = (StartPosition) find(a, "StartPosition11");
        // half typed, as on the way to -20
        sp.setTextX("-");
        // Forcing a new layout and repaint, then waiting and flushing the event queue, lets any
        // layout-time handling of the field run before the half-typed "-" is checked.
        sp.invalidate();
        f.validate();
        sp.repaint();
        Thread.sleep(300);
        EventQueue.invokeAndWait(() -> { });
        assertEquals("-", sp.getTextX());
        sp.setTextX("-20");
        ((StartPosition) find(a, "StartPosition12")).setState(false);
        start();
        assertEquals(-20, dp.p1x);
        assertEquals("-20", sp.getTextX());
        assertFalse(dp.p2);
        // A count of 0 red pixels means the second particle's path is not drawn once it is turned
        // off.
        assertEquals("only the electron is drawn", 0, extent(paint(dp), 0xff0000)[4]);
    }

    @Test
    public void massRatioAndStepOutOfRangeAreReset() {
        TextField m = (TextField) find(a, "TextField21"), st = (TextField) find(a, "TextField411");
        m.setText("abc");
        st.setText("100001");
        start();
        // "abc" and 100001 fall back to the defaults; the later 20 and 100000 show the upper
        // bounds are inclusive.
        assertEquals("1", m.getText());
        assertEquals(1, dp.vOm);
        assertEquals("50000", st.getText());
        assertEquals(50000, dp.step);
        m.setText("20");
        st.setText("100000");
        start();
        assertEquals(20, dp.vOm);
        assertEquals(100000, dp.step);
    }
}
