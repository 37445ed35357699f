import java.awt.Image;

/**
 * The oscillator's plot: KvantovaJama's panel (same drawing and animation fields) with the
 * eigenstates of the harmonic oscillator (hbar = m = omega = 1) in place of the well's.
 */
class SimPanel extends KvantovaJama.SimPanel
{
  // Half width of the plotted x range; set by Konverse, already from the super constructor.
  double xmax;

  public SimPanel(int x,int y,Image im,SelArea sel)
  {
    super(null,x,y,im,sel);
    mult=150;
  }

  // x runs 0..1 across the plot, that is -xmax..xmax.
  public double FIn(double x, int n){
    // x = 0, 0.5 and 1 give q = -xmax, 0 and xmax.
    double q=(2*x-1)*xmax;
    // h and hp start as H0 = 1 and H(-1) = 0, so the first step gives H1 = 2q. For n = 2 the loop
    // gives H2 = 4q^2 - 2 and nf = 8 sqrt(pi).
    double h=1,hp=0,nf=Math.sqrt(Math.PI);
    // Hermite polynomials: H(k+1) = 2q H(k) - 2k H(k-1); nf becomes 2^n n! sqrt(pi).
    for (int k=0;k<n;k++){
      double hn=2*q*h-2*k*hp;
      hp=h;
      h=hn;
      nf*=2*(k+1);
    }
    // Normalised over q; over the 0..1 coordinate the area under the square is 1/(2 xmax).
    return h*Math.exp(-q*q/2)/Math.sqrt(nf);
  }

  public double En(int n){
    // Energies are in units of hbar omega, so n = 0 gives 0.5.
    return n+0.5;
  }

  public void Konverse()
  {
    super.Konverse();
    int nmax=0;
    // aryN is read at 1..10. nmax = 4 gives xmax = 3 + 2 = 5; all zeros give 3.
    for (int k=1;k<=10;k++){
      nmax=Math.max(nmax,aryN[k]);
    }
    // The highest state's classical turning point sqrt(2n+1), and room for its tail.
    xmax=Math.sqrt(2*nmax+1)+2;
  }
}
