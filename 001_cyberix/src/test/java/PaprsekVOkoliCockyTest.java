/*
 * Drives the PaprsekVOkoliCocky applet. mass moves slider s and fires its event on the event
 * thread; drag sends a synthetic press and a series of drags to a component. The tests press Start
 * and check both sources' pole arrays. The asserts read pole[0][0] as the starting x, pole[2][299]
 * as an x further right, and pole[3][299] as a height. Further tests check the mass range the
 * slider gives Hmotnost, and drag the body and a source past the left edge and back.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseEvent;
import org.junit.Test;

public class PaprsekVOkoliCockyTest {
    static void mass(PaprsekVOkoliCocky p, int value) throws Exception {
        EventQueue.invokeAndWait(() -> {
            p.s.setValue(value);
            // getValue passes the value setValue actually kept, so the event matches the slider.
            p.s.dispatchEvent(new AdjustmentEvent(p.s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, p.s.getValue()));
        });
    }

    @Test
    public void startTracesBothRaysThatBendMoreWithMoreMass() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"PaprsekVOkoliCocky", "600", "300"});
        try {
            PaprsekVOkoliCocky p = (PaprsekVOkoliCocky) f.applet;
            EventQueue.invokeAndWait(() -> p.bstart.dispatchEvent(new ActionEvent(p.bstart, ActionEvent.ACTION_PERFORMED, "Start")));
            for (ZdrojPaprsku z : new ZdrojPaprsku[] {p.zdroje[0], p.zdroje[1]}) {
                assertEquals("the ray starts at its source", z.getLocation().x + z.rozmer / 2, z.pole[0][0]);
                assertTrue("and runs to the right", z.pole[2][299] > 300);
            }
            // the upper ray passes above the body and is pulled down, the lower one up
            int up = p.zdroje[0].pole[3][299], down = p.zdroje[1].pole[3][299];
            mass(p, 0);
            int up0 = p.zdroje[0].pole[3][299], down0 = p.zdroje[1].pole[3][299];
            mass(p, 100);
            assertTrue(up0 < up && up < p.zdroje[0].pole[3][299]);
            assertTrue(down0 > down && down > p.zdroje[1].pole[3][299]);
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }

    @Test
    public void massScrollbarReachesOneAndAHalfTimesTenToThe34Kg() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"PaprsekVOkoliCocky", "600", "300"});
        try {
            PaprsekVOkoliCocky p = (PaprsekVOkoliCocky) f.applet;
            mass(p, p.s.getMaximum());
            // Both limits are checked within 1e20: 1.5e34 at the maximum and 0.5e34 at the
            // minimum.
            assertEquals(1.5e34, p.Hmotnost, 1e20);
            mass(p, p.s.getMinimum());
            assertEquals(0.5e34, p.Hmotnost, 1e20);
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }

    /** presses c at its point (6,6), then drags it by each dx in turn, all on the event thread */
    static void drag(Component c, int... dxs) throws Exception {
        EventQueue.invokeAndWait(() -> {
            // The move and press at (6, 6) come before the drags, in the order a real mouse sends
            // them.
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_MOVED, 0, 0, 6, 6, 0, false));
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, 6, 6, 1, false));
            int x0 = c.getX();
            for (int dx : dxs)
                c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, x0 + dx - c.getX() + 6, 6, 1, false));
        });
    }

    @Test
    public void bodyAndSourceDraggedPastTheLeftEdgeAndBackFollowTheMouse() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"PaprsekVOkoliCocky", "600", "300"});
        try {
            PaprsekVOkoliCocky p = (PaprsekVOkoliCocky) f.applet;
            drag(p.Teleso, -200, -200, -100);
            // The final x must be 55 whatever happened at -200, so the body must follow the
            // pointer back without keeping an offset.
            assertEquals(55, p.Teleso.getX());
            drag(p.zdroje[0], -100, -100, -30);
            assertEquals(30, p.zdroje[0].getX());
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }
}
