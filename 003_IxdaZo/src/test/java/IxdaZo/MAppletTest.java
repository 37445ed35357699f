/*
 * Checks the IxdaZo MApplet and its GraphCanvas, reading private fields and calling private
 * methods of GraphCanvas by reflection. The first test waits for the canvas to compute va, moves
 * the induction scrollbar and expects va to be recomputed, then checks that destroy ends the
 * thread held in rep. The second test paints a standalone GraphCanvas for two values of DE.T with
 * fixed DE settings. It checks va and vc, and checks that slow, alf and fast keep their order over
 * a full turn of angles.
 */
package IxdaZo;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.Test;

public class MAppletTest {
    static double get(GraphCanvas gc, String name) throws Exception {
        Field f = GraphCanvas.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.getDouble(gc);
    }

    static double call(GraphCanvas gc, String name, Object... args) throws Exception {
        // slow and fast are looked up with no parameters, and every other name with one double. A
        // null result, as from a void method, becomes 0.
        Method m = name.equals("slow") || name.equals("fast") ? GraphCanvas.class.getDeclaredMethod(name)
            : GraphCanvas.class.getDeclaredMethod(name, double.class);
        m.setAccessible(true);
        Object r = m.invoke(gc, args);
        return r == null ? 0 : (Double) r;
    }

    @Test
    public void movingTheInductionSliderRedrawsTheDiagramUntilDestroy() throws Exception {
        // AppletFrame is in the default package, which a named package cannot import
        Frame f = (Frame) Class.forName("AppletFrame").getConstructor(String[].class)
            .newInstance((Object) new String[] {"IxdaZo.MApplet", "640", "490"});
        MApplet a = (MApplet) f.getClass().getField("applet").get(f);
        try {
            long end = System.currentTimeMillis() + 5000;
            while (get(MApplet.GC, "va") == 0 && System.currentTimeMillis() < end) Thread.sleep(50);
            assertEquals(2.09e6, get(MApplet.GC, "va"), 1e4);
            Thread.sleep(500);

            Scrollbar s = a.CP.scrollbar1;
            // At 900, the label must read 9.0E-4 T, and va must rise from about 2.09e6 to 3.762e6.
            s.setValue(900);
            s.dispatchEvent(new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 900));
            assertEquals("9.0E-4 T", a.CP.label2.getText());
            end = System.currentTimeMillis() + 5000;
            while (get(MApplet.GC, "va") < 3e6 && System.currentTimeMillis() < end) Thread.sleep(50);
            assertEquals("the diagram is redrawn with the new Alfven speed", 3.762e6, get(MApplet.GC, "va"), 1e4);

            Field rep = GraphCanvas.class.getDeclaredField("rep");
            rep.setAccessible(true);
            Thread t = (Thread) rep.get(MApplet.GC);
            a.destroy();
            t.join(5000);
            assertFalse("destroy ends the repaint thread", t.isAlive());
        } finally {
            a.stop();
            f.dispose();
        }
    }

    @Test
    public void speedsAndTheirOrder() throws Exception {
        GraphCanvas gc = new GraphCanvas();
        Graphics g = new BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB).getGraphics();
        // DE's fields are set through the class, so these settings are shared by every canvas in
        // the same run.
        DE.zoom = 40 * DE.zoom_exp;
        DE.B = 1e-3;
        DE.n = 1e9;
        for (double t : new double[] {1e5, 5e5}) {  // sound speed below, then above the Alfven speed
            DE.T = t;
            gc.paint(g);
            assertEquals(2.9557e7, get(gc, "va"), 1e3);
            assertEquals(t == 1e5 ? 1.2311e6 : 2.7528e6, get(gc, "vc"), 1e2);
            // At each angle in 5° steps, pom runs before the argument-free slow and fast. The 1e-6
            // allowance covers rounding.
            for (int i = 0; i < 360; i += 5) {
                double fi = Math.toRadians(i);
                call(gc, "pom", fi);
                double alf = Math.abs(call(gc, "alf", fi));
                assertTrue("slow <= Alfven at " + i, call(gc, "slow") <= alf + 1e-6);
                assertTrue("Alfven <= fast at " + i, alf <= call(gc, "fast") + 1e-6);
            }
        }
    }
}
