/*
 * Starts the program through main, takes the frame holding the applet, and finds controls and the
 * drawing panel by component name. Tests paint the panel into an image and measure where the blue
 * and red particle paths lie, or type into fields and fire their actions to check what the panel
 * receives. The frame is disposed after each test.
 */
package daltetia;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DalteTiaTest {
    Frame f;
    DalteTia a;
    DrawPanelElmg dp;

    @Before
    public void startMain() {
        DalteTia.main(new String[0]);
        for (Frame fr : Frame.getFrames())
            if (fr.getComponentCount() > 0 && fr.getComponent(0) instanceof DalteTia) f = fr;
        a = (DalteTia) f.getComponent(0);
        dp = (DrawPanelElmg) find(a, "DrawPanel1");
    }

    @After
    public void close() {
        f.dispose();
    }

    /**
     * Depth-first search by name, returning the first match, or null when none exists.
     */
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

    void enter(String field, String text) {
        TextField tf = (TextField) find(a, field);
        tf.setText(text);
        // Setting the text fires nothing, so the action event is sent by hand, as pressing Enter
        // would.
        tf.dispatchEvent(new ActionEvent(tf, ActionEvent.ACTION_PERFORMED, text));
    }

    /** minX, maxX, minY, maxY of the pixels in rgb, from the panel centre, screen y down; and their count */
    static int[] path(Canvas p, int rgb) {
        BufferedImage img = new BufferedImage(p.getWidth(), p.getHeight(), BufferedImage.TYPE_INT_RGB);
        p.paint(img.getGraphics());
        // Sentinels 9999 and -9999 stay in place and the count stays 0 when no pixel matches.
        int[] r = {9999, -9999, 9999, -9999, 0};
        for (int x = 0; x < img.getWidth(); x++)
            for (int y = 0; y < img.getHeight(); y++)
                if ((img.getRGB(x, y) & 0xffffff) == rgb) {
                    // Offsets from the centre pixel: in a 400 px wide image, column 215 gives u =
                    // 15.
                    int u = x - img.getWidth() / 2, v = y - img.getHeight() / 2;
                    r[0] = Math.min(r[0], u); r[1] = Math.max(r[1], u);
                    r[2] = Math.min(r[2], v); r[3] = Math.max(r[3], v);
                    r[4]++;
                }
        return r;
    }

    @Test
    public void mainShowsTheAppletAndThePathsDriftAlongExB() {
        assertEquals("init has sized the applet", new Dimension(500, 400), f.getSize());
        // E along x, B along z: both particles drift along E x B = -y, down the screen
        for (int rgb : new int[] {0x0000ff, 0xff0000}) {
            int[] r = path(dp, rgb);
            assertTrue(r[4] > 100);
            assertTrue("stays near x = 0: " + r[0] + ".." + r[1], r[0] > -20 && r[1] < 20);
            // The top may sit at most 2 px above the centre while the path reaches over 100 px
            // below it.
            assertTrue("goes down: " + r[2] + ".." + r[3], r[2] >= -2 && r[3] > 100);
        }
    }

    @Test
    public void aSliderAtZeroGivesZero() {
        assertEquals(0, dp.vOEy);
        assertEquals(0, dp.vOEz);
        Scrollbar bz = (Scrollbar) find((Container) find(a, "SBz"), "Posuvnik");
        bz.setValue(0);
        Button b = (Button) find(a, "Butt41");
        b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, "Start"));
        assertEquals(0, bz.getValue());
        assertEquals(0, dp.vOBz);
        // no field but E along x: the electron runs straight along -x
        int[] r = path(dp, 0x0000ff);
        // minY and maxY both 0 mean every blue pixel lies on the centre row.
        assertEquals(0, r[2]);
        assertEquals(0, r[3]);
        assertTrue(r[0] < -100);
    }

    @Test
    public void massRatioAndStepOutOfRangeAreReset() {
        TextField m = (TextField) find(a, "TextField21"), st = (TextField) find(a, "TextField411");
        enter("TextField21", "5");
        assertEquals(5, dp.vOm);
        enter("TextField21", "abc");
        // A non-number and the out-of-range 25 both put back 1 in the field and the panel.
        assertEquals("1", m.getText());
        assertEquals(1, dp.vOm);
        enter("TextField21", "25");
        assertEquals("1", m.getText());
        assertEquals(1, dp.vOm);
        enter("TextField411", "200");
        assertEquals(200, dp.step);
        enter("TextField411", "0");
        // 0 is below the allowed range, so field and panel fall back to 10000.
        assertEquals("10000", st.getText());
        assertEquals(10000, dp.step);
    }
}
