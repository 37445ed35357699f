/*
 * Animates the probability density of a particle in a one-dimensional box, built as a sum of up to
 * ten stationary states. SelArea holds a weight slider and a quantum-number field for each state.
 * SimPanel copies them into its arrays with Konverse and redraws the density curve into an
 * offscreen image with Kalkuluj. While running, a Vlakno thread advances the panel's time and
 * redraws on each tick; otherwise each control change redraws at once.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class KvantovaJama extends Applet implements ActionListener, AdjustmentListener{

  int width = 600;
  int height = 400;

  SimPanel plocha;
  SelArea selekty;

 Button animace,zobr,plus,minus,pred,po,restime;
 Label cas,dtcas,popis1,popis2,popis3;
 Checkbox vypln;
 Vlakno vlak;
 int stav;
 Scrollbar rychlost,scrldt;


  public void init ()
  {
    resize(width,height);
    setLayout(null);
    setBackground (Color.lightGray);
    setFont(new Font("Helvetica",Font.PLAIN,12));

    // SelArea must exist before SimPanel, because SimPanel's constructor reads SelArea's controls
    // through Konverse.
    selekty =new SelArea(this,10,10,this);
    add(selekty);

    plocha = new SimPanel(this,340,40,createImage(250,270),selekty);
    add(plocha);

    animace = new Button("Run");
    add(animace);
    animace.setSize(50,30);
    animace.setLocation(420,320);
    animace.addActionListener(this);

    restime = new Button("Reset");
    add(restime);
    restime.setSize(50,30);
    restime.setLocation(480,320);
    restime.addActionListener(this);

    pred = new Button("<");
    add(pred);
    pred.setSize(50,30);
    pred.setLocation(360,320);
    pred.addActionListener(this);

    po = new Button(">");
    add(po);
    po.setSize(50,30);
    po.setLocation(540,320);
    po.addActionListener(this);

    popis1 =new Label("\u010casov\u00fd krok:");
    add(popis1);
    popis1.setSize(popis1.getMinimumSize());
    popis1.setLocation(20,316);
    // Initial value 90 gives a delay of 100-90 = 10 ms, matching the assignment below; values run
    // 1 to 99, so the delay runs 99 ms down to 1 ms.
    rychlost=new Scrollbar(Scrollbar.HORIZONTAL,90,1,1,100);
    rychlost.setSize(100,15);
    rychlost.setLocation(130,340);
    add(rychlost);
    rychlost.addAdjustmentListener(this);
    plocha.simrychlost=10;
    // Initial value 10 gives dt = 0.0001*10 = 0.001; the slider reaches 49 at most, so dt spans
    // 0.0001 to 0.0049.
    scrldt=new Scrollbar(Scrollbar.HORIZONTAL,10,1,1,50);
    scrldt.setSize(100,15);
    scrldt.setLocation(20,340);
    add(scrldt);
    plocha.dt=0.001;
    scrldt.addAdjustmentListener(
      new AdjustmentListener() {
	    public void adjustmentValueChanged(AdjustmentEvent e)
	    {
	      plocha.dt=0.0001*e.getValue();
	    }
	  });
    popis3=new Label("Rychlost animace:");
    add(popis3);
    popis3.setSize(popis3.getMinimumSize());
    popis3.setLocation(130,316);


    vypln=new Checkbox("V\u00fdpl\u0148 grafu",true);
    vypln.setSize(100,20);
    vypln.setLocation(340,10);
    add(vypln);
    vypln.addItemListener(
      new ItemListener(){
	    public void itemStateChanged(ItemEvent e)
	    {
	      if (e.getStateChange()==ItemEvent.SELECTED){
		plocha.vypln=1;
	      }else{
		plocha.vypln=0;
	      }
	      // With no thread running, the new fill setting is drawn right away; a running thread
	      // shows it on its next tick.
	      if (vlak==null){
		plocha.Kalkuluj();
	      }
	    }
	  });

    plocha.vypln=1;
    plocha.Kalkuluj();
    animace.setVisible(true);
    repaint();
  }

  static class Vlakno extends Thread
  {
    private KvantovaJama jama;
    SimPanel panel;

    public Vlakno(KvantovaJama w,SimPanel b){
      jama = w;
      panel = b;
    }

    public void run() {
      // Each run starts from t = 0, whatever Reset or the step buttons left.
      panel.t=0;
      while (true){
	// Time advances by 0.001 per tick regardless of dt, so roughly 0.1 time units per second at
	// the initial speed.
	panel.t += 0.001;

	panel.Kalkuluj();
	try {
	  // The delay is read on every tick, so the speed slider acts on a running animation.
	  Thread.sleep(panel.simrychlost);
	} catch (InterruptedException e){
	}

      }
    }
  }


  static class SelArea extends Panel implements AdjustmentListener
  {
    private KvantovaJama jama;
    int width;
    int height;
    Scrollbar s;
    TextField t;
    Font f;
    KvantovaJama parent;
    Scrollbar[] ArCn;
    TextField[] ArN;

    public SelArea(KvantovaJama w,int x,int y,KvantovaJama par){
      jama=w;
      width=320;
      height=300;
      ArCn=new Scrollbar[11];
      ArN=new TextField[11];
      parent=par;
      this.setSize(width,height);
      this.setLocation(x,y);
      this.setLayout(null);
      f=new Font("Arial",Font.PLAIN,10);
      this.setFont(f);
      for (int k=1;k<=10;k++){
	// The weight is (100 - value)/100, so the initial 50 gives 0.5, the top gives 1.0 and the
	// bottom, 99, gives 0.01.
	s=new Scrollbar(Scrollbar.VERTICAL,50,1,0,100);
	s.setSize(15,100);
	s.setLocation(k*30-15,100);
	add(s);
	s.addAdjustmentListener(this);
	ArCn[k]=s;
	// Field k starts at n = k, so the default mix is states 1 to 10, each at weight 0.5.
	t=new TextField(Integer.toString(k));
	t.setSize(29,20);
	t.setLocation(k*30-22,50);
	add(t);
	ArN[k]=t;
      }
    }

    /**
     * Only slider moves re-read the controls, so an edited quantum number takes effect at the next
     * slider change.
     */
    public void adjustmentValueChanged(AdjustmentEvent e)
    {
      parent.plocha.Konverse();
      parent.plocha.Kalkuluj();
    }

    public void paint(Graphics g)
    {
      g.drawRoundRect(1,1,width-2,height-2,15,15);
    }
  }

  static class SimPanel extends Panel
  {
    private KvantovaJama jama;
    Image MyBuffer;
    Graphics MyGr, OldGr;
    MediaTracker mt;
    int width,height,mult;
    double rozdilx,d,t,fixt,wtx;
    // krok casu, vypln grafu a rychlost animace nastavuje applet
    double dt;
    int vypln;
    int simrychlost;
    SelArea selekty;
    int aryN[]=new int[11];
    double aryCn[]=new double[11];

    public SimPanel(KvantovaJama w,int x,int y,Image im,SelArea sel)
    {
      jama=w;
      width=250;
      height=270;
      mult=10;
      // The 210 pixels from x=20 to x=230 map to positions 0 to d; pixel 125 is position 105/210 =
      // 0.5.
      rozdilx=210.0;  // (0;d) je proměnná rozdílu
      d=1.0;
      t=1;
      selekty=sel;
      this.setSize(width,height);
      this.setLocation(x,y);
      mt = new MediaTracker(this);
      MyBuffer = im;
      mt.addImage(MyBuffer,1);
      try {
	mt.waitForAll();
      }catch (Exception e){}
      MyGr = MyBuffer.getGraphics();
      // kreslim osy
      MyGr.drawLine(20,10,20,260);
      MyGr.drawLine(20,260,230,260);
      MyGr.drawLine(230,260,230,20);

      Konverse();
      Kalkuluj();
      repaint();
    }

    /**
     * Normalized box state sqrt(2/d)·sin(nπx/d), which is zero at both walls.
     */
    public double FIn(double x, int n){
      return Math.sqrt(2/d)*Math.sin(Math.PI*x*n/d);
    }

    /**
     * Energy n²π²/(2d²) with ħ and mass set to 1; for d = 1, n = 1 gives about 4.93 and n = 2
     * about 19.74.
     */
    public double En(int n){
      return Math.PI*Math.PI*n*n/(2*d*d);
    }

    /**
     * Sums c·cos(Et)·φ and c·sin(Et)·φ over the ten slots as the two parts of the wave function.
     * It stores their squared modulus in wtx instead of returning it, so callers read wtx right
     * after each call. The weights are used as given, without normalization.
     */
    public void FI(double t1, double x1){
      double wn,in;
      wn=0;
      in=0;
      for (int k=1;k<=10;k++){
	double c=aryCn[k];
	int nn=aryN[k];
	wn+=c*Math.cos(En(nn)*t1)*FIn(x1,nn);
	in+=c*Math.sin(En(nn)*t1)*FIn(x1,nn);
      }
      wtx=wn*wn+in*in;
    }

    /**
     * Synchronized with Kalkuluj, so the animation thread never draws from half-copied arrays. A
     * field that is not an integer makes Integer.valueOf throw NumberFormatException, and the
     * later slots keep their old values.
     */
    public synchronized void Konverse() // načte hodnoty do dvou polí
    {
      for (int k=1;k<=10;k++){
	aryCn[k]=(100-selekty.ArCn[k].getValue())/100.0;
	aryN[k]=Integer.valueOf(selekty.ArN[k].getText()).intValue();
      }
    }

    public synchronized void Kalkuluj()
    {
      // Clears only the interior, so the axes at x=20, x=230 and y=260 survive each redraw.
      MyGr.clearRect(21,0,209,260);

      // Seeds the previous point, so each loop pass can draw a segment from (xx, yy) to the
      // current point.
      FI(t, 20.0/rozdilx);
      int x1=20;
      int y1=(int)(wtx*mult);
      for (int x=20;x<=230;x++){
	int xx=x1;
	int yy=y1;
	FI(t, (x-20)/rozdilx);
	x1=x;
	// Density is scaled by mult=10; a density of 2 rises 20 px above the baseline at y=260.
	y1=(int)(wtx*mult);
	if (vypln==1) MyGr.drawLine(x1,260,x1,260-y1);
	MyGr.drawLine(xx,260-yy,x1,260-y1);
      }
      repaint();
    }


    /**
     * Skips the default background clear, since the buffer image covers the panel.
     */
    public void update(Graphics g)
    {
      paint(g);
    }

    public void paint(Graphics g)
    {
      g.drawImage(MyBuffer, 0, 0, this);
    }

  }

  public void adjustmentValueChanged(AdjustmentEvent e){
    plocha.simrychlost=100-e.getValue();
  }

  public void paint (Graphics g){
    g.drawRoundRect(1,1,width-2,height-2,30,30);
  }

  public void stop (){
    // Leaving the page ends the animation as the Stop button does.
    actionPerformed(new ActionEvent(animace,ActionEvent.ACTION_PERFORMED,"Stop"));
  }


  public void actionPerformed (ActionEvent e){
    // The button's action command follows its label, so relabelling it "Stop" makes the next click
    // arrive as the Stop command. stav is 1 while running and 0 when idle.
    if (e.getActionCommand()=="Run") {
      if (stav==0){
	vlak = new Vlakno(this,plocha);
	vlak.start();
	stav=1;
	pred.setVisible(false);
	po.setVisible(false);
	animace.setLabel("Stop");
	return;
      }
    }
    // Only an idle panel is redrawn here; a running thread redraws on its own tick.
    if (e.getActionCommand()=="Reset"){
      plocha.t=1;
      repaint();
      if (animace.getLabel()=="Run"){
	plocha.Kalkuluj();
      }
      return;
    }
    if (e.getActionCommand()=="Stop"){
      if (stav==1){
	if (vlak!=null){
	  vlak.stop();
	}
	vlak=null;
	pred.setVisible(true);
	po.setVisible(true);
	animace.setLabel("Run");
	repaint();
	stav=0;
	if (vlak!=null){
	  while (vlak.isAlive()){
	  }
	}
	plocha.Kalkuluj();
	return;
      }
    }
    if (e.getActionCommand()=="+"){
      plocha.dt=plocha.dt*10;
      return;
    }
    if (e.getActionCommand()=="-"){
      plocha.dt=plocha.dt/10;
      return;
    }
    // Steps time by one dt; with dt = 0.001, t = 1 becomes 1.001.
    if (e.getActionCommand()==">"){
      plocha.t=plocha.t+plocha.dt;
      repaint();
      plocha.Kalkuluj();
      return;
    }
    if (e.getActionCommand()=="<"){
      plocha.t=plocha.t-plocha.dt;
      repaint();
      plocha.Kalkuluj();
      return;
    }
  }



}
