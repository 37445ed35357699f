/*
 * Applet that traces light rays from two movable sources as they bend around a central mass. init
 * places two ZdrojPaprsku sources and a CentralniTeleso on the panel p, then adds a Start button
 * and a mass scrollbar. Either control sets simuluj and calls kreslidrahy. For each source,
 * kreslidrahy erases the previous path, recomputes 300 step segments into the source's pole array
 * and draws them again. paint draws the frame, the mass label and the scale bar; while simuluj is
 * set it also redraws the paths once, then clears the flag.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class PaprsekVOkoliCocky extends Applet implements ActionListener,AdjustmentListener {
  int sirka=600,vyska=300;
  static int sirkaplochy=390,vyskaplochy=250;
  //konstatny a promene
  double G=6.67e-11;
  double c=299792500;
  static int mode=1; //0- slunce 1-cerna diera
  int posicex=155,posicey=115;
  double Hmotnost=1e34;
  /**
   * Metres per pixel: pixel positions are multiplied by it before the physics step, and results
   * are divided by it to get pixels back.
   */
  double meritko=10000000;

  CheckboxGroup cbg;
  Checkbox ch1,ch2;
  Epanel p=new Epanel();
  TextField t;
  Scrollbar s;
  String defhmot=new String("1e34");
  boolean simuluj=false,pocmarano=false;
  CentralniTeleso Teleso;

  Button bstart=new Button("Start");

   ZdrojPaprsku zdroje[]=new ZdrojPaprsku[10];

   /**
    * Number of zdroje entries the loops walk; init fills only indices 0 and 1, so this must stay
    * at most 2.
    */
   int pocet=2;                                                  //pocet paprisku


    boolean inprc=false;

   public void init()
  {
    setBackground(Color.lightGray);
    p.setBackground(Color.lightGray);
    p.setLocation(1,1);
    this.resize(sirka,vyska);
    this.setLayout(null);
    p.setLayout(null);
    this.add(p);
    p.setSize(sirkaplochy,vyskaplochy);
    Teleso=new CentralniTeleso(Hmotnost,posicex,posicey);
    zdroje[0]=new ZdrojPaprsku(60,70,p.getGraphics());
    zdroje[1]=new ZdrojPaprsku(60,170,p.getGraphics());

    zdroje[0].lastx=50;
    zdroje[1].lastx=50;
    p.add(zdroje[0]);
    p.add(zdroje[1]);

    p.add(Teleso);

    bstart.setSize(39,23);
    bstart.setLocation(10,270);
    this.add(bstart);
    bstart.addActionListener(this);
    // Visible amount 5 on maximum 105 leaves values 0–100; the start value 50 maps to the starting
    // mass 1e34 kg in adjustmentValueChanged.
    s=new Scrollbar(Scrollbar.HORIZONTAL, 50, 5, 0, 105);
    s.setLocation(400,vyskaplochy-170);
    s.setSize(70,10);
    this.add(s);
    s.addAdjustmentListener(this);
    this.repaint();
  }

public void paint(Graphics g)
{
if(simuluj) {p.getGraphics().clearRect(0,0,500,500);}
g.drawRect(0,0,sirkaplochy+1,vyskaplochy+1);
g.drawString("Hmotnost v kg",400,vyskaplochy-145);
g.drawString(Double.toString(Hmotnost),400,vyskaplochy-130);
g.setColor(Color.blue);
g.drawLine(sirkaplochy+10,vyskaplochy,sirkaplochy+20,vyskaplochy);
g.drawLine(sirkaplochy+10,vyskaplochy-100,sirkaplochy+20,vyskaplochy-100);
g.drawLine(sirkaplochy+15,vyskaplochy,sirkaplochy+15,vyskaplochy-100);
// Length of the 100-pixel scale bar in km: 100 × 1e7 m / 1000 = 1,000,000 km.
double velvelk=(100*meritko)/1000;
g.drawString(Double.toString(velvelk)+" km",sirkaplochy+30,vyskaplochy-50);
for(int i=0;i<pocet;i++)
{
  if(simuluj) { zdroje[i].repaint();nakreslidrahu(zdroje[i]);kreslidrahu(zdroje[i]);}
}
if(simuluj) {simuluj=false;}
}

