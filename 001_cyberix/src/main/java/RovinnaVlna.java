import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;

/**
 * Rovinna vlna cos(k x - omega t) s amplitudou 1, zobrazena jako ctverecek v grafu disperzni
 * relace; k a omega jsou v jednotkach grafu.
 */
public class RovinnaVlna
{
 double k,o; //vlnove cislo (1/cm) a kruhova frekvence (1/s)
 private Graf G; //graf disperzni relace
 private int M,N; //stred ctverecku v pixelech
 private boolean Aktivni;
 final int R=3; //polovina strany ctverecku v pixelech

public RovinnaVlna(Graf g, Graphics gr, double k, double omega)
{
 G=g;this.k=k;o=omega;
 Aktivni=false;
 // M and N follow from k and omega through the graph's scale. When the graph is rescaled they are
 // stale until NastavPodleOkna runs.
 M=G.CM(k);N=G.CN(o);
}

public void SetActiv() {Aktivni=true;}
public void SetNonactiv() {Aktivni=false;}
public boolean JeAktivni() {return Aktivni;}

//kresli v XOR rezimu, druhe vykresleni ctverecek smaze; oznacena vlna je plny ctverec
public void Prekresli(Graphics g)
{
 // Aktivni must not change between a draw and the erasing redraw, or the other shape is XORed and
 // a trace stays. Both shapes cover the 7 by 7 pixels M-3..M+3, since drawRect of width 2R covers
 // 2R+1 pixels.
 g.setXORMode(Color.white);
 if (Aktivni) {g.setColor(Color.red);g.fillRect(M-R,N-R,2*R+1,2*R+1);}
 else {g.setColor(Color.blue);g.drawRect(M-R,N-R,2*R,2*R);}
}

//prepocet polohy ctverecku podle velikosti okna
public void NastavPodleOkna(Applet a)
{
 G.NastavPodleOkna(a);
 M=G.CM(k);N=G.CN(o);
}

//vychylka v bode x (cm) a case t (s)
public double u(double x, double t)
{
 return Math.cos(k*x-o*t);
}

//lezi bod (v pixelech) uvnitr ctverecku?
public boolean JeUvnitr(int px, int py)
{
 // Inclusive on both sides, so it tests the same 7 by 7 pixels the square covers.
 return Math.abs(px-M)<=R && Math.abs(py-N)<=R;
}

//posun o pixely, k a omega se prepocitaji
public void MovePix(int dx, int dy)
{
 M+=dx;N+=dy;
 // k and omega are read back from the new pixel, so they move in whole pixel steps of the graph.
 k=G.CX(M);o=G.CY(N);
}
}
