/*
 * Draws lines, filled rectangles and text given in model coordinates, using CM and CN inherited
 * from TransCo to turn them into pixels. NastavBod sets a pen position without drawing. Each
 * KresliLnDo draws from that position to a new point and moves the pen there, so a polyline is one
 * NastavBod followed by repeated KresliLnDo calls.
 */
import java.awt.Graphics;

public class DrawCo extends TransCo
{
  int AktM;
  int AktN;

  void NastavBod(Graphics g, double x, double y)
  {
   AktM = CM(x);
   AktN = CN(y);
  }

  void KresliLnDo(Graphics g, double x, double y)
  {
    int M, N;

    M = CM(x);
    N = CN(y);
    g.drawLine(AktM, AktN, M, N);
    AktM = M;
    AktN = N;
  }

  DrawCo()
  {
    AktM = 0;
    AktN = 0;
  }

  DrawCo(int M_0, int N_0, int DM, int DN, double x0, double Kx, double y0, double Ky)
  {
    super(M_0, N_0, DM, DN, x0, Kx, y0, Ky);
    AktM = 0;
    AktN = 0;
  }

  public void KresliObdelnikVypln(Graphics g, double M, double N, double DM, double DN)
  {
    // The parameters DM and DN shadow the fields, so this.DM and this.DN name the fields. They
    // scale the size by this.DM/this.DX and this.DN/this.DY.
    g.fillRect(CM(M),CN(N),(int)(DM*this.DM/this.DX), (int)(DN*this.DN/this.DY));   
  }// end KresliObdelnikVypln

  public void KresliLn(Graphics g, double M1, double N1, double M2, double N2)
  {
    g.drawLine(CM(M1),CN(N1),CM(M2),CN(N2));
  }// end KresliLn

  public void KresliText(Graphics g, String s, double M, double N)// bez clippingu
  {
    g.drawString(s,CM(M),CN(N));
    // Neni vyresena konverze do systemu s pocatkem v dolnim lavem rohu
  }// end KresliltText
}
