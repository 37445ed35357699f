/*
 * Draws a two-dimensional chart on an AWT Graphics using the mapping and the line, text and fill
 * primitives inherited from DrawCo: background, grid, frame, axes, ticks, numeric scales, axis
 * captions and arrows. Settings arrive through three Nastav overloads keyed by bit flags, and the
 * argument type decides whether a flag sets a color, a caption or a number. Each part is drawn
 * only while its color is non-null and, for grid, ticks and scales, while its spacing is non-zero.
 * Prekresli paints the parts in a fixed order, so later parts cover earlier ones.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.text.NumberFormat;

/**
 * Trida vytvarejici graf.
 */

public class Graf extends DrawCo {

    double X1, Y1, X2, Y2;

    /**
     * The data range. Grid, tick and scale loops keep to it, and the frame and background are
     * drawn on its edges.
     */
    double Xmin, Xmax; // interval, ve kterem se realizuji transformace
    double Ymin, Ymax;
    /**
     * Spacing between grid lines and ticks, in graph units. It is always stored as an absolute
     * value, and 0 turns off the grid, ticks and scale for that axis.
     */
    private double DilkovaniX, DilkovaniY; // vzdalenost jednotlivych dilku
    /**
     * Maximum fraction digits for the scale numbers. PocetDesMistY also widens the gap
     * KresliPopisY leaves for the y scale.
     */
    private int PocetDesMistX, PocetDesMistY; // pocet desetinnych mist u stupnice   
    /**
     * Axis captions, or null for none. In PopisY a tab starts a new line of the caption.
     */
    private String PopisX, PopisY; // popisky pro osu x a y

    // rezimy kresleni (povolena kombinace)
    public static final int RASTR = 1;
    public static final int RAMECEK = 2;
    public static final int OSA_X = 4;
    public static final int OSA_Y = 8;
    public static final int POPREDI = 16;
    public static final int POZADI = 32;
    public static final int DILKOVANI_X = 64;
    public static final int DILKOVANI_Y = 128;
    public static final int SIPKA_X = 256;
    public static final int SIPKA_Y = 512;
    public static final int POPIS_X = 1024;
    public static final int POPIS_Y = 2048;
    /**
     * Each single flag is a distinct power of two, so parts combine with |. POPIS_X/Y and
     * DILKOVANI_X/Y also choose the caption text and the spacing in the String and double
     * overloads of Nastav.
     */
    public static final int OSA = OSA_X | OSA_Y;
    public static final int POPIS = POPIS_X | POPIS_Y;
    public static final int DILKOVANI = DILKOVANI_X | DILKOVANI_Y;
    /**
     * Only the Color overload reads VYCHOZI: it resets every color to its default and ignores the
     * color argument.
     */
    public static final int VYCHOZI = 4096;

    // pocet desetinnych mist pro stupnici
    public static final int POCET_DES_MIST_X = 8192;
    /**
     * These bits select the decimal-place count in the double overload of Nastav.
     */
    public static final int POCET_DES_MIST_Y = 16384;
    public static final int POCET_DES_MIST = POCET_DES_MIST_X | POCET_DES_MIST_Y;

    // kresleni stupnice
    public static final int STUPNICE_X = 32768;
    public static final int STUPNICE_Y = 65536;
    public static final int STUPNICE = STUPNICE_X | STUPNICE_Y;

    /**
     * VSE leaves out SIPKA_X, SIPKA_Y, VYCHOZI and the decimal-place bits, so Nastav(VSE, c)
     * leaves the arrow colors unchanged.
     */
    public static final int VSE = RASTR | RAMECEK | OSA | POPREDI | POZADI | POPIS | DILKOVANI | STUPNICE;

    // barvy
    Color BarvaRamecek;
    Color BarvaRastr;
    Color BarvaPopredi;
    Color BarvaPozadi;
    Color BarvaDilkovaniX;
    Color BarvaDilkovaniY;
    Color BarvaSipkaX;
    Color BarvaSipkaY;
    Color BarvaPopisX;
    Color BarvaPopisY;
    Color BarvaOsaX;
    Color BarvaOsaY;
    Color BarvaStupniceX;
    Color BarvaStupniceY;
    
    /**
     * Vykresli rastr ve smeru x i y.
     */
    public void KresliRastr(Graphics g) {
        KresliRastrX(g);
        KresliRastrY(g);
    }
    
