import java.awt.Color;
import java.util.Locale;

/**
 * Defaults shared by BH, Graph, AHole, ColMap and Engine. The fields that are not final are
 * overwritten by BH.fetchParams from the applet parameters of the same meaning.
 */
class Settings
{
    public static final String VersionInfo = "Black Hole Vaporisator";

    // Digits after the decimal point in every number dTos writes.
    public static int fdigs = 3;

    // testStr1, fdigs zeros and testStr2 make a sample as wide as the widest label of dTos;
    // fetchParams builds testStr again once fdigs is known.
    public static final String testStr1 = "8.";
    public static final String testStr2 = "E+888";
    /**
     * With fdigs = 3 this is "8.000E+888"; the three exponent digits leave room for labels such as
     * 1.000E-300.
     */
    public static String testStr = testStr1 + "000" + testStr2;

    public static String strKg = "kg";
    public static String strMs = "Ms";
    public static String strMe = "Me";
    public static String strS = "s";
    public static String strYears = "years";
    public static String strM = "m";
    public static String strKm = "km";
    public static String strMm = "mm";
    public static String strSet = "Set";
    public static String strAnimate = "Animate";
    public static String strStop = "Stop";
    public static String striMass = "initial mass";
    public static String strtPos = "time position";

    public static String Font = "SansSerif";
    public static int FontSize = 10;

    public static int labelsX = 3;
    public static int labelsY = 3;
    public static int labelLen = 4;
    public static final int Spacing1 = 2;
    public static int holeSize = 100;
    public static int mapWidth = 12;
    // 1 paints the lines column by column, any other value each line across the whole width.
    public static final int paintMethod = 0;

    public static Color axisCol = Color.black;
    public static Color colMass = Color.blue;
    public static Color colRad = new Color(0, 128, 0);
    public static Color colTemp = Color.red;
    public static Color colInt = Color.magenta;
    // The pointer line is drawn in XOR mode over the white graph, where it shows in this colour.
    public static final Color ptrLnCol = Color.gray;
    public static final Color holeBack = Color.white;
    public static final Color holeFront = Color.black;

    // delay between animation frames and length of the whole animation, in ms
    public static int animDelay = 50;
    public static int animLength = 5000;

    // The temperature axis ends at its value at timeCorr times the end time; the colour map ends
    // at timeCorr2 times the end time. With intCorr = 1e4 the intensity axis ends at the same time
    // as the temperature axis, since I grows as T^4.
    public static double timeCorr = 0.999;
    public static double timeCorr2 = 0.9;
    public static double intCorr = 10000.0;

    // Unit factors in the order of the unit Choices in BH: s, years; kg, Sun masses, Earth
    // masses; m, km, mm.
    public static final double[] ccTime = { 1, C.SecPerYear };
    /**
     * A Sun mass typed in is stored as 2.000E+30 kg and reads back as 3.333E+05 in Earth masses.
     */
    public static final double[] ccMass = { 1, C.Ms, C.Me };
    /**
     * A readout is the SI value divided by the factor: 2969 m shows as 2.969 km and as 2.969E+06
     * mm.
     */
    public static final double[] ccRadius = { 1, 1000, 0.001 };

    /**
     * Scientific notation with fdigs digits after the point, e.g. 1.062E+70; Infinity and NaN
     * are written as such.
     */
    public static String dTos(double d)
    {
        if (Double.isInfinite(d) || Double.isNaN(d))
            return Double.toString(d);
        // Locale.US keeps '.' as the decimal point under any default locale, as testStr and the
        // tests expect.
        return String.format(Locale.US, "%." + fdigs + "E", d);
    }
}
