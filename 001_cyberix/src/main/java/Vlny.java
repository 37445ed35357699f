import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.TextField;
import java.text.NumberFormat;
import java.util.Vector;

/**
 * Superposes plane waves picked as points in the k-omega graph; run() redraws their average in XOR
 * mode.
 */
public class Vlny extends Applet implements Runnable
{
 double t;
 double Dt; //casovy krok v sec.
final int N=300;//pocet mezibodu grafu vlny
/**
 * Holds the previous frame's heights so run() can erase the old curve by drawing it again in XOR
 * mode; N+1 entries for N segments.
 */
double Last_Y[]=new double[N+1]; //Y-ova souradnice posledniho vykresleneho bodu, index odpovida indexum cyklu na konci run()
private int LastX,LastY;
private Button ClearButton,OznacitVse;
private TextField BoxK,BoxO;
private Label lblPrazdny,lblPrazdny2,lblK,lblO,lblKjedn,lblOjedn;
private InfoDialog dlgNapoveda;

Color BarvaPozadi;
Graphics g;
Graphics GV;
Graphics Gok;
Graf Vlna;
Graf DispRelace;
Vector RovVlna; //vektor vsech vln

Color BarvaVlny; 
boolean ZnovuKreslit;
boolean KreslitPoprve;
boolean CekaniNaZacatekVykreslovani;
boolean Nekreslit; //udava, zda se prave kresli (paint)
boolean SmazanaNulovaVlna;
final double PI=3.14159265358979323846;
String KodovaniZnaku;

