/*
 * Holds one spectral line as set at construction, with no setters: its ionization stage, integer
 * intensity, info text and wavelength, plus a char field that getVA returns widened to its int
 * code.
 */
package cs.jendap.Spectral;

public class SpectralLine
{
    private int     ionization;
    private int     intenzity;
    private String  info;
    private double  wavelength;
    private char    va;

    public SpectralLine(int ionization, int intenzity, String info, double wavelength, char va)
    {
        this.ionization = ionization;
        this.intenzity = intenzity;
        this.info = info;
        this.wavelength = wavelength;
        this.va = va;
    }

    public int getIonization()
    {
        return ionization;
    }

    public int getIntenzity()
    {
        return intenzity;
    }

    public String getInfo()
    {
        return info;
    }

    public double getWavelength()
    {
        return wavelength;
    }

    public int getVA()
    {
        return va;
    }
}