    /**
    * Vykresli soustavu souradnic.
    *
    * @param  g  graficky kontext
    */
    public void KresliOsy(Graphics g) {
        KresliOsuX(g);
        KresliOsuY(g);
    }

    /**
     * Vykresli volny y-rastr.
     *
     * @param  g  graficky kontext
     */
    public void KresliRastrY(Graphics g) {
        // Both checks come before any drawing, so a missing color or zero spacing leaves the
        // Graphics untouched.
        if (BarvaRastr == null)
            return;
        if (DilkovaniY == 0)
            return;

        g.setColor(BarvaRastr);   // nastaveni barvy rastru
        double Ma, Mi;
        // Sorting the ends lets the loop count upward even if the range was given reversed.
        if (Ymin < Ymax) {
            Ma = Ymax;
            Mi = Ymin;
        } else {
            Ma = Ymin;
            Mi = Ymax;
        }
        // The first and last multiples of the spacing inside the range. For Ymin -1.5, Ymax 4.2
        // and spacing 1: ma = ceil(4.2) = 5, mi = ceil(-1.5) = -1, and 5 > 4.2 lowers ma to 4, so
        // lines are drawn at y = -1 through 4. The same bounds are worked out again in each method
        // below.
        int ma = (int)Math.ceil(Ma / DilkovaniY);
        int mi = (int)Math.ceil(Mi / DilkovaniY);
        if (ma * DilkovaniY > Ymax)
            ma -= 1;
        for (int i = mi; i <= ma; i++ )
            KresliLn(g, Xmin, i * DilkovaniY, Xmax, i * DilkovaniY);
    }

    /**
     * Vykresli y-rastr pro DilkovaniY a barvu BarvaDilkovaniY
     *
     * @param  g  graficky kontext
     */
    public void KresliDilkovaniRastrY(Graphics g) {
        if (BarvaDilkovaniY == null)
            return;
        if (BarvaRastr == null)
            return;
        if (DilkovaniY == 0)
            return;

        double Ma, Mi;
        if (Ymin < Ymax) {
            Ma = Ymax;
            Mi = Ymin;
        } else {
            Ma = Ymin;
            Mi = Ymax;
        }
        int ma = (int)Math.ceil(Ma / DilkovaniY);
        int mi = (int)Math.ceil(Mi / DilkovaniY);
        if (ma * DilkovaniY > Ymax)
            ma -= 1;
        // Three pixels in graph units; PixelDistX scales pixel counts to graph units throughout
        // this class.
        double Dx1 = 3 * PixelDistX;
        // A product of zero or less means x = 0 lies inside the range, so the y axis is drawn. The
        // ticks then start on that axis; otherwise they start at the left edge Xmin.
        if (Xmin * Xmax <= 0) {
            for (int i = mi; i <= ma; i++ ) {
                // The tick and its grid line are drawn together at each step, so the color is
                // switched twice per step.
                g.setColor(BarvaDilkovaniY);
                KresliLn(g, 0, i * DilkovaniY, Dx1, i * DilkovaniY);
                g.setColor(BarvaRastr);
                KresliLn(g, Xmin, i * DilkovaniY, Xmax, i * DilkovaniY);
            }
            return;
        }
        for (int i = mi; i <= ma; i++ ) {
            g.setColor(BarvaDilkovaniY);
            KresliLn(g, Xmin, i * DilkovaniY, Xmin + Dx1, i * DilkovaniY);
            g.setColor(BarvaRastr);
            KresliLn(g, Xmin, i * DilkovaniY, Xmax, i * DilkovaniY);
        }
    }