public void nakreslidrahu(ZdrojPaprsku zdroj)
{
pocmarano=true;

double x,y,ux,uy,lux,luy;
double Fx,Fy,ax,ay,F,A,casovykrok;
double tx,ty;
// Ray and body centres in metres; the ray's first direction comes from lastx/lasty, offset by half
// the source size.
tx=((zdroj.getLocation().x+zdroj.rozmer/2)*meritko);
ty=((zdroj.getLocation().y+zdroj.rozmer/2)*meritko);
x=((Teleso.getLocation().x+Teleso.polomer/2)*meritko);
y=((Teleso.getLocation().y+Teleso.polomer/2)*meritko);

lux=(zdroj.lastx-zdroj.rozmer/2)*meritko;
luy=(zdroj.lasty-zdroj.rozmer/2)*meritko;
// Each step moves casovykrok² × c along the current direction: 0.04 × 299792500 ≈ 1.2e7 m, about
// 1.2 pixels at this scale.
casovykrok=0.2;
double vzdalenost=Math.sqrt(lux*lux+luy*luy);
Double Rx,Ry,Rxpred,Rypred;
for (int cyklus = 0; cyklus < 300; ++cyklus)
{
vzdalenost=Math.sqrt(lux*lux+luy*luy);

ux=(x-tx);
uy=(y-ty);
A=Math.sqrt(ux*ux+uy*uy);
// Pull toward the body's centre, dt²·G·M/(2A²), split into x and y. It is added to the normalised
// straight step, and the sum becomes the next step's direction.
F=(casovykrok*casovykrok*G*Hmotnost)/(2*A*A);
Fx=F*(x-tx)/A;
Fy=F*(y-ty)/A;
ax=(casovykrok*casovykrok*lux*c)/vzdalenost;
ay=(casovykrok*casovykrok*luy*c)/vzdalenost;
lux=ax+Fx;
luy=ay+Fy;
Rx=new Double((tx+lux)/meritko);
Ry=new Double((ty+luy)/meritko);
Rxpred=new Double(tx/meritko);
Rypred=new Double(ty/meritko);

int inxp=Rxpred.intValue();
int inyp=Rypred.intValue();
// Rows 0–1 hold the segment start and rows 2–3 its end, as whole pixels, so pole needs at least 4
// rows of 300.
zdroj.pole[0][cyklus]=inxp;
zdroj.pole[1][cyklus]=inyp;
zdroj.pole[2][cyklus]=Rx.intValue();
zdroj.pole[3][cyklus]=Ry.intValue();
tx=tx+lux;
ty=ty+luy;
}

}

/**
 * Erases by redrawing the stored segments in the background colour, so it must run before
 * nakreslidrahu overwrites pole.
 */
public void smazdrahu(ZdrojPaprsku zdroj)
{
zdroj.globgraf.setColor(Color.lightGray);
for (int cyklus = 0; cyklus < 300; ++cyklus)
{
zdroj.globgraf.drawLine(zdroj.pole[0][cyklus],zdroj.pole[1][cyklus],zdroj.pole[2][cyklus],zdroj.pole[3][cyklus]);
}

}

public void kreslidrahu(ZdrojPaprsku zdroj)
{

zdroj.globgraf.setColor(Color.black);
// Square covering the body; drawing stops at the first segment whose end lands inside it.
Polygon po=new Polygon();
po.addPoint(Teleso.getLocation().x,Teleso.getLocation().y);
po.addPoint(Teleso.getLocation().x+Teleso.polomer,Teleso.getLocation().y);
po.addPoint(Teleso.getLocation().x+Teleso.polomer,Teleso.getLocation().y+Teleso.polomer);
po.addPoint(Teleso.getLocation().x,Teleso.getLocation().y+Teleso.polomer);

for (int cyklus = 0; cyklus < 300; ++cyklus)
{
  // Colour comes from the step index as packed RGB: step 200 gives pure blue 200, and steps past
  // 255 wrap to near black with green 1.
  Color b=new Color(cyklus);
  if(po.contains(zdroj.pole[2][cyklus],zdroj.pole[3][cyklus]) )
  {
      return;
  }
zdroj.globgraf.setColor(b);
zdroj.globgraf.drawLine(zdroj.pole[0][cyklus],zdroj.pole[1][cyklus],zdroj.pole[2][cyklus],zdroj.pole[3][cyklus]);

}

}

public void kreslidrahy()
{
   for(int i=0;i<pocet;i++)
   {
   smazdrahu(zdroje[i]);
nakreslidrahu(zdroje[i]);
kreslidrahu(zdroje[i]);
   }
}


public void actionPerformed(ActionEvent e) {


simuluj=true;
  kreslidrahy();
}

public void adjustmentValueChanged(AdjustmentEvent e) {
double stred=50;
double diff=e.getValue();
diff=diff-stred;
// Scrollbar value 0 gives 0.5e34 kg, 50 gives 1e34 kg and 100 gives 1.5e34 kg.
double Hmoment=1.0+(diff/100);
Hmotnost=Hmoment*1e34;
simuluj=true;
kreslidrahy();

// Overwrites only the mass text that paint draws, so the new value doesn't print over the old one.
this.getGraphics().clearRect(400,vyskaplochy-140,150,20);
this.getGraphics().drawString(Double.toString(Hmotnost),400,vyskaplochy-130);
  }

}
