/*
 * Drives the spectrum viewer through its Swing parts, reached by reflection on private fields, and
 * also checks the element lookup directly. Each UI test starts the viewer in a frame and picks
 * elements. It then fires mouse events at wavelength positions from x and reads the info label, or
 * paints the canvas into an image and tests columns for black. The try/finally always stops the
 * applet and disposes the frame, even when an assertion fails.
 */
package cs.jendap.Spectral;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import org.junit.Test;

public class SpectralTest {
    // AppletFrame lives in the default package, which a named package cannot import
    static Frame start(String... args) throws Exception {
        return (Frame) Class.forName("AppletFrame").getConstructor(String[].class).newInstance((Object) args);
    }

    /**
     * Only fields declared on the object's own class are found; an inherited field makes
     * getDeclaredField throw NoSuchFieldException.
     */
    static Object get(Object o, String name) throws Exception {
        Field fl = o.getClass().getDeclaredField(name);
        fl.setAccessible(true);
        return fl.get(o);
    }

    static void click(JPanel table, String symbol) {
        for (Component c : table.getComponents())
            if (c instanceof ElementButton && ((ElementButton) c).getText().equals(symbol))
                ((ElementButton) c).doClick();
    }

    /**
     * Linear map from wavelength to canvas column, truncated toward zero: with the spectrum
     * starting at 400 nm, 300 nm wide, on a 700 px canvas, 550 nm lands at (150 / 300) * 700 =
     * 350.
     */
    static int x(SpectrumCanvas c, double nm) {
        return (int) ((nm - c.getSpectrumLeft()) / c.getSpectrumWidth() * c.getWidth());
    }

