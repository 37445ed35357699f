/*
 * Drives the grav applet inside an AppletFrame and samples its shared fields over time. One test
 * reads the body's x2 position across half-second sleeps, then pauses the applet and checks that
 * the position and the status line hold still. The other test calls stop and joins both worker
 * threads. Each test disposes the frame in finally, so a failing assert does not leave a window
 * open.
 */
import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import org.junit.Test;

public class GravTest {
    @Test
    public void bodyMovesWhileRunningAndStopsWhilePaused() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"grav", "680", "470"});
        try {
            grav g = (grav) f.applet;
            Thread.sleep(500);
            double a = g.sim.d_body.pos.x2;
            Thread.sleep(500);
            assertNotEquals("the body moves while running", a, g.sim.d_body.pos.x2, 0);

            // The event carries the "Pause..." command, so the button's listeners run as for a
            // real click. The 300 ms sleep lets a step already in progress finish before b is
            // sampled.
            g.pan.bf.pause_b.dispatchEvent(new ActionEvent(g.pan.bf.pause_b, ActionEvent.ACTION_PERFORMED, "Pause..."));
            Thread.sleep(300);
            double b = g.sim.d_body.pos.x2;
            Thread.sleep(500);
            assertEquals("the body stands while paused", b, g.sim.d_body.pos.x2, 0);
            assertEquals("Status: Paused...", g.stl.status.getText());
        } finally {
            f.dispose();
        }
    }

    @Test
    public void stopEndsTheClockAndSimulationThreads() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"grav", "680", "470"});
        try {
            grav g = (grav) f.applet;
            g.stop();
            // Each join is bounded at 5 s, so a thread that keeps running fails the asserts below
            // instead of hanging the test.
            g.clk_thread.join(5000);
            g.sim_thread.join(5000);
            assertFalse(g.clk_thread.isAlive());
            assertFalse(g.sim_thread.isAlive());
        } finally {
            f.dispose();
        }
    }
}
