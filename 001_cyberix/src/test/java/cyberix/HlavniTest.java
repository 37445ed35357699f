/*
 * Runs the cyberix.Hlavni applet in an AppletFrame loaded by reflection and checks its animation.
 * The simulation time must advance, and a Loop built from the two chosen planets must record a
 * drawn point. The Sun and the moving planets must show in PanelLeft, and stop and start must end
 * and restart the animator thread. The remaining tests call Vec3D, Plane, Line and Planet directly
 * to check an orbit normal, heights over the ecliptic and a resized line.
 */
package cyberix;

import static org.junit.Assert.*;

import geometry.Line;
import geometry.Plane;
import geometry.Vec3D;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.ItemEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class HlavniTest {
    @Test
    public void timeRunsAndTheChosenPlanetsDrawTheirLoop() throws Exception {
        // AppletFrame sits in the default package, which a named package reaches only by reflection
        Class<?> c = Class.forName("AppletFrame");
        // The String[] is cast to Object, so newInstance passes it as the one constructor argument
        // instead of spreading it as varargs.
        Frame f = (Frame) c.getConstructor(String[].class).newInstance((Object) new String[] {"cyberix.Hlavni", "730", "460"});
        Hlavni h = (Hlavni) c.getField("applet").get(f);
        try {
            long t0 = h.ss.Time;
            // Choice.select does not notify item listeners, so an ITEM_STATE_CHANGED event is
            // dispatched by hand for each Choice.
            h.choice1.select("Earth");
            h.choice1.dispatchEvent(new ItemEvent(h.choice1, ItemEvent.ITEM_STATE_CHANGED, "Earth", ItemEvent.SELECTED));
            h.choice2.select("Mars");
            h.choice2.dispatchEvent(new ItemEvent(h.choice2, ItemEvent.ITEM_STATE_CHANGED, "Mars", ItemEvent.SELECTED));
            Loop l = h.CurrentLoop;
            assertSame(h.Earth, l.a);
            assertSame(h.Mars, l.b);
            // oldcoord stays null until the loop has drawn a point, and up to five seconds are
            // allowed for that.
            long end = System.currentTimeMillis() + 5000;
            while (l.oldcoord == null && System.currentTimeMillis() < end) Thread.sleep(50);
            assertNotNull("a loop point is drawn", l.oldcoord);
            assertTrue("time runs", h.ss.Time > t0);
            assertFalse(Double.isNaN(l.oldcoord.y));
        } finally {
            h.stop();
            f.dispose();
        }
    }

    @Test
    public void theSunAndMovingPlanetsAreDrawnInTheSolarSystemPanel() throws Exception {
        Class<?> c = Class.forName("AppletFrame");
        Frame f = (Frame) c.getConstructor(String[].class).newInstance((Object) new String[] {"cyberix.Hlavni", "730", "460"});
        Hlavni h = (Hlavni) c.getField("applet").get(f);
        try {
            Thread.sleep(1000);
            Robot r = new Robot();
            // Captures the panel's screen area after one second. The Sun is looked for as pure
            // yellow in a 9 by 9 square around the centre, which tolerates a centre off by a few
            // pixels.
            Rectangle p = new Rectangle(h.PanelLeft.getLocationOnScreen(), h.PanelLeft.getSize());
            BufferedImage a = r.createScreenCapture(p);
            boolean sun = false;
            for (int x = -4; x <= 4; x++)
                for (int y = -4; y <= 4; y++)
                    sun |= new Color(a.getRGB(p.width / 2 + x, p.height / 2 + y)).equals(Color.yellow);
            assertTrue("the Sun is drawn at the panel's centre", sun);
            Thread.sleep(500);
            // Any pixel that differs between two captures taken half a second apart counts as
            // motion.
            BufferedImage b = r.createScreenCapture(p);
            boolean moved = false;
            for (int x = 0; x < p.width; x++)
                for (int y = 0; y < p.height; y++)
                    moved |= a.getRGB(x, y) != b.getRGB(x, y);
            assertTrue("the planets move", moved);
        } finally {
            h.stop();
            f.dispose();
        }
    }

    @Test
    public void stopEndsTheAnimationThreadAndStartRunsANewOne() throws Exception {
        Class<?> c = Class.forName("AppletFrame");
        Frame f = (Frame) c.getConstructor(String[].class).newInstance((Object) new String[] {"cyberix.Hlavni", "730", "460"});
        Hlavni h = (Hlavni) c.getField("applet").get(f);
        try {
            // The thread is kept in a local, so the join after stop waits on the very thread that
            // was running.
            Thread t = h.animator;
            h.stop();
            t.join(5000);
            assertFalse("stop ends the animation thread", t.isAlive());
            h.start();
            // Time is sampled after start and polled every 50 ms, for up to five seconds, until it
            // changes.
            long t0 = h.ss.Time, end = System.currentTimeMillis() + 5000;
            while (h.ss.Time == t0 && System.currentTimeMillis() < end) Thread.sleep(50);
            assertTrue("start runs it again", h.ss.Time > t0);
        } finally {
            h.stop();
            f.dispose();
        }
    }

    @Test
    public void normalOfAnInclinedAndAFlatOrbit() {
        // Vector (2, 0, 0) with 30 gives (0, -1, √3), which is -2·sin 30° and 2·cos 30°. With 0,
        // the y part vanishes and z is 2.
        Vec3D n = new Vec3D(2, 0, 0).normal(30);
        assertEquals(0, n.x, 1e-12);
        assertEquals(-1, n.y, 1e-12);
        assertEquals(Math.sqrt(3), n.z, 1e-12);
        n = new Vec3D(2, 0, 0).normal(0);
        assertEquals(0, n.y, 1e-12);
        assertEquals(2, n.z, 1e-12);
    }

    @Test
    public void heightOverTheEclipticFollowsTheInclination() {
        // the orbit's centre at the panel's centre, as Hlavni places it
        Point2D.Double o = new Point2D.Double(160, 160);
        Planet mars = new Planet("Mars", 227.9, 24.11, 10, o);
        // draw is what updates coord and h here, so it runs on a throwaway 1 by 1 image.
        mars.setTimeFi(90);
        mars.draw(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics());
        // h must be the offset from the centre line times tan 10°. Earth, with inclination 0, has
        // height 0 at any point, and so does a plane built on the normal of the zero vector.
        assertEquals((mars.coord.y - 160) * Math.tan(Math.toRadians(10)), mars.h, 1e-9);
        assertEquals(0, new Planet("Earth", 149.6, 29.77, 0, o).Pl.countPoint(50, 80), 0);
        assertEquals("the Sun (radius 0) has height 0", 0, new Plane(new Vec3D(0, 0, 0).normal(7), 0).countPoint(50, 80), 0);
    }

    @Test
    public void aResizedLineReachesFurther() {
        // The line from (1, 2) to (4, 6) has step (3, 4). resize(2) doubles it, so parameter 1
        // reaches (1+6, 2+8) = (7, 10).
        Line l = new Line(new Point2D.Double(1, 2), new Point2D.Double(4, 6));
        l.resize(2);
        assertEquals(new Point2D.Double(7, 10), l.countPoint2D(1));
    }
}
