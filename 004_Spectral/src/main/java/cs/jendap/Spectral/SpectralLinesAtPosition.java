/*
 * Collects the lines that fall at one position into a count, a summed intensity and the first line
 * added since the last clear, which must be called before the object is reused for another
 * position.
 */
package cs.jendap.Spectral;

public class SpectralLinesAtPosition
{
    private int number;
    private int intenzity;
    private SpectralLine spectralLine;

    public SpectralLinesAtPosition()
    {
        clear();
    }

    public void clear()
    {
        number = 0;
        intenzity = 0;
        spectralLine = null;
    }

    public void addLine(SpectralLine spectralLine)
    {

        // Only the first line after clear is stored. For example, adding lines of intensity 3 and
        // then 5 leaves number 2, intenzity 8, and the first line.
        if (this.spectralLine == null && number == 0)
            this.spectralLine = spectralLine;
        else if (number == 0)
            this.spectralLine = null;

        number++;
        intenzity += spectralLine.getIntenzity();
    }

    public int getNumber()
    {
        return number;
    }

    public int getIntenzity()
    {
        return intenzity;
    }

    public SpectralLine getSpectralLine()
    {
        return spectralLine;
    }
}