    /**
     * Vykresli pro prislusna y-dilkovani y-stupnici.
     *
     * @param  g  graficky kontext
     */
    private void KresliStupniciY(Graphics g) {
        if (BarvaStupniceY == null)
            return;
        g.setColor(BarvaStupniceY);
        if (DilkovaniY == 0)
            return;

        double Ma, Mi;
        if (Ymin < Ymax) {
            Ma = Ymax;
            Mi = Ymin;
        } else {
            Ma = Ymin;
            Mi = Ymax;
        }
        int ma = (int)Math.ceil(Ma / DilkovaniY);
        int mi = (int)Math.ceil(Mi / DilkovaniY);
        if (ma * DilkovaniY > Ymax)
            ma -= 1;
        FontMetrics fm = g.getFontMetrics();
        double h = fm.getHeight(); // vyska znaku
        for (int i = mi; i <= ma; i++ ) {
            // Rounding follows NumberFormat's default half-even mode and the default locale. For
            // example, 1.25 with one digit gives "1.2", or "1,2" where a decimal comma is used.
            NumberFormat n = NumberFormat.getInstance();
            Double dOut = new Double (i * DilkovaniY);
            n.setMaximumFractionDigits(PocetDesMistY);
            String y = new String (n.format(dOut));
            y.trim(); // odstrani bile znaky
            // The label is placed to the left of Xmin by its pixel width plus 2. Dy moves it by
            // half a font height so it sits level with its tick.
            int dx = fm.stringWidth(y)+2; // zajimava sirka v pixelech pro stupnici
            double Dy = - PixelDistY * h / 2;
            double Dx = - PixelDistX * dx;
            KresliText(g, y, Xmin + Dx, i * DilkovaniY + Dy);
        }
    }

    /**
     * Vykresli pro prislusna x-dilkovani x-stupnici.
     *
     * @param  g  graficky kontext
     */
    private void KresliStupniciX(Graphics g) {
        if (BarvaStupniceX == null)
            return;
        g.setColor(BarvaStupniceX);
        if (DilkovaniX == 0)
            return;

        double Ma, Mi;
        if (Xmin < Xmax) {
            Ma = Xmax;
            Mi = Xmin;
        } else {
            Ma = Xmin;
            Mi = Xmax;
        }
        int ma = (int)Math.ceil(Ma / DilkovaniX);
        int mi = (int)Math.ceil(Mi / DilkovaniX);
        if (ma * DilkovaniX > Xmax)
            ma -= 1;
        FontMetrics fm = g.getFontMetrics();
        double h = fm.getHeight(); // vyska znaku
        for (int i = mi; i <= ma; i++ ) {
            NumberFormat n = NumberFormat.getInstance();
            Double dOut = new Double (i * DilkovaniX);
            n.setMaximumFractionDigits(PocetDesMistX);
            String x = new String (n.format(dOut));
            x.trim(); // odstrani bile znaky
            // The label is moved one font height from the bottom edge Ymin and centered on its
            // tick by half its width.
            int dx = fm.stringWidth(x); // zajimava sirka v pixelech vytvarene stupnice
            double Dy = - PixelDistY * h;
            // posun o polovinu sirky textu ("vycentrovani nad x")
            KresliText(g, x, i * DilkovaniX - PixelDistX * dx / 2, Ymin + Dy);
        }
    }

    /**
     * Vykresli pro prislusna x-dilkovani x-rastr.
     *
     * @param  g  graficky kontext
     */
    public void KresliRastrX(Graphics g) {
        if (BarvaRastr == null)
            return;
        if (DilkovaniX == 0)
            return;

        g.setColor(BarvaRastr);
        double Ma, Mi;
        if (Xmin < Xmax) {
            Ma = Xmax;
            Mi = Xmin;
        } else {
            Ma = Xmin;
            Mi = Xmax;
        }
        int ma = (int)Math.ceil(Ma / DilkovaniX);
        int mi = (int)Math.ceil(Mi / DilkovaniX);
        if (ma * DilkovaniX > Xmax)
            ma -= 1;
        // The line at x = 0 is left out. When BarvaOsaY is null, no vertical grid lines are drawn
        // at all.
        for (int i = mi; i <= ma; i++ ) {
            if ((BarvaOsaY != null) && (i * DilkovaniX != 0))
                KresliLn(g, i * DilkovaniX, Ymin, i * DilkovaniX, Ymax);
        }
    }
    
