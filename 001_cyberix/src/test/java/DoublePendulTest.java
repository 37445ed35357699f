/*
 * Runs the double pendulum applet in an AppletFrame and reaches DoublePendul's private fields by
 * reflection to drive its buttons and text fields. A default uncaught exception handler collects
 * errors from every thread, so a clean start can be asserted. run polls the physics object's time
 * and reads both angles from the test thread. It keeps a sample only when the time did not change
 * during the read, so each {t, alpha, beta} belongs to one step. The tests compare the sampled
 * swings, periods and field texts with expected physics and input rules.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import nl.telsatro.Engine3D.TPendulum;
import nl.telsatro.Engine3D.TVector3D;
import nl.telsatro.Engine3D.TickTimer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DoublePendulTest {
    private AppletFrame f;
    private TPhysCalcs p;
    private final List<Throwable> thrown = new Vector<>();

    @Before
    public void start() throws Exception {
        // The handler is set before the frame is built, so exceptions from init and start are
        // caught too. It applies to the whole JVM and stays set after the test.
        Thread.setDefaultUncaughtExceptionHandler((th, e) -> thrown.add(e));
        f = new AppletFrame(new String[] {"DoublePendul", "950", "600"});
        p = (TPhysCalcs) get("PhysCalcs");
    }

    @After
    public void end() throws Exception {
        ((TickTimer) get("timer")).stop(); // ends the timer and physics threads, as Reset does
        // The physics object is stopped before the applet, then the window is disposed.
        p.stop();
        f.applet.stop();
        f.dispose();
    }

    private Object get(String name) throws Exception {
        // getDeclaredField sees only fields declared in DoublePendul itself.
        Field fd = DoublePendul.class.getDeclaredField(name);
        fd.setAccessible(true);
        return fd.get(f.applet);
    }

    private void press(String button) throws Exception {
        Button b = (Button) get(button);
        b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    private String enter(String field, String text) throws Exception {
        TextField t = (TextField) get(field);
        t.setText(text);
        // The event stands in for Enter. The text is read back after the handler, which may have
        // rewritten it, for example to revert a refused value.
        t.dispatchEvent(new ActionEvent(t, ActionEvent.ACTION_PERFORMED, text));
        return t.getText();
    }

    /** alpha and beta in degrees, from the pick points as run() measures them */
    private double[] angles() {
        TVector3D a = p.Pendul1.getPickPoint(0), b = p.Pendul2.getPickPoint(0);
        // The pivots are at x = -q and +q, so each angle is atan of the pick point's horizontal
        // offset from its pivot over its vertical coordinate.
        double q = p.HEIGHTPENDUL * 0.25;
        return new double[] {Math.toDegrees(Math.atan(-(a.x + q) / a.y)), Math.toDegrees(Math.atan(-(b.x - q) / b.y))};
    }

    /** Samples {t, alpha, beta} once per frame until the simulated time reaches until. */
    private List<double[]> run(double until) throws Exception {
        List<double[]> s = new ArrayList<>();
        // Starting at -1 makes the first time read count as new, since simulated time starts at 0.
        double last = -1;
        long deadline = System.currentTimeMillis() + 20000;
        while (last < until && System.currentTimeMillis() < deadline) {
            double t = p.t;
            if (t == last) { Thread.sleep(2); continue; }
            // The angles are read 8 ms into a step, and the sample is dropped if p.t has moved
            // since, because the pendulums may then be mid-update.
            Thread.sleep(8);
            double[] a = angles();
            if (p.t == t) s.add(new double[] {t, a[0], a[1]});
            last = t;
        }
        // The test fails if the simulated time does not reach until within 20 s of wall time.
        assertTrue("the simulation runs", last >= until);
        return s;
    }

    private static double max(List<double[]> s, int i, double from, double to) {
        // This returns the largest absolute angle over samples with from <= t <= to, or 0 when
        // there are none.
        double m = 0;
        for (double[] x : s) if (x[0] >= from && x[0] <= to) m = Math.max(m, Math.abs(x[i]));
        return m;
    }

    @Test
    public void energyPassesFromBlueToRedThroughTheSpringOnly() throws Exception {
        // thrown must be empty, printed as "[]", half a second after start.
        Thread.sleep(500);
        assertEquals("the start throws nothing", "[]", thrown.toString());
        press("PlayPauseButton");
        List<double[]> s = run(5);
        // Blue (alpha) starts swinging. Within 5 s red (beta) exceeds 25 degrees while blue stays
        // under 8 degrees between 4.0 and 4.8 s, so the energy has moved over.
        assertTrue("red takes over the swing", max(s, 2, 0, 5) > 25);
        assertTrue("blue is near rest after about 4.4 s", max(s, 1, 4.0, 4.8) < 8);
        press("PlayPauseButton");
        // With k = 0 the pendulums are uncoupled: red stays at 0 within 1e-6 and blue keeps more
        // than 25 degrees.
        assertEquals("0", enter("textFK", "0"));
        press("PlayPauseButton");
        s = run(5);
        assertEquals("red stays still with k = 0", 0, max(s, 2, 0, 5), 1e-6);
        assertTrue("blue keeps its swing", max(s, 1, 4.0, 4.8) > 25);
    }

    /** time from the first to the third zero crossing of alpha */
    private double period(String beta0) throws Exception {
        enter("textFbeta0", beta0);
        press("PlayPauseButton");
        List<double[]> s = run(2.5);
        press("PlayPauseButton");
        List<Double> c = new ArrayList<>();
        for (int i = 1; i < s.size(); i++) {
            double[] a = s.get(i - 1), b = s.get(i);
            // A sign change between two samples is located by linear interpolation. For example,
            // alpha 2 at t = 1.00 and -1 at t = 1.03 gives 1.00 + 0.03 * 2/3 = 1.02.
            if (a[1] * b[1] < 0) c.add(a[0] + (b[0] - a[0]) * a[1] / (a[1] - b[1]));
        }
        // alpha crosses zero twice per period, so the first to third crossing spans one period. At
        // least three crossings are needed within 2.5 s.
        return c.get(2) - c.get(0);
    }

    @Test
    public void inPhaseAndOppositePhasePeriods() throws Exception {
        // beta0 = 30 swings both pendulums in phase with a period near 1.64 s, and -30 swings them
        // opposite with one near 1.38 s, each within 0.05 s.
        assertEquals("in phase", 1.64, period("30"), 0.05);
        assertEquals("opposite phase", 1.38, period("-30"), 0.05);
    }

    @Test
    public void fieldsRefuseOutOfRangeValues() throws Exception {
        // Refused values revert to the stored one: alpha0 95 gives 30.0, beta0 -90 gives 0, mass 0
        // gives 1.00, k -1 stays 0 and length 2.5 gives 1.00. Length 0.4 is accepted, which moves
        // C to 0.20, and C = 0.5 is then refused.
        assertEquals("30.0", enter("textFalpha0", "95"));
        assertEquals("0", enter("textFbeta0", "-90"));
        assertEquals("1.00", enter("textFMass", "0"));
        assertEquals("0", enter("textFK", "0"));
        assertEquals("0", enter("textFK", "-1"));
        assertEquals("1.00", enter("textFLength", "2.5"));
        assertEquals("0.40", enter("textFLength", "0.4"));
        assertEquals("C moves to half a shorter length", "0.20", ((TextField) get("textFC")).getText());
        assertEquals("0.20", enter("textFC", "0.5"));
    }

    @Test
    public void resetWhilePausedEndsTheOldTimerAndPlayResumesTheNewOne() throws Exception {
        TickTimer timer = (TickTimer) get("timer");
        press("PlayPauseButton");
        run(0.5);
        press("PlayPauseButton");
        Thread.sleep(300);
        double t = p.t;
        Thread.sleep(300);
        assertEquals("pause freezes", t, p.t, 0);
        Thread old = timer.timerThread;
        press("ResetButton");
        old.join(2000);
        assertFalse("stop ends the waiting timer thread", old.isAlive());
        assertEquals("reset", 0, p.t, 0);
        press("PlayPauseButton");
        run(0.5);
        press("PlayPauseButton");
        Thread.sleep(300);
        press("PlayPauseButton");
        run(p.t + 1);
    }

    @Test
    public void scopeKeepsAHeightForSmallAngles() throws Exception {
        // A 2 degree start angle is painted into a 300 by 250 image. Counting the rows that hold
        // any light gray pixel shows whether the grid still spans more than 100 rows.
        enter("textFalpha0", "2");
        BufferedImage im = new BufferedImage(300, 250, BufferedImage.TYPE_INT_RGB);
        Graphics g = im.getGraphics();
        p.Oscilloscope.paint(g);
        int rows = 0;
        for (int y = 0; y < 250; y++)
            for (int x = 0; x < 300; x++)
                if (im.getRGB(x, y) == Color.lightGray.getRGB()) { rows++; break; }
        assertTrue("the grid spans the scope, " + rows + " rows", rows > 100);
    }

    @Test
    public void anyTextInAFieldShowsWhatIsStored() throws Exception {
        assertEquals("no number reverts", "1.00", enter("textFMass", "abc"));
        assertEquals("a tiny negative angle", "-5.500e-4", enter("textFalpha0", "-0.00055"));
        ((TextField) get("textFK")).setText("");
        press("PlayPauseButton");
        run(0.5);
        assertEquals("4.00", ((TextField) get("textFK")).getText());
    }

    @Test
    public void stepFitsTheToleranceAndAStiffSpring() throws Exception {
        // h is private to TPhysCalcs, so reflection reads it.
        Field h = TPhysCalcs.class.getDeclaredField("h");
        h.setAccessible(true);
        // step doubling to 0.5e-3 rad per step allows about 0.05 s for the default 30 degree swing
        assertEquals("default step", 0.05, h.getDouble(p), 0.01);
        // With k = 1000 and alpha0 at 1 degree, both angles must stay under 1.01 degrees for the
        // first second.
        enter("textFK", "1000");
        enter("textFalpha0", "1");
        press("PlayPauseButton");
        List<double[]> s = run(1);
        assertTrue("k = 1000 keeps both within 1 degree", Math.max(max(s, 1, 0, 1), max(s, 2, 0, 1)) < 1.01);
    }

    @Test
    public void aChangeWaitsForTheStepInProgress() throws Exception {
        // inStep signals that the timer thread is held mid-step. release lets it go, or the 1 s
        // timeout of await does.
        CountDownLatch inStep = new CountDownLatch(1), release = new CountDownLatch(1);
        List<double[]> seen = new Vector<>(); // {t, alpha} as each step turns blue
        p.Pendul1 = new TPendulum(0, 0, 0, 1, 1, 0.05, 0.03, Color.blue) {
            public void rotAroundFixedAxis(double a) {
                // Only steps on the timer thread are recorded, and the first one past t = 0.3 is
                // held.
                if (Thread.currentThread() == p.timerThread) {
                    if (p.t > 0.3 && inStep.getCount() > 0) { // holds one step midway
                        inStep.countDown();
                        try { release.await(1, TimeUnit.SECONDS); } catch (InterruptedException e) { }
                    }
                    // Each sample is taken before the rotation is applied, that is, at the state
                    // the step starts from.
                    seen.add(new double[] {p.t, angles()[0]});
                }
                super.rotAroundFixedAxis(a);
            }
        };
        p.activateChanges();
        press("PlayPauseButton");
        assertTrue(inStep.await(20, TimeUnit.SECONDS));
        // alpha0 is changed while a step is held, so the change has to wait for that step.
        enter("textFalpha0", "20");
        release.countDown();
        run(0.5);
        double top = 0;
        for (double[] x : seen) {
            // A restart shows as a positive time below the highest seen so far. The first such
            // sample must have alpha at exactly 20.
            if (x[0] > 0 && x[0] < top) {
                assertEquals("the first step after the change starts from alpha0", 20, x[1], 1e-6);
                return;
            }
            top = Math.max(top, x[0]);
        }
        fail("no restart");
    }

    private int stepsFor(String field, String value) throws Exception {
        // The field is entered on a daemon thread, so a step search that never ends fails the
        // assertion after 5 s instead of hanging the test.
        Thread th = new Thread(() -> {
            try { enter(field, value); } catch (Exception e) { }
        });
        th.setDaemon(true);
        th.start();
        th.join(5000);
        assertFalse(field + " = " + value + " hangs", th.isAlive());
        return p.NOTIMES;
    }

    @Test
    public void stepSizeIsFoundForEitherSignAndAnyStart() throws Exception {
        int n = p.NOTIMES;
        // alpha0 = -30 must give the same NOTIMES as +30. C = 1 sets a new count n, which alpha0 =
        // 30 must keep, and so must alpha0 = 0 after beta0 = 30.
        assertEquals("alpha0 = -30 as +30", n, stepsFor("textFalpha0", "-30"));
        n = stepsFor("textFC", "1"); // the spring acts at a longer lever, so the step may be shorter
        assertEquals("l = 1, C = 1, alpha0 = 30 as -30", n, stepsFor("textFalpha0", "30"));
        stepsFor("textFbeta0", "30");
        assertEquals("alpha0 = 0, beta0 = 30", n, stepsFor("textFalpha0", "0"));
    }
}
