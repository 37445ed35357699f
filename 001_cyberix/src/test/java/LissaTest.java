/*
 * Starts the Lissa program through main, takes its visible frame, and walks the component tree to
 * collect the text fields, sliders and DrawArea. startMain waits up to 5 s for the area to show,
 * plus 300 ms more. close stops the area and disposes the frame after each test. The tests type
 * into fields and check the matching slider and the area's frequency, phase and amplitude. They
 * also read curve points through DrawArea's private count by reflection, and count the threads
 * running DrawArea.run.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.AdjustmentEvent;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LissaTest {
    List<TextField> fields = new ArrayList<>();   // am_1, am_2, fr_1, fr_2, ph_1, ph_2
    List<Scrollbar> sliders = new ArrayList<>();  // in the same order
    DrawArea area;
    Frame frame;

    @Before
    public void startMain() throws Exception {
        Lissa.main(new String[0]);
        // If several frames are visible, the last one returned by getFrames is kept.
        for (Frame f : Frame.getFrames()) if (f.isVisible()) frame = f;
        collect(frame);
        long end = System.currentTimeMillis() + 5000;
        while (!area.isShowing() && System.currentTimeMillis() < end) Thread.sleep(50);
        Thread.sleep(300);
    }

    @After
    public void close() {
        area.stop();
        frame.dispose();
    }

    void collect(Container c) {
        for (Component k : c.getComponents()) {
            if (k instanceof TextField) fields.add((TextField) k);
            if (k instanceof Scrollbar) sliders.add((Scrollbar) k);
            if (k instanceof DrawArea) area = (DrawArea) k;
            // Recurses depth first after the checks, so the lists follow the order of the
            // component tree. A DrawArea that is a Container is searched as well.
            if (k instanceof Container) collect((Container) k);
        }
    }

    /** Types text into a field, as a user replacing its content, and waits until the events are handled. */
    void type(int i, String text) throws Exception {
        fields.get(i).setText(text);
        Thread.sleep(100);
        // The empty invokeAndWait returns only after the events queued before it on the event
        // thread have run.
        EventQueue.invokeAndWait(() -> { });
    }

    double[] point(double t) throws Exception {
        // count is private, so it is looked up by name with its double parameter and made
        // accessible. If no such method exists, NoSuchMethodException is thrown.
        Method count = DrawArea.class.getDeclaredMethod("count", double.class);
        count.setAccessible(true);
        Pix p = (Pix) count.invoke(area, t);
        return new double[] {p.x, p.y};
    }

    @Test
    public void typedValuesSetSlidersAndTheCurve() throws Exception {
        assertEquals("2.0", fields.get(2).getText());
        type(2, "3.5");
        // 3.5 maps to slider value 350, so each slider holds its value times 100.
        assertEquals("the first typed value moves its slider", 350, sliders.get(2).getValue());
        assertEquals(3.5, area.getFreq().x, 0);

        type(2, "1");
        type(5, "90");
        assertEquals(90, sliders.get(5).getValue());
        // x = sin(2 pi t), y = sin(2 pi t + pi/2): a circle
        assertArrayEquals(new double[] {0, 1}, point(0), 1e-9);
        // At t = 0.25, x = sin(pi/2) = 1 and y = sin(pi) = 0, within 1e-9.
        assertArrayEquals(new double[] {1, 0}, point(0.25), 1e-9);
        type(0, "0.5");
        assertEquals(50, sliders.get(0).getValue());
        // Amplitude 0.5 halves x: 0.5 · sin(pi/2) = 0.5.
        assertArrayEquals(new double[] {0.5, 0}, point(0.25), 1e-9);
    }

    @Test
    public void badInputFallsBack() throws Exception {
        type(2, "4");
        type(2, "abc");
        // After "abc" the frequency reads 1.0 and the slider 100, not the earlier 4. Empty phase
        // text gives 0, and so does bad amplitude text.
        assertEquals(1.0, area.getFreq().x, 0);
        assertEquals(100, sliders.get(2).getValue());
        type(4, "45");
        type(4, "");
        assertEquals(0, area.getPhase().x, 0);
        assertEquals(0, sliders.get(4).getValue());
        type(1, "x");
        assertEquals(0, area.getAmp().y, 0);
        assertEquals(0, sliders.get(1).getValue());
    }

    static long drawingThreads() {
        // Counts live threads whose stack has a DrawArea.run frame, matched by class and method
        // name.
        return Thread.getAllStackTraces().values().stream().filter(st -> java.util.Arrays.stream(st).anyMatch(e -> e.getClassName().equals("DrawArea") && e.getMethodName().equals("run"))).count();
    }

    @Test
    public void newValuesLeaveOneDrawingThread() throws Exception {
        // four decimals: a long drawing
        type(2, "3.3333");
        type(3, "1.4142");
        type(2, "3.3334");
        // Waits up to 3 s for the drawing threads started by the three quick changes to end,
        // leaving one.
        for (long end = System.currentTimeMillis() + 3000; drawingThreads() > 1 && System.currentTimeMillis() < end; )
            Thread.sleep(20);
        assertEquals(1, drawingThreads());
    }

    @Test
    public void sliderWritesItsFieldAndKeepsItsValue() throws Exception {
        Scrollbar s = sliders.get(2);
        s.setValue(255);
        s.dispatchEvent(new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 255));
        Thread.sleep(100);
        EventQueue.invokeAndWait(() -> { });
        // Slider value 255 must be written to the field as "2.55" and reach the area as 2.55.
        assertEquals("2.55", fields.get(2).getText());
        assertEquals(2.55, area.getFreq().x, 0);
        assertEquals("the echoed text does not set the slider back", 255, s.getValue());
    }
}
