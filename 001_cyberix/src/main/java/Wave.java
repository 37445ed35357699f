/**
 * Models one wave with integer wavelength w, frequency f and amplitude a; Change derives ω=2πf and
 * k=2π/w (w=100 gives k≈0.0628). getOffsetX returns −a·sin(ωt−kx) and getOffsetY returns
 * y−a·cos(ωt−kx). In deep water both are scaled by exp(k·y); in shallow mode x uses
 * exp(k·y)/(k·depth) and y uses (1+y/depth).
 */
public class Wave
{
    public int m_Amplitude;
    public double m_Omega;
    public double m_Wavenumber;
    public int m_Wavelength;
    public int m_Frequency;
    public boolean m_Active = false;
  public Wave(int w, int f, int a)
  {
    Change(w, f, a);
  }

  public void Change(int w, int f, int a)
  {
    m_Wavelength = w;
    m_Frequency = f;
    m_Omega = 2 * Math.PI * f;
    m_Amplitude = a;
    m_Wavenumber = 2 * Math.PI / (double)w;
  }

  //Returns horizontal offset of the water surface from the position at the linear wave theory
  public double getOffsetX(int x, int y, double t, boolean shallow, double depth)
  {
    //linear wave theory equations
    double offx;
    if (shallow)
      offx = m_Amplitude*(1 / (m_Wavenumber*depth))*Math.exp(m_Wavenumber*y)*
              Math.sin(m_Omega*t-m_Wavenumber*x)+x;
    else
      offx = m_Amplitude*Math.exp(m_Wavenumber*y)*Math.sin(m_Omega*t-m_Wavenumber*x)+x;
    return x-offx;
  }

  public double getOffsetY(int x, int y, double t, boolean shallow, double depth)
  {
    double offy;
    if (shallow)
      offy = m_Amplitude*(1+y/depth)*Math.cos(m_Omega*t-m_Wavenumber*x);
    else
      offy = m_Amplitude*Math.exp(m_Wavenumber*y)*Math.cos(m_Omega*t-m_Wavenumber*x);
    return y-offy;
  }
}
