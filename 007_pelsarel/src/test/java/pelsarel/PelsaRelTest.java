/*
 * Launches the applet at 500 by 420 through reflection and drives it with synthetic AWT events.
 * act and slide reproduce a press or a slider move, both of which end in a recomputation. electron
 * paints the panel and sums up where the blue path lies around the panel centre. Each test stops
 * the applet and disposes the frame afterward.
 */
package pelsarel;

import static org.junit.Assert.*;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PelsaRelTest {
    Frame f;
    PelsaRel a;

    @Before
    public void startApplet() throws Exception {
        // AppletFrame sits in the default package, out of reach of an import
        f = (Frame) Class.forName("AppletFrame").getConstructor(String[].class)
            .newInstance((Object) new String[] {"pelsarel.PelsaRel", "500", "420"});
        a = (PelsaRel) f.getComponent(0);
    }

    @After
    public void close() {
        a.stop();
        f.dispose();
    }

    void act(Component c) {
        c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, ""));
    }

    void slide(Scrollbar s, int v) {
        s.setValue(v);
        // setValue alone fires no adjustment event, so one carrying the same value is dispatched
        // to reach the listener.
        s.dispatchEvent(new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, v));
    }

    /** distances of the electron's (blue) pixels from the dipole: min, max; and the quadrants reached */
    int[] electron() {
        BufferedImage img = new BufferedImage(a.dp.getWidth(), a.dp.getHeight(), BufferedImage.TYPE_INT_RGB);
        a.dp.paint(img.getGraphics());
        int[] r = {9999, 0, 0};
        for (int x = 0; x < img.getWidth(); x++)
            for (int y = 0; y < img.getHeight(); y++)
                if ((img.getRGB(x, y) & 0xffffff) == 0x0000ff) {
                    // d is the whole-pixel distance from the centre: u = 30, v = 40 gives 50.
                    int u = x - img.getWidth() / 2, v = y - img.getHeight() / 2, d = (int) Math.hypot(u, v);
                    r[0] = Math.min(r[0], d);
                    r[1] = Math.max(r[1], d);
                    // The bit index adds 1 for the left half and 2 for the upper half: bit 0 is
                    // lower right, 1 lower left, 2 upper right, 3 upper left.
                    r[2] |= 1 << ((u < 0 ? 1 : 0) + (v < 0 ? 2 : 0));
                }
        return r;
    }

    @Test
    public void electronGyratesRoundTheDipoleAndRunsStraightWithoutMoment() {
        // starts at x = 10 units = 50 px at zoom 5
        int[] r = electron();
        assertTrue("bounded near its start radius: " + r[0] + ".." + r[1], r[0] > 25 && r[1] < 90);
        // (r[2] & 3) == 3 means the path reached both lower quadrants, left and right of the
        // centre.
        assertTrue("drifts round the dipole", (r[2] & 3) == 3);
        slide(a.sMI, 50);
        int[] tight = electron();
        assertTrue("a larger moment tightens the loops", tight[1] - tight[0] < r[1] - r[0]);
        slide(a.sMI, 0);
        assertTrue("no moment: straight out of the panel", electron()[1] > 140);
    }

    @Test
    public void controlsReachThePanel() {
        a.sp1.setTextX("-7");
        a.sp1.setTextZ("3");
        a.sp2.setState(false);
        a.sVz.setVal(-40);
        act(a.butt);
        assertEquals(-7, a.dp.p1x);
        assertEquals(3, a.dp.p1z);
        assertFalse(a.dp.p2);
        assertEquals(40, a.dp.vOVz);
        slide(a.sZoom, 20);
        assertEquals(2.0, a.dp.zoom, 0);
        Checkbox zx = a.ch3;
        zx.setState(true);
        zx.dispatchEvent(new ItemEvent(zx, ItemEvent.ITEM_STATE_CHANGED, zx, ItemEvent.SELECTED));
        assertEquals(2, a.dp.getProjekce());
    }

    @Test
    public void massRatioAndStepOutOfRangeAreReset() {
        a.tfM.setText("20");
        act(a.tfM);
        assertEquals(20, a.dp.vOm);
        a.tfM.setText("21");
        a.tfStep.setText("x");
        // Only tfStep fires, yet tfM is reset too, because each action rechecks both fields.
        act(a.tfStep);
        assertEquals("1", a.tfM.getText());
        assertEquals(1, a.dp.vOm);
        assertEquals("50000", a.tfStep.getText());
        assertEquals(50000, a.dp.step);
    }
}
