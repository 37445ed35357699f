/*
 * Drives the black hole applet through its fields in a live window by typing a mass or time,
 * switching unit choices, running the animation and logging what the graph draws. Each test starts
 * the app through App.main, waits for the graph's first paint, and stops and disposes the app
 * afterwards. Input goes through invokeAndWait, so the handler and the graph paint it causes
 * finish before any readout is read. Expected readouts have the dTos form, such as 1.062E+70.
 */
import static org.junit.Assert.*;

import java.awt.Choice;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import javax.swing.DebugGraphics;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BHTest {
    BH b;

    @Before
    public void startApp() throws Exception {
        App.main(new String[0]);
        b = App.Vap;
        // the pointer moves only once the graph is painted
        long deadline = System.currentTimeMillis() + 10000;
        // The wait lasts at most 10 s and goes on either way, so a graph that is never painted
        // shows up as later failures.
        while (b.g.oldDim == null && System.currentTimeMillis() < deadline)
            Thread.sleep(50);
    }

    @After
    public void closeApp() {
        b.stop();
        ((java.awt.Frame) b.getParent()).dispose();
    }

    // On the event thread, as a user's input comes: the graph's paint moves the engine's time too.
    void set(String text) throws Exception {
        // The text is put in the field first, then the Set button's action is dispatched as if the
        // user clicked it.
        b.tfMs.setText(text);
        EventQueue.invokeAndWait(() -> b.btnSetM.dispatchEvent(new ActionEvent(b.btnSetM, ActionEvent.ACTION_PERFORMED, "Set")));
    }

    void choose(Choice ch, int i) throws Exception {
        ch.select(i);
        // Choice.select fires no ItemEvent, so the event is dispatched by hand for the listener to
        // react.
        EventQueue.invokeAndWait(() -> ch.dispatchEvent(new ItemEvent(ch, ItemEvent.ITEM_STATE_CHANGED, ch.getItem(i), ItemEvent.SELECTED)));
    }

    @Test
    public void massAndTimeTypedInGiveTheReadouts() throws Exception {
        // These are the startup readouts: the time axis end, mass, radius, temperature and
        // intensity.
        assertEquals("1.062E+70", Settings.dTos(b.g.xMax));
        assertEquals("2.000E+30", b.lbM.getText());
        assertEquals("2.969E+03", b.lbR.getText());
        assertEquals("9.735E-07", b.lbT.getText());
        assertEquals("5.093E-32", b.lbI.getText());

        set("1e11");
        assertEquals("the time axis ends with the hole", "1.328E+12", Settings.dTos(b.g.xMax));
        // With chWhat at index 1, the typed value is a time. It reads back in lbt as 6.000E+11,
        // and the mass remaining then is 8.184E+10.
        b.chWhat.select(1);
        set("6e11");
        assertEquals("6.000E+11", b.lbt.getText());
        assertEquals("8.184E+10", b.lbM.getText());

        set("abc");
        // Text that is not a number leaves both the readouts and the axis as they were.
        assertEquals("bad input changes nothing", "8.184E+10", b.lbM.getText());
        assertEquals("1.328E+12", Settings.dTos(b.g.xMax));
    }

    @Test
    public void unitFactorsFollowTheUnitLists() throws Exception {
        b.chWhat.select(1);
        set("31536000");
        choose(b.chtU, 1);
        assertEquals("a year", "1.000E+00", b.lbt.getText());
        b.chWhat.select(0);
        // chMassUnit sets the unit of typed input and chMU the unit of the readout. For example, 1
        // Sun mass typed in is 2.000E+30 kg and reads 3.333E+05 in Earth masses. A radius of 2969
        // m reads 2.969 km and 2.969E+06 mm.
        b.chMassUnit.select(1);
        set("1");
        assertEquals("1 Ms typed in", "2.000E+30", b.lbM.getText());
        choose(b.chMU, 1);
        assertEquals("1 Ms reads back as 1", "1.000E+00", b.lbM.getText());
        choose(b.chMU, 2);
        assertEquals("3.333E+05", b.lbM.getText());
        choose(b.chRU, 1);
        assertEquals("2.969E+00", b.lbR.getText());
        choose(b.chRU, 2);
        assertEquals("2.969E+06", b.lbR.getText());
    }

    @Test
    public void animationEndsWithTheHoleGone() throws Exception {
        // The button is pressed from the test thread, and its label turns to Stop at once. The
        // loop then waits up to 20 s for animTh to clear.
        b.btnAnim.dispatchEvent(new ActionEvent(b.btnAnim, ActionEvent.ACTION_PERFORMED, "Animate"));
        assertEquals("Stop", b.btnAnim.getLabel());
        long deadline = System.currentTimeMillis() + 20000;
        while (b.animTh != null && System.currentTimeMillis() < deadline)
            Thread.sleep(100);
        assertEquals("Animate", b.btnAnim.getLabel());
        // At the end, time equals the axis end, mass and radius are zero, and temperature and
        // intensity are infinite, which dTos writes as Infinity.
        assertEquals("1.062E+70", b.lbt.getText());
        assertEquals("0.000E+00", b.lbM.getText());
        assertEquals("0.000E+00", b.lbR.getText());
        assertEquals("Infinity", b.lbT.getText());
        assertEquals("Infinity", b.lbI.getText());
    }

    @Test
    public void temperatureCurveStartsOnTheAxis() {
        // The image is 101 pixels square so that row 100, the bottom edge of the 100 by 100
        // rectangle, exists. The first two columns there must carry the temperature colour.
        BufferedImage img = new BufferedImage(101, 101, BufferedImage.TYPE_INT_RGB);
        b.lTemp.paintLine(img.getGraphics(), new Rectangle(0, 0, 100, 100), b.g.xMin, b.g.xMax);
        assertEquals(Settings.colTemp.getRGB(), img.getRGB(0, 100));
        assertEquals(Settings.colTemp.getRGB(), img.getRGB(1, 100));
    }

    @Test
    public void yLabelsRunFromYMinToYMax() {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // With LOG_OPTION, DebugGraphics logs every drawString together with its quoted text, so
        // the axis labels can be found in the log.
        DebugGraphics.setLogStream(new PrintStream(log, true));
        BufferedImage img = new BufferedImage(b.g.getWidth(), b.g.getHeight(), BufferedImage.TYPE_INT_RGB);
        DebugGraphics dg = new DebugGraphics(img.getGraphics());
        dg.setDebugOptions(DebugGraphics.LOG_OPTION);
        b.g.prepareGraph(dg);
        String s = log.toString();
        assertTrue(s, s.contains("\"1.062E+70\""));
        assertTrue("top T label is yMax", s.contains("\"9.735E-06\""));
        assertTrue("top m label is yMax", s.contains("\"2.000E+30\""));
        assertFalse(s.contains("1.168E-05"));
    }

    @Test
    public void pointerAndXLabelsFollowXMin() throws Exception {
        // xMin is moved to a quarter of xMax, and the click falls at x, halfway between lb.width
        // and rt.width.
        b.g.xMin = b.g.xMax / 4;
        int x = (b.g.lb.width + b.g.rt.width) / 2;
        EventQueue.invokeAndWait(() -> b.g.dispatchEvent(new MouseEvent(b.g, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON1_MASK, x, 10, 1, false)));
        // The pointer line must lie one column right of the click, within one pixel.
        assertEquals("the line is drawn in the clicked column", x + 1, b.g.getPtrLnX(), 1);
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        DebugGraphics.setLogStream(new PrintStream(log, true));
        DebugGraphics dg = new DebugGraphics(new BufferedImage(b.g.getWidth(), b.g.getHeight(), BufferedImage.TYPE_INT_RGB).getGraphics());
        dg.setDebugOptions(DebugGraphics.LOG_OPTION);
        b.g.prepareGraph(dg);
        String s = log.toString();
        // The first x tick is xMin + (xMax - xMin)/3 = xMax/4 + xMax/4 = xMax/2. xMax/3 would be
        // the tick if xMin were ignored.
        assertTrue("first tick a third of the way from xMin", s.contains("\"" + Settings.dTos(b.g.xMax / 2) + "\""));
        assertFalse(s.contains("\"" + Settings.dTos(b.g.xMax / 3) + "\""));
    }
}