    /**
     * Vykresli x-rastr pro DilkovaniX a barvu BarvaDilkovaniX
     *
     * @param  g  graficky kontext
     */
    public void KresliDilkovaniRastrX(Graphics g) {
        if (BarvaDilkovaniX == null)
            return;
        if (BarvaRastr == null)
            return;
        if (DilkovaniX == 0)
            return;

        double Ma, Mi;
        if (Xmin < Xmax) {
            Ma = Xmax;
            Mi = Xmin;
        } else {
            Ma = Xmin;
            Mi = Xmax;
        }
        int ma = (int)Math.ceil(Ma / DilkovaniX);
        int mi = (int)Math.ceil(Mi / DilkovaniX);
        if (ma * DilkovaniX > Xmax)
            ma -= 1;
        double Dy1 = 3 * PixelDistY;
        // The same rule applies here for x ticks: when y = 0 lies in the range, the ticks rise
        // from the x axis; otherwise they rise from the bottom edge Ymin.
        if (Ymin * Ymax <= 0) {
            for (int i = mi; i <= ma; i++ ) {
                g.setColor(BarvaDilkovaniX);
                KresliLn(g, i * DilkovaniX, 0, i * DilkovaniX, Dy1);
                g.setColor(BarvaRastr);
                KresliLn(g, i * DilkovaniX, Ymin, i * DilkovaniX, Ymax);
            }
            return;
        }
        for (int i = mi; i <= ma; i++ ) {
            g.setColor(BarvaDilkovaniX);
            KresliLn(g, i * DilkovaniX, Ymin, i * DilkovaniX, Ymin + Dy1);
            g.setColor(BarvaRastr);
            KresliLn(g, i * DilkovaniX, Ymin, i * DilkovaniX, Ymax);
        }
    }

    /**
     * Vykresli dilkovani na ose X prislusne sirky, vycentrovane na x.
     *
     * @param  g  graficky kontext
     */
    private void KresliDilkovaniX(Graphics g) {
        if (BarvaDilkovaniX == null)
            return;
        g.setColor(BarvaDilkovaniX);
        if (DilkovaniX == 0)
            return;

        double Ma, Mi;
        if (Xmin < Xmax) {
            Ma = Xmax;
            Mi = Xmin;
        } else {
            Ma = Xmin;
            Mi = Xmax;
        }
        int ma = (int)Math.ceil(Ma / DilkovaniX);
        int mi = (int)Math.ceil(Mi / DilkovaniX);
        if (ma * DilkovaniX > Xmax)
            ma -= 1;
        // Ticks are three pixels long and are drawn in one color, without grid lines.
        double Dy = 3 * PixelDistY;
        if (Ymin * Ymax <= 0) {
            for (int i = mi; i <= ma; i++ )
                KresliLn(g, i * DilkovaniX, 0, i * DilkovaniX, Dy);
            return;
        }
        for (int i = mi; i <= ma; i++ )
            KresliLn(g, i * DilkovaniX, Ymin, i * DilkovaniX, Ymin + Dy);
    }

    /**
     * Vykresli dilkovani osy Y prislusne sirky, (x=0).
     *
     * @param  g  graficky kontext
     */
    private void KresliDilkovaniY(Graphics g) {
        if (BarvaDilkovaniY == null)
            return;
        g.setColor(BarvaDilkovaniY);
        if (DilkovaniY == 0)
            return;

        double Ma, Mi;
        if (Ymin < Ymax) {
            Ma = Ymax;
            Mi = Ymin;
        } else {
            Ma = Ymin;
            Mi = Ymax;
        }
        int ma = (int)Math.ceil(Ma / DilkovaniY);
        int mi = (int)Math.ceil(Mi / DilkovaniY);
        if (ma * DilkovaniY > Ymax)
            ma -= 1;
        double Dx = 3 * PixelDistX; // sirka dilku v pixelech
        if (Xmin * Xmax <= 0) {
            for (int i = mi; i <= ma; i++ )
                KresliLn(g, 0, i * DilkovaniY, Dx, i * DilkovaniY);
            return;
        }
        for (int i = mi; i <= ma; i++ )
            KresliLn(g, Xmin, i * DilkovaniY, Xmin + Dx, i * DilkovaniY);
    }

