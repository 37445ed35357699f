/*
 * Runs the PhyWaterSim applet and checks that an enabled wave moves the cork, and that time keeps
 * running after stop and start. click sends a mouse click on the Swing event thread. corkRange
 * samples the water surface point under the cork twenty times, 100 ms apart, and returns the
 * maximum minus the minimum. The wave settings are made through Swing calls and read back from
 * water.getWave(1).
 */
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class PhyWaterSimTest {
    static void click(JComponent c, int x) throws Exception {
        SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, 1, false)));
    }

    /** how far the water surface at the cork moves up and down within about two seconds */
    static int corkRange(PhyWaterSim w) throws Exception {
        int min = 1000, max = -1000;
        for (int i = 0; i < 20; i++) {
            // ypoints is indexed at corkPos + 400, so a cork at 200 reads point 600.
            int y = w.water.m_Body.ypoints[w.corkPos + 400];
            min = Math.min(min, y);
            max = Math.max(max, y);
            Thread.sleep(100);
        }
        return max - min;
    }

    @Test
    public void anEnabledWaveMovesTheCork() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"PhyWaterSim", "800", "500"});
        try {
            PhyWaterSim w = (PhyWaterSim) f.applet;
            click(w.Draw, 200);
            assertEquals(200, w.corkPos);
            assertEquals("still water", 0, corkRange(w));

            SwingUtilities.invokeAndWait(() -> {
                w.cbWave.setSelectedIndex(1);
                w.sWavelength.setValue(300);
                w.sFrequency.setValue(10);
                w.sAmplitude.setValue(20);
                w.bEnable.doClick();
            });
            // After doClick on the event thread, a synthetic click at x 5 is also dispatched to
            // bEnable. The asserts then expect wave 1 active and labelled enabled.
            click(w.bEnable, 5);
            Wave v = w.water.getWave(1);
            assertTrue(v.m_Active);
            assertEquals(300, v.m_Wavelength);
            assertEquals(10, v.m_Frequency);
            assertEquals(20, v.m_Amplitude);
            assertEquals("Wave 1 [enabled]", w.cbWave.getSelectedItem());
            assertTrue("the cork rides the wave", corkRange(w) > 5);

            SwingUtilities.invokeAndWait(() -> w.cDepth.doClick());
            // Clicking cDepth must turn shallow on and enable the depth slider.
            assertTrue("Water depth shows the bottom", w.water.shallow && w.sDepth.isEnabled());
        } finally {
            f.dispose();
        }
    }

    @Test
    public void theSimulationGoesOnWhenThePageIsVisitedAgain() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"PhyWaterSim", "800", "500"});
        try {
            PhyWaterSim w = (PhyWaterSim) f.applet;
            w.stop();
            w.start();
            double t = w.time;
            // Waits up to 3 s for time to change after the stop and start.
            for (long end = System.currentTimeMillis() + 3000; w.time == t && System.currentTimeMillis() < end; )
                Thread.sleep(20);
            assertTrue("time runs again", w.time > t);
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }
}
