/*
 * Exercises the Vlny applet with synthetic AWT events run on the event dispatch thread. Mouse
 * presses, placed with the DispRelace graph's coordinate mapping, create and select RovinnaVlna
 * entries. Text fields and buttons edit or clear those entries, and keys move the selection. Each
 * helper wraps its event in invokeAndWait, so an assertion runs only after the applet's handlers
 * have returned. The last two tests use Graf and RovinnaVlna on their own, drawing to an offscreen
 * image without a frame.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Robot;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import org.junit.Test;

public class VlnyTest {
    /**
     * CM and CN turn a (k, o) value of the graph into pixels, so the press lands where that value
     * is drawn. mod carries modifiers such as CTRL_MASK.
     */
    static void klik(Vlny v, double k, double o, int mod) throws Exception {
        MouseEvent e = new MouseEvent(v, MouseEvent.MOUSE_PRESSED, 0, mod, v.DispRelace.CM(k), v.DispRelace.CN(o), 1, false, MouseEvent.BUTTON1);
        EventQueue.invokeAndWait(() -> v.dispatchEvent(e));
    }

    static void klavesa(Component c, int code, char ch) throws Exception {
        KeyEvent e = new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, code, ch);
        EventQueue.invokeAndWait(() -> c.dispatchEvent(e));
    }

    // typed text and Enter, as the field's peer sends them
    static void napis(TextField c, String s) throws Exception {
        EventQueue.invokeAndWait(() -> {
            c.setText(s);
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
            c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, s));
        });
    }

    /**
     * Sends an empty-command ActionEvent, which a button press or Enter in a field would also
     * deliver to action listeners.
     */
    static void enter(Component c) throws Exception {
        EventQueue.invokeAndWait(() -> c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, "")));
    }

    // the applet's own controls, in the order init() adds them
    static Component prvek(Vlny v, Class<?> c, int n) {
        for (Component x : v.getComponents())
            if (c.isInstance(x) && n-- == 0)
                return x;
        return null;
    }

    static RovinnaVlna vlna(Vlny v, int i) {
        return (RovinnaVlna) v.RovVlna.elementAt(i);
    }

    /**
     * The fields may show a decimal comma, so it is turned into a point before parsing.
     */
    static double cislo(TextField f) {
        return Double.parseDouble(f.getText().replace(',', '.'));
    }

    @Test
    public void clicksMakeWavesWhoseAverageIsDrawn() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"Vlny", "700", "400"});
        try {
            Vlny v = (Vlny) f.applet;
            TextField boxK = (TextField) prvek(v, TextField.class, 0), boxO = (TextField) prvek(v, TextField.class, 1);
            // On an empty graph, a plain click makes one wave, selects it and copies its k and o
            // into the two fields. The 0.1 tolerance absorbs pixel rounding.
            klik(v, 2.5, 7.2, 0);
            assertEquals(1, v.RovVlna.size());
            assertTrue(vlna(v, 0).JeAktivni());
            assertEquals(2.5, vlna(v, 0).k, 0.1);
            assertEquals(7.2, vlna(v, 0).o, 0.1);
            assertEquals(2.5, cislo(boxK), 0.1);
            assertEquals(7.2, cislo(boxO), 0.1);
            double max = 0, min = 0;
            // Drawing runs on its own, so this polls Last_Y for up to three seconds and stops
            // early once the samples reach both plus and minus 0.95.
            for (long konec = System.currentTimeMillis() + 3000; (max < 0.95 || min > -0.95) && System.currentTimeMillis() < konec; Thread.sleep(20))
                for (double y : v.Last_Y) { max = Math.max(max, y); min = Math.min(min, y); }
            assertTrue("one wave of amplitude 1 is drawn", max >= 0.95 && min <= -0.95);

            klik(v, -12, -1, 0);
            assertEquals("a click outside the graph makes no wave", 1, v.RovVlna.size());
            // A second plain click adds a wave and moves the selection to it, so only index 1
            // stays active.
            klik(v, -4, 10, 0);
            assertEquals(2, v.RovVlna.size());
            assertFalse(vlna(v, 0).JeAktivni());
            assertTrue(vlna(v, 1).JeAktivni());
            // After a 300 ms pause for a redraw, no averaged sample may exceed 1 by more than the
            // 1e-4 rounding margin.
            Thread.sleep(300);
            for (double y : v.Last_Y) assertTrue("two waves are averaged", Math.abs(y) <= 1.0001);
        } finally {
            f.dispose();
        }
    }

    @Test
    public void ctrlClickTogglesSelectionAndFieldsShowOnlyOneWave() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"Vlny", "700", "400"});
        try {
            Vlny v = (Vlny) f.applet;
            TextField boxK = (TextField) prvek(v, TextField.class, 0), boxO = (TextField) prvek(v, TextField.class, 1);
            klik(v, 2.5, 7.2, 0);
            klik(v, -4, 10, 0);
            // With CTRL held, clicking the first wave's point adds that wave to the selection.
            // With two waves selected, both fields are blanked.
            klik(v, 2.5, 7.2, InputEvent.CTRL_MASK);
            assertTrue(vlna(v, 0).JeAktivni() && vlna(v, 1).JeAktivni());
            assertEquals("", boxK.getText());
            assertEquals("", boxO.getText());
            // A second Ctrl click on the other wave drops it from the selection, and the one wave
            // left shows its o again.
            klik(v, -4, 10, InputEvent.CTRL_MASK);
            assertFalse(vlna(v, 1).JeAktivni());
            assertEquals(7.2, cislo(boxO), 0.1);
        } finally {
            f.dispose();
        }
    }

    @Test
    public void typedValuesSetTheSelectedWave() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"Vlny", "700", "400"});
        try {
            Vlny v = (Vlny) f.applet;
            TextField boxK = (TextField) prvek(v, TextField.class, 0), boxO = (TextField) prvek(v, TextField.class, 1);
            klik(v, 2.5, 7.2, 0);
            // Only o is changed here. k must keep its value, and the wave's square must now cover
            // the pixel of the new point.
            napis(boxO, "5");
            assertEquals(5, vlna(v, 0).o, 0);
            assertEquals(2.5, vlna(v, 0).k, 0.1);
            assertTrue("the square moves", vlna(v, 0).JeUvnitr(v.DispRelace.CM(2.5), v.DispRelace.CN(5)));
            napis(boxK, "3");
            assertEquals(3, vlna(v, 0).k, 0);
            assertEquals(5, vlna(v, 0).o, 0);
        } finally {
            f.dispose();
        }
    }

    @Test
    public void aBadEntryChangesNothingAndDeleteRemovesWhatTheButtonSelected() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"Vlny", "700", "400"});
        try {
            Vlny v = (Vlny) f.applet;
            TextField boxO = (TextField) prvek(v, TextField.class, 1);
            // Half a second for the first paint, so the later screen check finds the square
            // already drawn.
            Thread.sleep(500); // the first paint is done
            klik(v, 2.5, 7.2, 0);
            RovinnaVlna w = vlna(v, 0);
            double k = w.k, o = w.o;
            // If the handler throws on "abc", invokeAndWait wraps the exception in
            // InvocationTargetException. The test accepts that only when the cause is a
            // NumberFormatException, and then checks that k and o are unchanged.
            try {
                napis(boxO, "abc");
            } catch (InvocationTargetException e) {
                assertTrue(e.getCause() instanceof NumberFormatException);
            }
            assertTrue(w.k == k && w.o == o);
            // sync flushes pending drawing, and the pause lets it reach the screen before Robot
            // reads the colour at the wave's own point.
            Point p = v.getLocationOnScreen();
            Toolkit.getDefaultToolkit().sync();
            Thread.sleep(200);
            assertEquals("the square stays drawn", Color.red, new Robot().getPixelColor(p.x + v.DispRelace.CM(k), p.y + v.DispRelace.CN(o)));

            klik(v, -4, 10, 0);
            // Button 1 is pressed after a second wave exists, and Delete is sent to that button.
            // The test expects the list to be empty afterwards.
            Button oznacitVse = (Button) prvek(v, Button.class, 1);
            enter(oznacitVse);
            klavesa(oznacitVse, KeyEvent.VK_DELETE, (char) 127);
            assertEquals(0, v.RovVlna.size());
        } finally {
            f.dispose();
        }
    }

    @Test
    public void buttonsAndKeysAfterAClick() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"Vlny", "700", "400"});
        try {
            Vlny v = (Vlny) f.applet;
            TextField boxK = (TextField) prvek(v, TextField.class, 0), boxO = (TextField) prvek(v, TextField.class, 1);
            klik(v, 2.5, 7.2, 0);
            klik(v, -4, 10, 0);
            // Button 1 selects both waves, and button 0 then empties the list.
            enter(prvek(v, Button.class, 1));
            assertTrue(vlna(v, 0).JeAktivni() && vlna(v, 1).JeAktivni());
            enter(prvek(v, Button.class, 0));
            assertEquals(0, v.RovVlna.size());

            klik(v, 2.5, 7.2, 0);
            klik(v, -4, 10, 0);
            // Events are only dispatched, not produced by a real mouse, yet the applet must end up
            // owning the focus. This waits up to three seconds for that.
            for (long konec = System.currentTimeMillis() + 3000; !v.isFocusOwner() && System.currentTimeMillis() < konec; )
                Thread.sleep(20);
            assertTrue("a click gives the applet the focus", v.isFocusOwner());
            // Tab moves the selection from the second wave back to the first.
            klavesa(v, KeyEvent.VK_TAB, '\t');
            assertTrue("Tab selects the next wave", vlna(v, 0).JeAktivni() && !vlna(v, 1).JeAktivni());
            // The 'a' key before Delete leaves the list empty, so both waves are removed and not
            // only the selected one.
            klavesa(v, KeyEvent.VK_A, 'a');
            klavesa(v, KeyEvent.VK_DELETE, (char) 127);
            assertEquals(0, v.RovVlna.size());
            // Insert adds one wave, already selected, at a point inside the DispRelace graph.
            klavesa(v, KeyEvent.VK_INSERT, KeyEvent.CHAR_UNDEFINED);
            assertEquals(1, v.RovVlna.size());
            RovinnaVlna r = vlna(v, 0);
            assertTrue(r.JeAktivni() && v.DispRelace.JeUvnitr(r.k, r.o));
        } finally {
            f.dispose();
        }
    }

    @Test
    public void aGrafDrawsAndMapsBeforeItsLabelsAndRangesAreSet() {
        BufferedImage im = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        new Graf(-10, 10, 0, 20, 0.1, 0.1, 0.9, 0.9).Prekresli(im.getGraphics());
        Graf g = new Graf();
        g.RedimMN(0, 100, 100, 0);
        assertEquals("the default range is -1..1", 50, g.CM(0));
    }

    @Test
    public void squareIsDrawnInXorAndMovedByPixels() {
        Graf g = new Graf(-10, 10, 0, 20, 0, 0, 1, 1);
        g.RedimMN(0, 100, 100, 0);
        BufferedImage im = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        Graphics gr = im.getGraphics();
        gr.setColor(java.awt.Color.white);
        gr.fillRect(0, 0, 100, 100);
        int[] bily = im.getRGB(0, 0, 100, 100, null, 0, 100);
        RovinnaVlna w = new RovinnaVlna(g, gr, 0, 10);
        w.Prekresli(gr);
        int[] neoznaceny = im.getRGB(0, 0, 100, 100, null, 0, 100);
        assertFalse(java.util.Arrays.equals(bily, neoznaceny));
        w.Prekresli(gr);
        assertArrayEquals("drawn twice, the square is gone", bily, im.getRGB(0, 0, 100, 100, null, 0, 100));
        w.SetActiv();
        w.Prekresli(gr);
        assertFalse("selected looks different", java.util.Arrays.equals(neoznaceny, im.getRGB(0, 0, 100, 100, null, 0, 100)));
        w.Prekresli(gr);
        assertArrayEquals(bily, im.getRGB(0, 0, 100, 100, null, 0, 100));

        // The graph spans -10..10 and 0..20 over 100 pixels, which is 0.2 units per pixel. So 10
        // px moves k from 0 to 2, and -10 px on the y axis (flipped by RedimMN(0,100,100,0))
        // raises o from 10 to 12.
        w.MovePix(10, -10);
        assertEquals(2, w.k, 0.01);
        assertEquals(12, w.o, 0.01);
        // CM(2) = (2+10)/20*100 = 60 and CN(12) = 100 - 12/20*100 = 40, so the square now covers
        // (60, 40). The old centre (50, 50) lies outside it.
        assertTrue(w.JeUvnitr(60, 40) && !w.JeUvnitr(50, 50));
        // With k = 2 and o = 12, u(1.5, 0.25) is cos(2*1.5 - 12*0.25) = cos(0) = 1.
        assertEquals(Math.cos(2 * 1.5 - 12 * 0.25), w.u(1.5, 0.25), 1e-9);
    }
}