    /** 
     * Vykreslit text popisu osy X vcetne sipky.
     *
     * @param  g  graficky kontext
     */
    private void KresliPopisX(Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        double h = fm.getHeight(); // vyska znaku
        // The offset starts 2 pixels from the bottom edge. When the x scale is shown, it moves a
        // further 1.5 font heights so the arrow and caption clear the numbers.
        double DY = -2;
        if (BarvaStupniceX != null)
            DY -= 1.5 * h; 
        if ((BarvaPopisX != null) && (PopisX != null)) { 
            g.setColor(BarvaPopisX);
            // The text ends 36 pixels before the right edge, leaving room for the 30-pixel arrow.
            KresliText(g, PopisX,
                    Xmax - PixelDistX * (fm.stringWidth(PopisX) + 36),
                    Ymin + PixelDistY * (DY - h / 2 + 1));
        }

        // The arrow has a 30-pixel shaft ending at Xmax and two 6-pixel head strokes, 3 pixels to
        // either side of it. It can be drawn without a caption.
        if (BarvaSipkaX == null)
            return;
        g.setColor(BarvaSipkaX);
        KresliLn(g, Xmax - 30 * PixelDistX, Ymin + DY * PixelDistY, Xmax, Ymin + DY * PixelDistY);
        KresliLn(g, Xmax - 6 * PixelDistX, Ymin + (DY -3) * PixelDistY, Xmax, Ymin + DY * PixelDistY);
        KresliLn(g, Xmax - 6 * PixelDistX, Ymin + (DY +3) * PixelDistY, Xmax, Ymin + DY * PixelDistY);
    }

    /**
     * Vykresli text popisu osy Y vcetne sipky.
     *
     * @param  g  graficky kontext
     */
    private void KresliPopisY(Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        double h = fm.getHeight(); // vyska znaku
        // The caption column sits 24 pixels left of Xmin, plus 8 pixels per decimal place when the
        // y scale shows. For example, PocetDesMistY 2 gives -40.
        double DX = -24;
        if (BarvaStupniceY != null)
            DX -= 8 * PocetDesMistY; // + sirku stupnice
        if ((BarvaPopisY != null) && (PopisY != null)) {
            g.setColor(BarvaPopisY);
            String Wrt = PopisY;
            int Ipos;
            int PopisLen = 0; // nejvetsi pocet znaku v ridku (ridky oddeleny tabulatorem)
            int PopisWdt = 0; // nejdelsi ridek
            // A tab separates lines in PopisY. This first pass measures each line to find the
            // widest, the last one after the loop.
            while ((Ipos = Wrt.indexOf("\t")) >= 0) {
                String S = Wrt.substring(0, Ipos);
                int wdt = fm.stringWidth(S);
                if (wdt > PopisWdt)
                    PopisWdt = wdt;
                if (S.length() > PopisLen)
                    PopisLen = S.length();
                Wrt = Wrt.substring(Ipos + 1);
            }
            if (fm.stringWidth(Wrt) > PopisWdt)
                PopisWdt = fm.stringWidth(Wrt);
            // Half the widest line, by integer division, moves the column's center clear of the
            // scale.
            DX -= PopisWdt / 2; // zjistit dle nejdelsiho retezce textu
            Wrt = PopisY;
            int i = 0;
            do {
                Ipos = Wrt.indexOf("\t");
                String S;
                if (Ipos >= 0) {
                    S = Wrt.substring(0, Ipos);
                    Wrt = Wrt.substring(Ipos + 1);
                } else {
                    S = Wrt;
                }
                int wdt = fm.stringWidth(S);
                KresliText(g, S, Xmin + PixelDistX * (DX - (wdt + 1) / 2),
                           Ymax - PixelDistY * (h * i + 50));
                i += 1;
            } while (Ipos >= 0);
        }

        if (BarvaSipkaY == null)
            return;
        g.setColor(BarvaSipkaY);
        // The vertical arrow matches the x arrow: a 30-pixel shaft ending at Ymax, with head
        // strokes 3 pixels either side.
        KresliLn(g, Xmin + DX * PixelDistX, Ymax - 30 * PixelDistY, Xmin + DX * PixelDistX, Ymax);
        KresliLn(g, Xmin + (DX -3) * PixelDistX, Ymax - 6 * PixelDistY, Xmin + DX * PixelDistX, Ymax);
        KresliLn(g, Xmin + (DX +3) * PixelDistX, Ymax - 6 * PixelDistY, Xmin + DX * PixelDistX, Ymax);
    }

