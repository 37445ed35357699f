/*
 * Draws a polar diagram of wave speed against the angle to the vertical field direction, rebuilt
 * from the static DE values on every paint. paint first derives va and vc, then samples 1000
 * angles. At each angle it calls pom before slow and fast, because those two read the pom1 and
 * pom2 fields that pom sets. The points become MyPolygon outlines: slow in red, fast in blue and
 * two Alfvén lobes in black. The thread begun by start repaints whenever a slider raises DE.UD,
 * until stop clears rep.
 */
package IxdaZo;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Polygon;

public class GraphCanvas extends Canvas implements Runnable {

  private volatile Thread rep = null;
  private double va, vc, pom1, pom2;

  public GraphCanvas() {
    setBackground(Color.white);
  }
  /**
   * va = B / sqrt(M·mi·n). When B is 0, va is 0 and both the Alfvén lobes and the slow curve
   * collapse to the centre.
   */
  private void va(){
    va=DE.B/Math.sqrt(DE.M*DE.mi*DE.n);
  }
  /**
   * The factors 2·(1/2) cancel, so vc = sqrt(k·T/mi).
   */
  private void vc(){
    vc=Math.sqrt(2.0*(1.0/2)*DE.k*DE.T/DE.mi);  //nemam si vysvetlit vliv te 2???
  }
  /**
   * The root's argument equals (vc²−va²)² + 4·vc²·va²·sin², so it is never negative and pom2 never
   * exceeds pom1. At angle 0, slow = min(va, vc) and fast = max(va, vc); at π/2, slow = 0.
   */
  private void pom(double angle){
    double vc2=vc*vc;
    double va2=va*va;
    double sum=vc2+va2;
    pom1=0.5*(sum);
    pom2=0.5*(Math.sqrt((sum*sum)-(4*vc2*va2*Math.cos(angle)*Math.cos(angle))));
  }
  private double alf(double alpha){
    return va*Math.cos(alpha);
  }
  private double slow(){
    return Math.sqrt(pom1-pom2);
  }
  private double fast(){
    return Math.sqrt(pom1+pom2);
  }
  public void paint(Graphics g) {
    va();
    vc();
    MyPolygon aw1 = new MyPolygon();//Alfven wave
    MyPolygon aw2 = new MyPolygon();//Alfven wave
    MyPolygon slow = new MyPolygon();//slow wave
    MyPolygon fast = new MyPolygon();//fast wave
    for (int f=0;f<DE.V;f++){
      double fi=2*Math.PI*f/DE.V;
      pom(fi);
      aw1.add(alf(fi),fi);
      aw2.add(-alf(fi),fi);
      slow.add(slow(),fi);
      fast.add(fast(),fi);
    }
    //kresleni os
    g.setFont(new java.awt.Font("Dialog",Font.BOLD,14));
    g.setColor(Color.yellow);
    g.drawLine(0,DE.YYS,DE.apl_width,DE.YYS);
    g.drawLine(DE.XXS,0,DE.XXS,DE.apl_height);

    //tvar polygonu
    g.setColor(Color.red);
    g.drawPolygon(slow);
    g.setColor(Color.blue);
    g.drawPolygon(fast);
    g.setColor(Color.black);
    g.drawPolygon(aw1);
    g.drawPolygon(aw2);

    //sipka smeru maghnetickeho pole
    Polygon arc=new Polygon();
    // B/B_exp recovers the slider value, so the length is about value/4 + 2; for example, 500
    // gives roughly 127 px, centred on the horizontal axis by pos.
    int len=(int)((DE.B/DE.B_max)*DE.arrow/DE.B_exp)+2;
    int pos=DE.YYS+(len/2);

    g.drawLine(40,pos,40,pos-len);
    g.drawLine(39,pos,39,pos-len);

    g.drawLine(34,pos,44,pos);
    g.drawLine(34,pos-1,44,pos-1);
    arc.addPoint(33,pos-len);
    arc.addPoint(40,pos-len-8);
    arc.addPoint(46,pos-len);
    g.fillPolygon(arc);
    g.drawString("B", 46, DE.YYS+4);

    //porovnani A/vc a A/vf
    int xp=540;
    int pos1=292;
    double pom=Math.sqrt((va+100000)/(vc+1))*15;

    // Square-root scaling, len = 25·sqrt(100·v/3e7) + 2, puts both speed bars on one scale.
    len=(int)(Math.sqrt(100*va/DE.c)*DE.arrow/10)+2;
    g.drawLine(xp,pos1,xp,pos1-len);
    g.drawLine(xp-1,pos1,xp-1,pos1-len);
    g.drawLine(xp-DE.XXS/50,pos1,xp+4,pos1);
    g.drawLine(xp-DE.XXS/50,pos1-1,xp+4,pos1-1);
    Polygon ArcA=new Polygon();
    ArcA.addPoint(xp-DE.XXS/50-1,pos1-len);
    ArcA.addPoint(xp,pos1-len-8);
    ArcA.addPoint(xp+DE.XXS/50,pos1-len);
    g.fillPolygon(ArcA);
    g.drawString("Va",xp-DE.XXS/50, pos1+15);
    xp+=40;
    len=(int)(Math.sqrt(100*vc/DE.c)*DE.arrow/10)+2;
    g.drawLine(xp,pos1,xp,pos1-len);
    g.drawLine(xp-1,pos1,xp-1,pos1-len);
    g.drawLine(xp-DE.XXS/50,pos1,xp+4,pos1);
    g.drawLine(xp-DE.XXS/50,pos1-1,xp+4,pos1-1);
    Polygon ArcC=new Polygon();
    ArcC.addPoint(xp-DE.XXS/50-1,pos1-len);
    ArcC.addPoint(xp,pos1-len-8);
    ArcC.addPoint(xp+DE.XXS/50,pos1-len);
    g.fillPolygon(ArcC);
    g.drawString("Vc",xp-DE.XXS/50,pos1+15);

    //relate smball
    g.setColor(Color.red);
    // The red sign between the two bar labels shows which of va and vc is larger; equal values
    // show "<".
    if (va>vc) g.drawString(">", xp-DE.XXS/50-16, pos1+15);
    else g.drawString("<", xp-DE.XXS/50-16, pos1+15);
  }
  public void start() {
    rep = new Thread(this);
    rep.start();
  }
  public void stop() {
    rep = null;
  }
  /**
   * Busy-waits without sleeping, so it keeps a core busy until stop; it repaints once per raised
   * flag.
   */
  public void run(){
    // Clearing the flag before calling repaint lets a slider change made during the repaint raise
    // it again and trigger another pass.
    for (;rep!=null;){
      if (DE.UD){
        DE.UD = false;
        repaint();
      }
    }
  }
}
