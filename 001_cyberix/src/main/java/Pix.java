/**
 * A point of the curve, or a pair of values for the two signals (x horizontal, y vertical).
 */
class Pix
{
    /**
     * These are plain fields without units; what x and y mean is up to the code that holds the
     * point.
     */
    double x, y;

    public Pix(double x, double y)
    {
        this.x = x;
        this.y = y;
    }
}
