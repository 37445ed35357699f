/*
 * Opens the Constellations applet in an AppletFrame with given parameters and checks the data it
 * loads, where it projects a star, and how its scrollbars and buttons change the view. open waits
 * up to 10 s for numlines to become non-zero before any check. find walks the component tree
 * depth-first to reach a component of a given class. Each test stops the applet and disposes the
 * frame in finally, so a failed assertion leaves no window open.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class ConstellationsTest {
    static Constellations open(AppletFrame f) throws Exception {
        Constellations c = (Constellations) f.applet;
        long end = System.currentTimeMillis() + 10000;
        while (c.numlines == 0 && System.currentTimeMillis() < end)
            Thread.sleep(50);
        return c;
    }

    static Component find(Container p, Class<?> cls, int n) {
        for (Component k : p.getComponents()) {
            // n is passed by value, so matches counted inside a nested container do not lower the
            // count seen by later siblings.
            if (cls.isInstance(k) && n-- == 0)
                return k;
            if (k instanceof Container) {
                Component r = find((Container) k, cls, n);
                if (r != null)
                    return r;
            }
        }
        return null;
    }

    @Test
    public void chartLoadsTheFilesAndProjectsRigel() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"Constellations", "500", "500", "ra=5.8", "dec=-5", "angle=60", "altlines=1"});
        try {
            Constellations c = open(f);
            long end = System.currentTimeMillis() + 10000;
            // With altlines=1 a second line set is loaded, and the test waits for that count too.
            while (c.altnumlines == 0 && System.currentTimeMillis() < end)
                Thread.sleep(50);
            // The first star list holds 171 of the 257 stars, and all 257 are in use at the start.
            assertEquals(257, c.numstars);
            assertEquals(171, c.starlists[0]);
            assertEquals(257, c.usestars);
            assertEquals(143, c.numlines);
            assertEquals(191, c.altnumlines);
            assertEquals(19, c.numconst);
            assertEquals("Orion", c.constnames[0]);
            assertEquals("Canis Major", c.constnames[2]);

            // Rigel, 5h14m32s -8°12', on a gnomonic view centred on 5.8 h, -5°, east to the left
            SkyWidget w = (SkyWidget) find(c, SkyWidget.class, 0);
            BufferedImage img = new BufferedImage(w.getWidth(), w.getHeight(), BufferedImage.TYPE_INT_RGB);
            w.paintSky(img.getGraphics());
            // Rigel sits at 1.37243 rad of right ascension (5h14m32s) and -0.14315 rad of
            // declination. a is its right ascension less the centre's 5.8 h. den is the cosine of
            // its angular distance from the centre, as in a gnomonic projection.
            double a = 1.37243 - 5.8 * Math.PI / 12, d = -0.14315, d0 = -5 * Math.PI / 180;
            double den = Math.sin(d0) * Math.sin(d) + Math.cos(d0) * Math.cos(d) * Math.cos(a);
            // With angle=60 the half field is 30 degrees, so a point 30 degrees off centre lands
            // at the smaller half side of the widget.
            double scale = Math.min(w.getWidth() / 2, w.getHeight() / 2) / Math.tan(Math.PI / 6);
            // x is negated so that east is on the left, and y is negated because screen y grows
            // downward.
            int x = (int) (-scale * Math.cos(d) * Math.sin(a) / den) + w.getWidth() / 2;
            int y = (int) (-scale * (Math.cos(d0) * Math.sin(d) - Math.sin(d0) * Math.cos(d) * Math.cos(a)) / den) + w.getHeight() / 2;
            assertTrue("Rigel lies right of and below the centre", x > w.getWidth() / 2 + 20 && y > w.getHeight() / 2);
            assertEquals("Rigel drawn white", 0xffffff, img.getRGB(x, y) & 0xffffff);
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }

    static void scroll(Scrollbar s, int v) {
        s.setValue(v);
        // setValue fires nothing, so the adjustment event is dispatched by hand. getValue supplies
        // the value after the bar has clamped it to its range.
        s.dispatchEvent(new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, s.getValue()));
    }

    @Test
    public void scrollbarsReachBothPolesAndZeroHours() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"Constellations", "500", "500", "ra=1", "dec=-80", "angle=60"});
        try {
            Constellations c = open(f);
            Scrollbar v = (Scrollbar) find(c, Scrollbar.class, 0), h = (Scrollbar) find(c, Scrollbar.class, 1);
            assertEquals(Scrollbar.VERTICAL, v.getOrientation());
            // The vertical bar holds minus the declination, so dec=-80 shows as 80, its maximum
            // gives -90 and its minimum +90. ra=1 h is 15 degrees, which shows as 345 = 360 - 15.
            assertEquals("the start value is kept in the bar", 80, v.getValue());
            assertEquals(345, h.getValue());
            scroll(v, v.getMaximum());
            assertEquals("south pole", -90, c.dec * 180 / Math.PI, 1e-9);
            scroll(v, v.getMinimum());
            assertEquals("north pole", 90, c.dec * 180 / Math.PI, 1e-9);
            scroll(h, h.getMaximum());
            assertEquals("0 h", 0, c.ra, 1e-9);
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }

    static void press(Button b) {
        b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    @Test
    public void fewerAndMoreStarsRemoveAndAddPartTwo() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"Constellations", "500", "500"});
        try {
            Constellations c = open(f);
            // The first button adds stars and the second removes them, and the button that can do
            // no more is labelled "--". Fewer drops to the 171 stars of the first list, and
            // pressing it again changes nothing.
            Button more = (Button) find(c, Button.class, 0), fewer = (Button) find(c, Button.class, 1);
            assertEquals(257, c.usestars);
            assertEquals("--", more.getLabel());
            press(fewer);
            assertEquals(171, c.usestars);
            assertEquals("--", fewer.getLabel());
            press(fewer);
            assertEquals(171, c.usestars);
            press(more);
            assertEquals(257, c.usestars);
            assertEquals("--", more.getLabel());
            assertEquals("Fewer Stars", fewer.getLabel());
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }
}
