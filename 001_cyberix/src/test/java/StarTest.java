/*
 * Drives the Star applet's MojeOkno window by pressing its tlacitko button and entering masses in
 * the Hmot dialog. mass presses tlacitko to open the dialog, types into radek and presses OK. One
 * test walks masses 10 and 1 through their phases, checking the description text, the HR point and
 * colour, the button label and Faze. The other test feeds invalid, negative, too-small and
 * too-large masses.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.event.ActionEvent;
import org.junit.Test;

public class StarTest {
    static void press(Button b) {
        // The event's command is the button's current label, which the tests see change between
        // Start and Dalsi.
        b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    static void mass(Star s, String m) {
        press(s.Simulace.tlacitko);
        s.Hmot.radek.setText(m);
        press(s.Hmot.OK);
    }

    @Test
    public void massesTenAndOneRunThroughTheirPhases() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"Star", "500", "470"});
        try {
            Star s = (Star) f.applet;
            MojeOkno o = s.Simulace;
            // Background and foreground must differ so the label stays readable.
            assertNotEquals("the button label can be read", o.tlacitko.getBackground(), o.tlacitko.getForeground());
            mass(s, "10");
            assertEquals(10, o.M, 0);
            assertEquals("Dalsi", o.tlacitko.getLabel());
            assertEquals(0, o.Popis.Stari, 0);
            press(o.tlacitko);
            assertTrue(o.Popis.str.contains("zarodecnem mraku"));
            assertEquals(420, o.HR.x);
            press(o.tlacitko);
            assertEquals(377, o.HR.x);
            press(o.tlacitko);
            assertTrue(o.Popis.str.contains("hlavni posloupnost"));
            assertEquals(206, o.HR.x);
            // Five more presses after the third phase must reach the end of the mass-10 sequence.
            // At the end the point is red, the label reads Start and Faze is back at 0.
            for (int i = 0; i < 5; i++)
                press(o.tlacitko);
            assertTrue(o.Popis.str.contains("neutronova hvezda"));
            assertEquals(Color.red, o.HR.Povrch);
            assertEquals("Start", o.tlacitko.getLabel());
            assertEquals(0, o.Faze);

            mass(s, "1");
            // For mass 1, six presses leave the label at Dalsi. The seventh ends the sequence with
            // the point at (125, 190).
            for (int i = 0; i < 6; i++)
                press(o.tlacitko);
            assertEquals("Dalsi", o.tlacitko.getLabel());
            press(o.tlacitko);
            assertTrue(o.Popis.str.contains("bilym trpaslikem"));
            assertEquals(125, o.HR.x);
            assertEquals(190, o.HR.y);
            assertEquals("Start", o.tlacitko.getLabel());
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }

    @Test
    public void massChecks() throws Exception {
        AppletFrame f = new AppletFrame(new String[] {"Star", "500", "470"});
        try {
            Star s = (Star) f.applet;
            MojeOkno o = s.Simulace;
            mass(s, "abc");
            // Non-numeric or negative text clears radek and keeps the dialog open; 0.05 is
            // accepted and closes it.
            assertEquals("", s.Hmot.radek.getText());
            assertTrue(s.Hmot.isVisible());
            s.Hmot.radek.setText("-2");
            press(s.Hmot.OK);
            assertEquals("", s.Hmot.radek.getText());
            assertTrue(s.Hmot.isVisible());
            s.Hmot.radek.setText("0.05");
            press(s.Hmot.OK);
            assertFalse(s.Hmot.isVisible());
            press(o.tlacitko);
            assertTrue(o.Popis.str.contains("mensi nez 0.1 Mo"));
            assertEquals("Start", o.tlacitko.getLabel());
            mass(s, "80");
            press(o.tlacitko);
            assertTrue(o.Popis.str.contains("nestabilni"));
            assertEquals("Start", o.tlacitko.getLabel());
        } finally {
            f.applet.stop();
            f.dispose();
        }
    }
}