    /**
     * Nastavi jak je interpretovano x-y prostor.
     */
    public Graf(double Pxmin, double Pxmax, double Pymin, double Pymax,
                double SX1, double SY1, double SX2, double SY2) {
        // The values passed are the ends of a wider range in which Pxmin falls at fraction SX1 and
        // Pxmax at fraction SX2. For Pxmin 0, Pxmax 10, SX1 0.1 and SX2 0.9 they are -1.25 and
        // 11.25; 0.1 of the way from -1.25 to 11.25 is 0, and 0.9 of the way is 10. SX1 equal to
        // SX2, or SY1 equal to SY2, divides by zero.
        super(0, 10, 0,10, (Pxmax * SX1 - Pxmin * SX2) / (SX1 - SX2),
                           (Pxmax * (SX1 - 1) - Pxmin * (SX2 - 1)) / (SX1 - SX2),
                           (Pymax * SY1 - Pymin * SY2) / (SY1 - SY2),
                           (Pymax * (SY1 - 1) - Pymin * (SY2 - 1)) / (SY1 - SY2));
        Xmin = Pxmin;
        Xmax = Pxmax;
        Ymin = Pymin;
        Ymax = Pymax;
        // Spacing 0 keeps the grid, ticks and scales off until Nastav sets a spacing.
        DilkovaniX = DilkovaniY = 0;
        PocetDesMistX = PocetDesMistY = 1;
        PopisX = PopisY = null;
        // Only the VYCHOZI bit is set, so the black argument is ignored and the default colors
        // apply.
        Nastav(VYCHOZI, Color.black);
    }

    /**
     * Constructor.
     */
    public Graf() {
        // Here the range stays 0 and every color stays null, so nothing is drawn until colors are
        // set.
        DilkovaniX = DilkovaniY = 0;
        PocetDesMistX = PocetDesMistY = 1;
        PopisX = PopisY = null;
    }

    /**
     * Vykresli nastavene dilkovani na osach.
     *
     * @param  g  graficky kontext
     */
    public void KresliDilkovani(Graphics g) {
        KresliDilkovaniX(g);
        KresliDilkovaniY(g);
    }

    /**
     * Vykresli pozadi.
     *
     * @param g     graficky kontext
     */
    public void KresliPozadi(Graphics g) {
        // The extra PixelDistX and PixelDistY add one pixel to each extent, so the fill reaches
        // the far edges. Starting from Ymax makes the height Ymin - Ymax.
        if (BarvaPozadi == null)
            return;
        g.setColor(BarvaPozadi);
        KresliObdelnikVypln(g, Xmin, Ymax, Xmax - Xmin + PixelDistX,
                               Ymin - Ymax + PixelDistY); // vypln pozadi barvou
    }

    /**
     * Prekresli cely graf dle nastavenych barev.
     *
     * @param  g  graficky kontext
     */
    public void Prekresli(Graphics g) {
        // The background comes first so that everything else shows on top. This path uses the
        // plain grid, not the KresliDilkovaniRastr variants.
        KresliPozadi(g);
        KresliRastr(g);
        KresliRamecek(g);
        KresliOsuX(g);
        KresliOsuY(g);
        KresliDilkovaniX(g);
        KresliDilkovaniY(g);
        KresliStupniciX(g);
        KresliStupniciY(g);
        KresliPopisX(g);
        KresliPopisY(g);
    }

    /**
     * Nastavi rozmery grafu dle zadaneho okna applet.
     *
     * @param  a applet
     */
    public void NastavPodleOkna(Applet a) {
        // Rectangle fields are passed in the order x, width, height, y.
        Rectangle R = a.bounds();
        RedimMN(R.x, R.width, R.height, R.y);
    }

    /**
     * Nastavi popisek osy x nebo y.
     *
     * @param StrPopis text popisu
     */
    public void Nastav(int prizn, String StrPopis) {
        // One call can set both captions to the same text by combining POPIS_X | POPIS_Y.
        if ((prizn & POPIS_X) != 0)
            PopisX = StrPopis;
        if ((prizn & POPIS_Y) != 0)
            PopisY =  StrPopis;
    }
    