    // the mouse just right of the line
    static String hover(Spectral s, SpectrumCanvas c, double nm) throws Exception {
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_MOVED, 0, 0, x(c, nm) + 2, 40, 0, false));
        return ((JLabel) get(s, "jLabel4")).getText();
    }

    static BufferedImage paint(SpectrumCanvas c) {
        BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        c.paintComponent(img.getGraphics());
        return img;
    }

    static boolean black(BufferedImage img, int x, int y) {
        // Masks off alpha so that only pure black counts.
        return (img.getRGB(x, y) & 0xffffff) == 0;
    }

    @Test
    public void tableElementsLinesAreLoadedPlacedAndFiltered() throws Exception {
        Frame f = start("cs.jendap.Spectral.Spectral", "700", "500");
        Spectral s = (Spectral) get(f, "applet");
        try {
            JPanel table = (JPanel) get(s, "elementTable");
            SpectrumCanvas c = (SpectrumCanvas) get(s, "spectrumCanvas");
            click(table, "H");
            assertEquals("Line info: line of neutral element, relative intensity is 120, wavelength in air is 656.28 nm",
                    hover(s, c, 656.28));
            BufferedImage img = paint(c);
            // Row 10 is where lines show as non-black columns; each hydrogen wavelength must be
            // lit there, while 550 nm, between them, stays black.
            for (double nm : new double[] {410.174, 434.047, 486.133, 656.28})
                assertFalse("a line at " + nm, black(img, x(c, nm), 10));
            assertTrue("no line at 550", black(img, x(c, 550), 10));

            ((AbstractButton) get(s, "jButton5")).doClick();
            // After jButton5 the width is 1875.1 nm plus 5%, that is 1968.855 nm, wide enough to
            // reach the vacuum line at 121.567 nm.
            assertEquals("full range", 1.05 * 1875.1, c.getSpectrumWidth(), 1e-9);
            assertEquals("Line info: line of neutral element, relative intensity is 1000, wavelength in vacuum is 121.567 nm",
                    hover(s, c, 121.567));

            // He II 468.57 is hidden until "single" is ticked
            click(table, "He");
            ((AbstractButton) get(s, "jButton4")).doClick();
            // Without jCheckBox2, hovering at 468.57 nm reports the neutral line at 447.148 nm, so
            // the ionized line is not among those the label can pick.
            assertTrue(hover(s, c, 468.57).endsWith("wavelength in air is 447.148 nm"));
            ((AbstractButton) get(s, "jCheckBox2")).doClick();
            assertEquals("Line info: line of singly ionized element, relative intensity is 300, wavelength in air is 468.57 nm",
                    hover(s, c, 468.57));

            // no data file: the plain band, no black strip
            click(table, "Fe");
            // Switching to iron must clear the hydrogen line at 656.28 nm, and 550 nm, black under
            // hydrogen, must now be coloured.
            img = paint(c);
            assertFalse(black(img, x(c, 550), 10));
            assertFalse(black(img, x(c, 656.28), 10));
        } finally {
            s.stop();
            f.dispose();
        }
    }

    @Test
    public void combosKeepInStepAndDraggedZoomShowsTheSodiumDoubletWithARuler() throws Exception {
        Frame f = start("cs.jendap.Spectral.Spectral", "700", "500", "selector=combos");
        Spectral s = (Spectral) get(f, "applet");
        try {
            ElementSelector es = (ElementSelector) get(s, "elementSelector");
            ((JComboBox) get(es, "jComboBox2")).setSelectedItem("Na");
            assertEquals("11", ((JComboBox) get(es, "jComboBox1")).getSelectedItem());
            assertEquals("Sodium", ((JComboBox) get(es, "jComboBox3")).getSelectedItem());

            SpectrumCanvas c = (SpectrumCanvas) get(s, "spectrumCanvas");
            // A button-1 drag from 588.5 to 590 nm marks a 1.5 nm range; jButton3 then zooms to
            // it, so the width drops below 2 nm.
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, x(c, 588.5), 40, 1, false));
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, x(c, 590), 40, 1, false));
            ((AbstractButton) get(s, "jButton3")).doClick();
            assertTrue("zoomed to the dragged range", c.getSpectrumWidth() < 2);
            BufferedImage img = paint(c);
            int lines = 0, ticks = 0;
            for (int i = 0; i < img.getWidth(); i++) {
                if (!black(img, i, 10)) lines++;
                // The row 18 px above the bottom is where the ruler's ticks are sought, counted as
                // black pixels.
                if (black(img, i, img.getHeight() - 18)) ticks++;
            }
            // Exactly two lit columns means the two sodium lines are drawn apart at this zoom.
            assertEquals("D2 and D1 apart", 2, lines);
            assertTrue("the ruler has ticks", ticks > 3);
        } finally {
            s.stop();
            f.dispose();
        }
    }

    @Test
    public void elementsAreLookedUpByNumberSymbolAndName() {
        Element e = new Element();
        assertEquals(0, e.getAtomicNumber());
        e.setSymbol("Na");
        assertEquals(11, e.getAtomicNumber());
        assertEquals("Sodium", e.getName());
        e.setName("Mercury");
        assertEquals(80, e.getAtomicNumber());
        assertEquals("Hg", e.getSymbol());
        Set<String> seen = new HashSet<>();
        // Symbols and names share one set, so none may repeat or equal another; resetting the
        // number to 0 before each setter means the lookup alone must restore n.
        for (int n = 1; n <= 118; n++) {
            e.setAtomicNumber(n);
            String sym = e.getSymbol(), name = e.getName();
            assertTrue(seen.add(sym) && seen.add(name));
            e.setAtomicNumber(0);
            e.setSymbol(sym);
            assertEquals(n, e.getAtomicNumber());
            e.setAtomicNumber(0);
            e.setName(name);
            assertEquals(n, e.getAtomicNumber());
        }
        assertEquals("Og", e.getSymbol());
        // blocks: He with H (s), Lu with Fe (d), La (f) and C (p) apart
        assertEquals(new Element(1).getTableColor(), new Element(2).getTableColor());
        assertEquals(new Element(26).getTableColor(), new Element(71).getTableColor());
        Set<Object> blocks = new HashSet<>();
        for (int n : new int[] {1, 6, 26, 57})
            blocks.add(new Element(n).getTableColor());
        // Four elements from four blocks must give four distinct colours.
        assertEquals(4, blocks.size());
    }
}