 int[] ConvTab;
private Thread Vlny_thread = null;

public void stop()
{
 if (Vlny_thread!=null && Vlny_thread.isAlive()) Vlny_thread.stop();
 Vlny_thread=null;
}

public void paint(Graphics graphics)
{ 
// Tells run() to drop the current frame; while set, run() skips XOR drawing so it cannot mix with
// the full repaint.
Nekreslit=true;
DispRelace.NastavPodleOkna(this);DispRelace.Prekresli(g);
Vlna.NastavPodleOkna(this);Vlna.Prekresli(g);

for (int i=0; i<RovVlna.size(); i++)
    {
    RovinnaVlna rovvl=(RovinnaVlna)RovVlna.elementAt(i);
    rovvl.NastavPodleOkna(this);
    rovvl.Prekresli(Gok);
    }
// Forces the next frame to draw without erasing, because the repaint cleared the old curve; the
// frame run() is in is dropped too, so its end cannot clear ZnovuKreslit before that frame.
ZnovuKreslit=true;CekaniNaZacatekVykreslovani=true;
SmazanaNulovaVlna=false;
AktualizovatHodnoty();
Nekreslit=false;
}//end function

//metoda volana pri pusteni klavesy
public boolean keyUp(Event evt,int key)
{
 if (evt.id!=Event.KEY_RELEASE && evt.id==Event.KEY_ACTION_RELEASE){}
 return true;
}//end metoda
/////////////////////////////////////////////////////////////////////////////////
 
private double averageHeight(double x,double t)
{
double sum=0;
synchronized (RovVlna) { //Vymazat a Delete cekaji, nez se secte
for (int i=0;i<RovVlna.size();i++)
 {
  RovinnaVlna rv=(RovinnaVlna)RovVlna.elementAt(i);
  if (rv!=null) sum=sum+rv.u(x,t); 
 }
// Averaging rather than summing keeps the curve within the amplitude range of a single wave; an
// empty list gives 0 with no division.
if (RovVlna.size()>0) sum=sum/RovVlna.size();//prumerne vlneni 
}
return sum;
}//end function

public void start()
{
if (Vlny_thread == null) 
 {
  // Thread.start on a finished thread throws, so stop() clears the reference to make the next
  // start create a new one.
  Vlny_thread = new Thread(this);
  Vlny_thread.start();
 } else Vlny_thread.start();
}//end Thread

////////////////////////////////////////////////////////////////////////////////
public void finalize()
{ Vlny_thread = null;
  dlgNapoveda=null;}
////////////////////////////////////////////////////////////////////////////////

public boolean mouseDown(Event evt,int x,int y)
{ 
requestFocus(); //klavesove ovladani po kliknuti
LastX=x;LastY=y;
boolean Uvnitr=false;

// Of the two counters, the first one to change becomes 1 and after that neither changes again.
int KolikOznac=0;
int KolikOrgDoc=0;
int i=0;
for (i=0;i<RovVlna.size();i++)  //cyklem pres vsechny vlny (vlastne ctverce)
{
 RovinnaVlna rovvl=(RovinnaVlna)RovVlna.elementAt(i);
 if (rovvl.JeUvnitr(x,y))
    {
     Uvnitr=true;    //kliknul uvnitr nektereho bodu
     if (rovvl.JeAktivni()) //pokud je aktivni a je stisknut Ctrl, dej mu neaktivni
        {if (evt.modifiers==Event.CTRL_MASK){rovvl.Prekresli(Gok);rovvl.SetNonactiv();rovvl.Prekresli(Gok);}}
     else
        {if (KolikOznac==0)
                                 KolikOrgDoc=1;
                              else if (KolikOrgDoc==0)
                                     KolikOznac=1;
                              rovvl.Prekresli(Gok);rovvl.SetActiv();rovvl.Prekresli(Gok);} //jinak dej mu aktivni
    }
 else
  if (rovvl.JeAktivni()){
                         if (KolikOznac==0)
                                 KolikOrgDoc=1;
                              else if (KolikOrgDoc==0)
                                     KolikOznac=1;
                             if (!(evt.modifiers==Event.CTRL_MASK)) //pokud nemackne navic Ctrl, zrus oznaceni
                             {rovvl.Prekresli(Gok);
 	                     rovvl.SetNonactiv();
	                     rovvl.Prekresli(Gok);
                             }//end if
                         }//end if akt.
 }//end for

// A new wave is created only for a click outside every existing point and inside the dispersion
// graph, and it becomes selected.
if (!Uvnitr && DispRelace.JeUvnitr(DispRelace.CX(x),DispRelace.CY(y)))//pokud ne, vytvor novy bod
{RovinnaVlna vl=new RovinnaVlna(DispRelace,Gok,DispRelace.CX(x),DispRelace.CY(y));vl.SetActiv();RovVlna.addElement(vl);vl.Prekresli(Gok);}

AktualizovatHodnoty();
return true;
}//end metoda

public boolean action(Event evt, Object what) 
{
if (evt.target == ClearButton)
{
// Removed from the end so removal does not shift indices still to be visited; each point is
// XOR-drawn once first to erase it.
for (int j=RovVlna.size()-1;j>=0;j--){((RovinnaVlna)RovVlna.elementAt(j)).Prekresli(Gok);RovVlna.removeElementAt(j);}
g.setColor(BarvaPozadi);
AktualizovatHodnoty();
paint(g);
return true;
}else if (evt.target == OznacitVse)
{
for (int j=0;j<RovVlna.size();j++)
     {RovinnaVlna rv=(RovinnaVlna)RovVlna.elementAt(j);rv.Prekresli(Gok); rv.SetActiv();rv.Prekresli(Gok);}
AktualizovatHodnoty();
return true;
}else if (evt.target == BoxO || evt.target == BoxK)
{
String s=((TextField)evt.target).getText();
RovinnaVlna rv=null;int KolikVybrano=0;
for (int j=0;j<RovVlna.size();j++)
     if (((RovinnaVlna)RovVlna.elementAt(j)).JeAktivni()){rv=(RovinnaVlna)RovVlna.elementAt(j);KolikVybrano++;}
if (KolikVybrano==1) //zadana hodnota plati pro jedinou vybranou vlnu
{double hodnota=new Double(s).doubleValue(); //nejprve cislo, spatny vstup nic nezmeni
 rv.Prekresli(Gok);
 if (evt.target == BoxO) rv.o=hodnota; else rv.k=hodnota;
 rv.NastavPodleOkna(this);rv.Prekresli(Gok);}
AktualizovatHodnoty();
return true;
}//else if...
return super.action(evt,what);
}//end metoda

public void run() 
{ 
double x_graf;//x-ova souradnice predchoziho mezibodu, osa x na obrazovce je v grafickych jednotkach
double y_graf;
double x_dalsi;//x-ova souradnice nasledujiciho mezibodu
double y_dalsi;
CekaniNaZacatekVykreslovani=true;
int Nn=N;//pokud se to nejak pocita, pak by melo byt stejne jako N z head-tridy

while(true)//zacatek celeho cyklu
{
 t+=Dt;// inkrementace casu
 x_graf=Vlna.Xmin+Vlna.PixelDistX;y_graf=averageHeight(x_graf,t);
 for (int i=0;i<Nn;i++)
 {
  // Sample positions run from 10/Nn to 10 in graph units; the last one is pulled back one pixel,
  // e.g. Nn=300 gives steps of 0.0333.
  x_dalsi=(i+1)*10/(double)Nn;if (i==Nn-1) x_dalsi=x_dalsi-Vlna.PixelDistX;//pro posledni dva body
  y_dalsi=averageHeight(x_dalsi,t); //souradnice mezibodu v grafickych jednotkach
if (Nekreslit) CekaniNaZacatekVykreslovani=true;//preruseni vykreslovani pri kresleni
 //smazani:
 if (!ZnovuKreslit && !CekaniNaZacatekVykreslovani)
  {Vlna.KresliLn(GV,x_graf,Last_Y[i],x_dalsi,Last_Y[i+1]);
   // A zero-length line XOR-erases the single joint pixel that two neighbouring segments both
   // painted.
   if (i>0) Vlna.KresliLn(GV,x_graf,Last_Y[i],x_graf,Last_Y[i]);
  }//end smazani
  
//vykresleni: 
  if (!CekaniNaZacatekVykreslovani)
  {
   Vlna.KresliLn(GV,x_graf,y_graf,x_dalsi,y_dalsi);
   if (i>0) Vlna.KresliLn(GV,x_graf,y_graf,x_graf,y_graf);
  }//end vykresleni
  Last_Y[i]=y_graf;//ulozeni y-ovych souradnic bodu
  y_graf=y_dalsi;x_graf=x_dalsi;
 }//end for  
Last_Y[N]=averageHeight(x_graf,t);//posledni y-ova souradnice

// After a repaint or an interrupted frame, the next frame draws without erasing, because Last_Y no
// longer matches the screen.
if (ZnovuKreslit) ZnovuKreslit=false;
if (CekaniNaZacatekVykreslovani){CekaniNaZacatekVykreslovani=false;ZnovuKreslit=true;}
  // The thread sleeps in real time for the same time step it adds to t, so t advances in real
  // time, apart from the drawing time.
  try{Thread.sleep((long)(Dt*1000));}catch(InterruptedException e){};
}//end while
}//end run

public void init()
{
setLayout(new FlowLayout(FlowLayout.RIGHT,0,10));
KodovaniZnaku=getParameter("CodePage");
SmazanaNulovaVlna=false;
BarvaPozadi=new Color(0xFFFFFF);
BoxK=new TextField(3);BoxO=new TextField(3);lblK=new Label("k:");lblO=new Label("Omega:");lblKjedn=new Label("1/cm");lblOjedn=new Label("1/s");
lblPrazdny=new Label("                      ");lblPrazdny2=new Label("   ");
add(lblK);add(BoxK);add(lblKjedn);add(lblPrazdny2);add(lblO);add(BoxO);add(lblOjedn);
BoxK.setCaretPosition(1);
ClearButton=new Button("Vymazat");ClearButton.setForeground(Color.black);ClearButton.setBackground(Color.lightGray);
OznacitVse=new Button("Ozna\u010dit v\u0161e");OznacitVse.setForeground(Color.black);OznacitVse.setBackground(Color.lightGray);
add(ClearButton);add(OznacitVse); //tlacitka misto mezery lblPrazdny, aby nezakryla graf disperzni relace
setFocusTraversalKeysEnabled(false); //Tab ovlada vlny, neprepina fokus
RovVlna=new Vector();
Dt=.01;
t=0;
ZnovuKreslit=true; Nekreslit=false;
CekaniNaZacatekVykreslovani=false;
// Three separate contexts, so the XOR mode set on GV does not change how the points on Gok or g
// are drawn.
GV=getGraphics();Gok=getGraphics();g=getGraphics();
g.setColor(Color.black);
BarvaVlny=Color.darkGray;
for (int i=0;i<=N;i++)Last_Y[i]=0; //vynulovani pole
setBackground(Color.white);

//////////// nastaveni okna pro grafy /////////////////////
// graf disperzni relace; prvni argument Nastav() je kod vlastnosti grafu
DispRelace=new Graf(-10,10,0,20,0.080,0.15,0.400,0.980);
DispRelace.NastavPodleOkna(this);
DispRelace.Nastav(Graf.DILKOVANI_X,2.0);
DispRelace.Nastav(Graf.DILKOVANI_Y,2.0);
DispRelace.Nastav(Graf.POCET_DES_MIST,1.0);
DispRelace.Nastav(Graf.POPIS_X,"k (1/cm)"); 
DispRelace.Nastav(Graf.POPIS_Y,"omega\t(1/s)");
DispRelace.Nastav(Graf.RASTR,new Color(0xAAAAAA));
DispRelace.Nastav(Graf.RAMECEK,new Color(0x000050));

////graf vlny //////////////////////////////////////////
Vlna=new Graf(0,10,-1.2,1.2,0.450,0.15,0.980,0.820);
DispRelace.NastavPodleOkna(this);
Vlna.Nastav(Graf.DILKOVANI_X,1.0);
Vlna.Nastav(Graf.DILKOVANI_Y,0.5);
Vlna.Nastav(Graf.POCET_DES_MIST_X,2.0);
Vlna.Nastav(Graf.POCET_DES_MIST_Y,1.0);
Vlna.Nastav(Graf.POPIS_X,"x (cm)"); 
Vlna.Nastav(Graf.POPIS_X,new Color(0x0020E0));
Vlna.Nastav(Graf.RASTR,new Color(0xEEEEEE));
Vlna.Nastav(Graf.SIPKA_Y,(Color)null);
Vlna.Nastav(Graf.RAMECEK,new Color(0x000050));
Vlna.Nastav(Graf.POPIS_Y,(Color)null);
Vlna.Nastav(Graf.STUPNICE_Y,(Color)null);
Vlna.Nastav(Graf.POZADI,0.0);
// XOR mode lets each curve be erased by drawing it a second time.
GV.setXORMode(Color.yellow);
 }

/////////////////////////////////////
private void AktualizovatHodnoty()
{ //pocty vybranych vln
int KolikVybrano=0; int JakaVybrana=-1;//cislo vybrane vlny
for (int i=0;i<RovVlna.size();i++)
{
 RovinnaVlna rovvl=(RovinnaVlna)RovVlna.elementAt(i);
 // Stops at the second selected wave; JakaVybrana is then set but KolikVybrano>1 blanks the fields
 // anyway.
 if (rovvl.JeAktivni()){KolikVybrano++;if (KolikVybrano!=1){JakaVybrana=i;break;}else JakaVybrana=i;}} 
if (JakaVybrana==-1 || KolikVybrano>1)
{
BoxK.setText("");BoxO.setText("");
}else{ //jinak je vybrana prave jedna vlna
      RovinnaVlna rovvl=(RovinnaVlna)RovVlna.elementAt(JakaVybrana);
      NumberFormat nmf=NumberFormat.getInstance();nmf.setMaximumFractionDigits(3);
      String s=new String();
      BoxK.setText(nmf.format(rovvl.k));BoxO.setText(nmf.format(rovvl.o));
}//end else

//je-li pole vln prazdne, smaz nulovou vlnu
if  (RovVlna.size()>0)
{if (SmazanaNulovaVlna)
  {Vlna.KresliLn(GV,Vlna.Xmin+Vlna.PixelDistX,0,Vlna.Xmax+Vlna.PixelDistX,0);
  SmazanaNulovaVlna=false;}
}else
 if (SmazanaNulovaVlna==false)
 {Vlna.KresliLn(GV,Vlna.Xmin+Vlna.PixelDistX,0,Vlna.Xmax+Vlna.PixelDistX,0);
  SmazanaNulovaVlna=true;}
}//end function


//zmena polohy oznacenych vln
public boolean mouseDrag(Event evt,int x,int y)
{
int i;
int DeltaX,DeltaY;

 DeltaX=DeltaY=0;
 DeltaX=x-LastX;DeltaY=y-LastY;
 for (i=0;i<RovVlna.size();i++)
     {
      RovinnaVlna rovvl=(RovinnaVlna)RovVlna.elementAt(i);
      if (rovvl.JeAktivni()){ //pokud je vlna aktivni
              rovvl.Prekresli(Gok);rovvl.MovePix(DeltaX,DeltaY);rovvl.Prekresli(Gok);
                             } //end if akt.
     }//end for
LastX=x;LastY=y;
AktualizovatHodnoty();
return true;
}//end metoda

//metoda pro klavesove ovladani
public boolean keyDown(Event evt,int key)
{
if (evt.target==BoxK || evt.target==BoxO) return false; //klavesy v polich k a Omega patri polim
if (evt.id==Event.KEY_PRESS)
   {if ((char)evt.key==Event.DELETE) //delete
       {for (int i=RovVlna.size()-1;i>=0;i--) {RovinnaVlna rovvl=(RovinnaVlna)RovVlna.elementAt(i); if (rovvl.JeAktivni()) {rovvl.Prekresli(Gok);RovVlna.removeElementAt(i);}}}//end delete
    if ((char)evt.key=='a') //oznac vse
    {for (int i=RovVlna.size()-1;i>=0;i--){RovinnaVlna rovvl=(RovinnaVlna)RovVlna.elementAt(i); if (!rovvl.JeAktivni()) {rovvl.Prekresli(Gok);rovvl.SetActiv();rovvl.Prekresli(Gok);}}}


    if ((char)evt.key==Event.ESCAPE) //oznac nic (escape)
    {for (int i=RovVlna.size()-1;i>=0;i--){RovinnaVlna rovvl=(RovinnaVlna)RovVlna.elementAt(i); if (rovvl.JeAktivni()) {rovvl.Prekresli(Gok);rovvl.SetNonactiv();rovvl.Prekresli(Gok);}}}


    if ((char)evt.key==Event.TAB) //Tab
    {
     int cislo=-1;//aktivni vlna
     int pos=-1;//bude index nastavovany aktivni vlny
     int i;
     for (i=0;i<RovVlna.size();i++)
        {
         RovinnaVlna rovvl=(RovinnaVlna)RovVlna.elementAt(i);if (rovvl.JeAktivni())
                             {cislo=i;break;}}
                             // Moves the selection to the wave after the first selected one,
                             // wrapping to 0; with nothing selected it starts at 0.
                             pos=cislo+1;if (pos>RovVlna.size()-1) pos=0;
    for (i=0;i<RovVlna.size();i++)
        {
         RovinnaVlna rovvl=(RovinnaVlna)RovVlna.elementAt(i);
         if (rovvl.JeAktivni()) {if (i!=pos){rovvl.Prekresli(Gok);rovvl.SetNonactiv();rovvl.Prekresli(Gok);}}
         else
         {if (i==pos){rovvl.Prekresli(Gok);rovvl.SetActiv();rovvl.Prekresli(Gok);}}}
   } //end tab

 }//end if id=Event.KEY_PRESS
 //////////////////////////
 if (evt.id==Event.KEY_ACTION)
    {int DeltaX=0;int DeltaY=0;
    // Pressing Insert deselects all, then adds a selected wave at a uniformly random point inside
    // the graph's range.
    if ((char)evt.key==Event.INSERT) //Insert: nova vlna na nahodnem miste, stavajici oznacene se odznaci
     {     
     for (int j=0;j<RovVlna.size();j++)
     {RovinnaVlna rovvl=(RovinnaVlna)RovVlna.elementAt(j);if (rovvl.JeAktivni()){rovvl.Prekresli(Gok);rovvl.SetNonactiv();rovvl.Prekresli(Gok);}}
     double rn1=Math.random();double rn2=Math.random();
     RovinnaVlna r=new RovinnaVlna(DispRelace,Gok,rn1*(DispRelace.Xmax-DispRelace.Xmin)+DispRelace.Xmin,rn2*(DispRelace.Ymax-DispRelace.Ymin)+DispRelace.Ymin);
     r.SetActiv();
     RovVlna.addElement(r);r.Prekresli(Gok);
    }//end if insert
    switch(key)
    {
    case Event.UP:      DeltaY=-1;break;
    case Event.DOWN:    DeltaY=1;break;
    case Event.LEFT:    DeltaX=-1;break;
    case Event.RIGHT:   DeltaX=1;break;
    }//end switch
    // Only one arrow key is handled per event, so the sum is zero only when no arrow was pressed.
    if ((DeltaY+DeltaX)!=0)
      for (int i=0;i<RovVlna.size();i++)
      {
       RovinnaVlna vek=(RovinnaVlna)RovVlna.elementAt(i);
       if (vek.JeAktivni()){ vek.Prekresli(Gok);
                             vek.MovePix(DeltaX,DeltaY);
                             vek.Prekresli(Gok);}
                                                   }//end if

  } //end if id=Event.KEY_ACTION
AktualizovatHodnoty();
return true;
}//end metoda
}