    /**
     * Nastavi barvu vybranych prvku; VYCHOZI nastavi vychozi barvy vsech prvku.
     */
    public void Nastav(int prizn, Color c) {
        // Every flag present in prizn is applied, so one call can color several parts. Passing
        // null switches those parts off.
        if ((prizn & RASTR) != 0)
            BarvaRastr = c;
        if ((prizn & RAMECEK) != 0)
            BarvaRamecek = c;
        if ((prizn & OSA_X) != 0)
            BarvaOsaX = c;
        if ((prizn & OSA_Y) != 0)
            BarvaOsaY = c;
        if ((prizn & POPREDI) != 0)
            BarvaPopredi = c;
        if ((prizn & POZADI) != 0)
            BarvaPozadi = c;
        if ((prizn & DILKOVANI_X) != 0)
            BarvaDilkovaniX = c;
        if ((prizn & DILKOVANI_Y) != 0)
            BarvaDilkovaniY = c;
        if ((prizn & SIPKA_X) != 0)
            BarvaSipkaX = c;
        if ((prizn & SIPKA_Y) != 0)
            BarvaSipkaY = c;
        if ((prizn & POPIS_X) != 0)
            BarvaPopisX = c;
        if ((prizn & POPIS_Y) != 0)
            BarvaPopisY = c;
        if ((prizn & STUPNICE_X) != 0)
            BarvaStupniceX = c;
        if ((prizn & STUPNICE_Y) != 0)
            BarvaStupniceY = c;        
        // VYCHOZI is checked last, so it overrides any colors set by the same call.
        if ((prizn & VYCHOZI) != 0) {
            BarvaRamecek = Color.cyan;
            BarvaRastr = Color.yellow;
            BarvaPopredi = Color.black;
            BarvaPozadi = Color.white;
            BarvaDilkovaniX = Color.blue;
            BarvaDilkovaniY = Color.blue;
            BarvaSipkaX = Color.black;
            BarvaSipkaY = Color.black;
            BarvaPopisX = Color.blue;
            BarvaPopisY = Color.blue;
            BarvaOsaX = Color.black;
            BarvaOsaY = Color.black;
            BarvaStupniceX = Color.black;
            BarvaStupniceY = Color.black;
        }
    }
    
    /**
     * Nastavi dilkovani nebo pocet desetinnych mist stupnice (absolutni hodnota).
     */
    public void Nastav(int prizn, double DX) {
        // Negative input is made positive. Decimal places are truncated, so 2.7 gives 2 and -3
        // gives 3.
        if ((prizn & DILKOVANI_X) != 0)
            DilkovaniX = Math.abs(DX);
        if ((prizn & DILKOVANI_Y) != 0)
            DilkovaniY = Math.abs(DX);
        if ((prizn & POCET_DES_MIST_X) != 0)
            PocetDesMistX = (int)Math.abs(DX);
        if ((prizn & POCET_DES_MIST_Y) != 0)
            PocetDesMistY = (int)Math.abs(DX);
    }

    /**
     * Lezi dany bod uvnitr grafu?
     *
     * @param x,y bod
     */
    public boolean JeUvnitr(double x, double y) {
        // All four edges count as inside. With Xmin above Xmax, or Ymin above Ymax, no point is
        // inside.
        if ((x <= Xmax) && (x >= Xmin) && 
            (y <= Ymax) && (y >= Ymin))
            return true;
        else
            return false;
    }

    /**
     * Vykresli osu x dle nastaveni barvy OsaX. Pro y = 0
     *
     * @param  g  graficky kontext.
     */
    public void KresliOsuX(Graphics g) {
        if (BarvaOsaX == null)
            return;
        g.setColor(BarvaOsaX);
        // The axis is drawn only when y = 0 lies in the range. For example, Ymin -2 and Ymax 5
        // give -10 and draw it, while 1 and 5 do not. The color is set either way.
        if (Ymin * Ymax <= 0)
            KresliLn(g, Xmin, 0, Xmax, 0);
    }

    /**
     * Vykresli osu y dle nastaveni barvy OsaY. x = 0 .
     *
     * @param  g  graficky kontext
     */
    public void KresliOsuY(Graphics g) {
        if (BarvaOsaY == null)
            return;
        g.setColor(BarvaOsaY);
        if (Xmin * Xmax <= 0)
            KresliLn(g, 0, Ymin, 0, Ymax);
    }

    /**
     * Vykresli ramecek grafu.
     *
     * @param  g  graficky kontext
     */
    public void KresliRamecek(Graphics g) {
        if (BarvaRamecek == null)
            return;
        g.setColor(BarvaRamecek);
        // The outline starts at (Xmin, Ymin), passes the other three corners and returns to the
        // start, closing the frame.
        NastavBod(g, Xmin, Ymin);
        KresliLnDo(g, Xmin, Ymax);
        KresliLnDo(g, Xmax, Ymax);
        KresliLnDo(g, Xmax, Ymin);
        KresliLnDo(g, Xmin, Ymin);
    }


}

/* konec souboru Graf.java */
