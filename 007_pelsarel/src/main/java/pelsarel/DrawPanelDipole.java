/*
 * Draws a magnetic dipole at the centre of the canvas and traces, step by step, the paths of up to
 * two charged particles moving in its field, projected onto one of three coordinate planes.
 * Outside code sets the start positions, velocity, moment, mass, step count, zoom and projection
 * through setters. paint draws the frame, grid, axis glyph and dipole marker, then calls
 * paintElements once for each visible particle. paintElements integrates the relativistic motion
 * with a field-rotation step refined by Richardson extrapolation. It joins successive screen
 * points with lines and stops when a point moves farther from the centre than the canvas width or
 * height.
 */
package pelsarel;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Holds no simulation state beyond these fields, so every repaint recomputes the trajectories from
 * the start values.
 */
public class DrawPanelDipole extends Canvas{
  private int GRIDSCALE;
  /**
   * Start coordinates of particles 1 and 2 are in tenths of a metre. The shared start velocity is
   * in units of 2000 m/s, and vOm is particle 2's mass in electron masses.
   */
  int p1x,p1y,p1z,p2x,p2y,p2z,vOVx,vOVy,vOVz,vOm;
  /**
   * Dipole moment setting; paintElements doubles it to get the moment in A m² that the field uses
   * and the legend shows.
   */
  int MI;
  boolean p1,p2; // viditelnost castic 1 a 2
  /**
   * Upper bound on integration passes per particle; each pass advances 4e-9 s, so 1000 covers 4
   * microseconds unless the path leaves the view first.
   */
  int step;
  /**
   * Screen pixels per tenth of a metre, so a point x metres out lands 10*x*zoom pixels from the
   * centre.
   */
  double zoom;
  /**
   * Plane of view: 0 shows x right and y up, 1 shows y right and z up, 2 shows z right and x up.
   * Other values draw no axis labels, dipole marker or path.
   */
  private int projekce;
    //======================================================
  public DrawPanelDipole() {
    super();
    initialize();
  }
  //====================================
  public int getProjekce() {
        return projekce;
      }
  //================================
  public double getZoom() {
    return zoom;
  }
  /**
   * dealing with a possible exception
   * @param exception java.lang.Throwable
   */
  private void handleException(Throwable exception) {
  }
  /**
   * sets name and size of the panel
  */
  private void initialize() {
    // Any Throwable raised while naming or sizing goes to handleException, whose empty body drops
    // it.
    try {
      setName("DrawPanelDipole");
      setSize(150, 150);
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  //===========================================
  @Override
   public void paint(Graphics g){
    g.setColor(Color.black);
    g.drawRect(0,0,getBounds().width-1,getBounds().height-1);
    // Moves the origin to the canvas centre, so all later coordinates, including the dipole at
    // (0,0), are relative to the middle.
    g.translate(getBounds().width/2,getBounds().height/2);
    g.setColor(Color.lightGray);
    // Grid lines run every 70 pixels outward from the centre in all four directions, up to half
    // the larger side; at j=0 the two centre lines are drawn.
    int j=0;
    while (j < Math.max(getBounds().width,getBounds().height)/2) {
      g.drawLine(-(getBounds().width/2-2),j,getBounds().width/2-2,j);
      g.drawLine(-(getBounds().width/2-2),-j,getBounds().width/2-2,-j);
      g.drawLine(j,-(getBounds().height/2-2),j,getBounds().height/2-2);
      g.drawLine(-j,-(getBounds().height/2-2),-j,getBounds().height/2-2);
      j+=70;
    }
    // Axis glyph in the lower-left corner: two 15-pixel arrows, one up and one right, start 10
    // pixels in from the left and bottom edges, each with a two-stroke head.
    g.setColor(Color.black);
      g.drawLine(-(getBounds().width/2)+10,
              getBounds().height/2-10,
                 -(getBounds().width/2)+10,
                 getBounds().height/2-25);
      g.drawLine(-(getBounds().width/2)+10,
         getBounds().height/2-25,
                 -(getBounds().width/2)+7, 
                 getBounds().height/2-22);
      g.drawLine(-(getBounds().width/2)+10,
         getBounds().height/2-25,
                 -(getBounds().width/2)+13,
                 getBounds().height/2-22);
      g.drawLine(-(getBounds().width/2)+10,
                 getBounds().height/2-10,
                 -(getBounds().width/2)+25,
                 getBounds().height/2-10);
      g.drawLine(-(getBounds().width/2)+25,
                 getBounds().height/2-10,
                 -(getBounds().width/2)+22,
                 getBounds().height/2-13);
      g.drawLine(-(getBounds().width/2)+25,
                 getBounds().height/2-10,
                 -(getBounds().width/2)+22,
                 getBounds().height/2-7);
      // popisky os podle projekce a dipol ve stredu
      if(projekce==0){
        // Labels follow the projection: the horizontal axis name goes beside the right arrow and
        // the vertical axis name above the up arrow.
        g.drawString("x",-(getBounds().width/2)+30,
                     getBounds().height/2-6);
        g.drawString("y",-(getBounds().width/2)+8,
                     getBounds().height/2-30);
        // Looking down the z axis the dipole shows as a filled dot, and the magenta call marks a
        // single pixel on top of it.
        g.fillOval(-5,-5,10,10);
        g.setColor(Color.magenta);
        g.drawLine(0,0,0,0);
      }
      if(projekce==1){
        g.drawString("y",-(getBounds().width/2)+30,
                      getBounds().height/2-6);
        g.drawString("z",-(getBounds().width/2)+8,
                      getBounds().height/2-30);
        g.setColor(Color.magenta);
        // In the y-z view z is vertical, so a 20-pixel magenta line along it marks the dipole
        // axis, with the black dot drawn over its middle.
        g.drawLine(0,-10,0,10);
        g.setColor(Color.black);
        g.fillOval(-5,-5,10,10);
      }
      if(projekce==2){
         g.drawString("z",-(getBounds().width/2)+30,
                      getBounds().height/2-6);
         g.drawString("x",-(getBounds().width/2)+8,
                      getBounds().height/2-30);
         g.setColor(Color.magenta);
         // In the z-x view z is horizontal, so the magenta line lies flat.
         g.drawLine(-10,0,10,0);
         g.setColor(Color.black);
         g.fillOval(-5,-5,10,10);
       }
       g.setColor(Color.black);
      //nyni nechju paintElements paintovat castice
      if(p1){
        // Particle 1 is traced with one electron mass and negative charge (flag false), particle 2
        // with vOm electron masses and positive charge; both share the start velocity.
        paintElements(g,p1x,p1y,p1z,1,false);
       }
       if(p2){
        paintElements(g,p2x,p2y,p2z,vOm,true);
      }
  }
   //=====================================================================
  private void paintElements(Graphics g,int x,int y,int z,int mp,boolean p) {
    // Elementary charge in coulombs; the flag sets its sign, so false gives a negative charge.
    double q = 1.602e-19;
    if (p==false) q=-q;
    // Mass in kilograms as mp electron masses; mp must be nonzero, since q/m divides by it.
    double m = mp*9.109e-31;
    int IT=step;
    int sizeX=getBounds().width;
    int sizeY=getBounds().height;
    // Moment in A m² is twice the MI setting, e.g. MI 5 gives 10.0, the number printed in the
    // legend.
    double MIn=MI*2.0;
    double xn,yn,zn;
    // Start position from tenths of a metre to metres: 25 becomes 2.5 m. A start at the origin
    // makes r zero and the field infinite.
    xn=x*0.1;
    yn=y*0.1;
    zn=z*0.1;
    double vxn,vyn,vzn;
    // Velocity in m/s: 50 units become 1e5 m/s, shown as 100 km/s in the legend.
    vxn=(double)vOVx*2000;
    vyn=(double)vOVy*2000;
    vzn=(double)vOVz*2000;
    int [] r0 = new int[3];
    int [] r1 = new int[3];
    // r0 holds the previous point in pixels and r1 the next; every drawn segment joins them.
    r0[0]=(int)(x*zoom);
    r0[1]=(int)(y*zoom);
    r0[2]=(int)(z*zoom);
    int count=0;
    g.setColor(Color.black);
    g.setFont(new Font("dialog", Font.PLAIN, 10));
    // Legend in the top-left corner: a 1 m scale bar 10*zoom pixels long (20 at zoom 2), the zoom
    // value, the start velocity in km/s and the moment.
    g.drawString("1 m :",-(getBounds().width/2)+8,-(getBounds().height/2)+13);
    g.fillRect(-(getBounds().width/2)+38,-(getBounds().height/2)+8,(int)(10*zoom),3);
    g.drawLine(-(getBounds().width/2)+38,-(getBounds().height/2)+11,-(getBounds().width/2)+38,-(getBounds().height/2)+7);
    g.drawLine(-(getBounds().width/2)+38+(int)(10*zoom),-(getBounds().height/2)+11,-(getBounds().width/2)+38+(int)(10*zoom),-(getBounds().height/2)+7);
    g.drawString("zoom = "+String.valueOf(zoom),-(getBounds().width/2)+8,-(getBounds().height/2)+25);
    g.drawString("v  [km/s] = (" + String.valueOf((int)(vOVx*2000.0/1000.0)) + ", " +
                                   String.valueOf((int)(vOVy*2000.0/1000.0)) + ", " +
                                   String.valueOf((int)(vOVz*2000.0/1000.0)) + ")",
                              -(getBounds().width/2)+8,
                              -(getBounds().height/2)+37);
    g.drawString("m [Am ] = " + String.valueOf(MIn) + " ", 
                              -(getBounds().width/2)+8,
                              -(getBounds().height/2)+49);                         
    // Small-font 0 and 2 sit next to the v and Am labels as subscript and exponent.
    g.setFont(new Font("dialog", Font.PLAIN, 6));
    g.drawString("0",-(getBounds().width/2)+13,-(getBounds().height/2)+40);
    g.drawString("2",-(getBounds().width/2)+38,-(getBounds().height/2)+45);
    if (p==true) g.setColor(Color.red);
    else g.setColor(Color.blue);
    double qlomm = q/m; // pomocny koeficient
    double cc=9e16;
    // Prefactor is 1e-7 times the moment times the 4e-9 s step, so q/m times B is already the
    // rotation per full step. kB2 uses the 2e-9 s half step.
    double kB=1e-7*MIn*4e-9;
    double kB2=1e-7*MIn*2e-9;
    // Each pass takes one full step and two half steps from the same state and blends them.
    while (count<IT){
  // pocitam B
      double trilomr5=3/Math.pow(Math.sqrt(xn*xn+yn*yn+zn*zn),5);
      double Bx=kB*(zn*xn)*trilomr5;
      double By=kB*(zn*yn)*trilomr5;
      double Bz=kB*((zn*zn)*trilomr5-1/Math.pow(Math.sqrt(xn*xn+yn*yn+zn*zn),3));
     // konec pocitani B    
     // zacatek imp.ruky
        double b0x=qlomm*Bx;
        double b0y=qlomm*By;
        double b0z=qlomm*Bz;
        // Lorentz factor from the current speed; at or above c the root becomes NaN or infinite,
        // so start speeds must stay under 150000 velocity units (3e8 m/s).
        double gaman=1/Math.sqrt((1-(vxn*vxn+vyn*vyn+vzn*vzn)/cc));
        double uxn=gaman*vxn;
        double uyn=gaman*vyn;
        double uzn=gaman*vzn;
        // Rotation of u = gamma*v: a midpoint u is formed from half of u×b, then the full step
        // adds the midpoint u×b.
        double ux=uxn+0.5*(uyn*b0z-uzn*b0y);
        double uy=uyn+0.5*(uzn*b0x-uxn*b0z);
        double uz=uzn+0.5*(uxn*b0y-uyn*b0x);
        double uxn1=uxn+(uy*b0z-uz*b0y);
        double uyn1=uyn+(uz*b0x-ux*b0z);
        double uzn1=uzn+(ux*b0y-uy*b0x);
        // Position moves by the midpoint u divided by gamma, a velocity, times 4e-9 s.
        double xn1=xn+ux*4e-9/gaman;
        double yn1=yn+uy*4e-9/gaman;
        double zn1=zn+uz*4e-9/gaman;
        // Velocity comes back from the new u as u/sqrt(1+u²/c²).
        double jmenuvn1=Math.sqrt(1+(uxn1*uxn1+uyn1*uyn1+uzn1*uzn1)/cc);
        double vxn1=uxn1/jmenuvn1;
        double vyn1=uyn1/jmenuvn1;
        double vzn1=uzn1/jmenuvn1;
      // konec prvniho proudu
      // zacatek druhego proudu
       Bx=kB2*(zn*xn)*trilomr5;
       By=kB2*(zn*yn)*trilomr5;
       Bz=kB2*((zn*zn)*trilomr5-1/Math.pow(Math.sqrt(xn*xn+yn*yn+zn*zn),3));
       b0x=qlomm*Bx;
       b0y=qlomm*By;
       b0z=qlomm*Bz;
       gaman=1/Math.sqrt((1-(vxn*vxn+vyn*vyn+vzn*vzn)/cc));
       uxn=gaman*vxn;
       uyn=gaman*vyn;
       uzn=gaman*vzn;
       ux=uxn+0.5*(uyn*b0z-uzn*b0y);
       uy=uyn+0.5*(uzn*b0x-uxn*b0z);
       uz=uzn+0.5*(uxn*b0y-uyn*b0x);
       uxn1=uxn+(uy*b0z-uz*b0y);
       uyn1=uyn+(uz*b0x-ux*b0z);
       uzn1=uzn+(ux*b0y-uy*b0x);
       double xnp1=xn+ux*2e-9/gaman;
       double ynp1=yn+uy*2e-9/gaman;
       double znp1=zn+uz*2e-9/gaman;
       jmenuvn1=Math.sqrt(1+(uxn1*uxn1+uyn1*uyn1+uzn1*uzn1)/cc);
       double vxnp1=uxn1/jmenuvn1;
       double vynp1=uyn1/jmenuvn1;
       double vznp1=uzn1/jmenuvn1;
      // konec  druhego proudu
      // zacatek tridniho proudu
      double xnp=xnp1;
      double ynp=ynp1;
      double znp=znp1;
      double vxnp=vxnp1;
      double vynp=vynp1;
      double vznp=vznp1;
        trilomr5=3/Math.pow(Math.sqrt(xnp*xnp+ynp*ynp+znp*znp),5);
        Bx=kB2*(znp*xnp)*trilomr5;
        By=kB2*(znp*ynp)*trilomr5;
        Bz=kB2*((znp*znp)*trilomr5-1/Math.pow(Math.sqrt(xnp*xnp+ynp*ynp+znp*znp),3));
          // zacatek imp.ruky
          b0x=qlomm*Bx;
        b0y=qlomm*By;
        b0z=qlomm*Bz;
        gaman=1/Math.sqrt((1-(vxn*vxn+vyn*vyn+vzn*vzn)/cc));
        uxn=gaman*vxnp;
        uyn=gaman*vynp;
        uzn=gaman*vznp;
        ux=uxn+0.5*(uyn*b0z-uzn*b0y);
        uy=uyn+0.5*(uzn*b0x-uxn*b0z);
        uz=uzn+0.5*(uxn*b0y-uyn*b0x);
        uxn1=uxn+(uy*b0z-uz*b0y);
        uyn1=uyn+(uz*b0x-ux*b0z);
        uzn1=uzn+(ux*b0y-uy*b0x);
        xnp1=xnp+ux*2e-9/gaman;
        ynp1=ynp+uy*2e-9/gaman;
        znp1=znp+uz*2e-9/gaman;
        jmenuvn1=Math.sqrt(1+(uxn1*uxn1+uyn1*uyn1+uzn1*uzn1)/cc);
        vxnp1=uxn1/jmenuvn1;
        vynp1=uyn1/jmenuvn1;
        vznp1=uzn1/jmenuvn1;          
        // konec tridniho proudu

      // ted udelame korekci
      
      xn1 = (4*xnp1- xn1)/3;
      yn1 = (4*ynp1- yn1)/3;
      zn1 = (4*znp1- zn1)/3;
      vxn1 = (4*vxnp1- vxn1)/3;
      vyn1 = (4*vynp1- vyn1)/3;
      vzn1 = (4*vznp1- vzn1)/3;

      // prepocet polohy na body obrazovky
      r1[0] = (int)((xn1/0.1)*zoom);
      r1[1] = (int)((yn1/0.1)*zoom);
      r1[2] = (int)((zn1/0.1)*zoom);
      // projekce do zvolene roviny
      if(projekce==0){
        // Ends the trace once the new point lies farther from the centre than the full canvas
        // width or height, so some path is computed off-screen first.
        if ((Math.abs(r1[0]) > sizeX) || (Math.abs(r1[1]) > sizeY)) break;
        // The vertical axis is negated because screen y grows downward. Segments with an end
        // within 5 pixels of the centre and the new point below z=0 count as hidden behind the
        // dot.
        if((Math.sqrt(r1[0]*r1[0]+r1[1]*r1[1])<5)&&(r1[2]<0) )
        {
        }
        else
        if((Math.sqrt(r0[0]*r0[0]+r0[1]*r0[1])<5)&&(r1[2]<0) )
        {
        }
        else
        g.drawLine(r0[0],-r0[1],r1[0],-r1[1]);
      }
      if(projekce==1){
        if ((Math.abs(r1[1]) > sizeX) || (Math.abs(r1[2]) > sizeY)) break;
        // Depth here is x: ends near the centre with the new point at negative x are hidden, as
        // are ends on the magenta line (x and y 0, |z| under 10 pixels).
        if((Math.sqrt(r1[1]*r1[1]+r1[2]*r1[2])<5)&&(r1[0]<0) )
        {
        }
        else

        if((Math.sqrt(r0[1]*r0[1]+r0[2]*r0[2])<5)&&(r1[0]<0) )
        {
        }
        else
        if((r1[1]==0)&&(r1[0]==0)&&(r1[2]<10)&&(r1[2]>-10))
        {
        }
        else
        if((r0[1]==0)&&(r0[0]==0)&&(r0[2]<10)&&(r0[2]>-10))
        {
        }
        else
        g.drawLine(r0[1],-r0[2],r1[1],-r1[2]);
      }
      if(projekce==2){
        if ((Math.abs(r1[2]) > sizeX) || (Math.abs(r1[0]) > sizeY)) break;
        // Depth here is y: besides the centre disc, ends with x 0, negative y and |z| under 10
        // pixels are hidden behind the horizontal magenta line.
        if((Math.sqrt(r1[2]*r1[2]+r1[0]*r1[0])<5)&&(r1[1]<0) )
        {
        }
        else
        if((Math.sqrt(r0[2]*r0[2]+r0[0]*r0[0])<5)&&(r0[1]<0) )
        {
        }
        else
        if((r1[0]>-1)&&(r1[0]<1)&&(r1[1]<0)&&(r1[2]<10)&&(r1[2]>-10))
        {
        }
        else
        if((r0[0]>-1)&&(r0[0]<1)&&(r0[1]<0)&&(r0[2]<10)&&(r0[2]>-10))
        {
        }
        else
        g.drawLine(r0[2],-r0[0],r1[2],-r1[0]);
      }
        // The new point becomes the previous one, and the blended position and velocity start the
        // next pass.
        r0[0]=r1[0];
        r0[1]=r1[1];
        r0[2]=r1[2];
        xn=xn1;
        yn=yn1;
        zn=zn1;
        vxn=vxn1;
        vyn=vyn1;
        vzn=vzn1;
         count++;
         if (count>IT) break;
    }
    // Legend is drawn again after the trace, so it sits on top of any segments that crossed it.
    g.setColor(Color.black);
    g.setFont(new Font("dialog", Font.PLAIN, 10));
    g.drawString("1 m :", -(getBounds().width/2)+8, -(getBounds().height/2)+13);
    g.fillRect(-(getBounds().width/2)+38, -(getBounds().height/2)+8, (int)(10*zoom),3);
    g.drawLine(-(getBounds().width/2)+38,-(getBounds().height/2)+11,-(getBounds().width/2)+38,-(getBounds().height/2)+7);
    g.drawLine(-(getBounds().width/2)+38+(int)(10*zoom),-(getBounds().height/2)+11,-(getBounds().width/2)+38+(int)(10*zoom),-(getBounds().height/2)+7);
    g.drawString("zoom = " + String.valueOf(zoom),-(getBounds().width/2)+8,-(getBounds().height/2)+25);
    g.drawString("v  [km/s] = (" + String.valueOf((int)(vOVx*2000.0/1000.0)) + ", "
                                   + String.valueOf((int)(vOVy*2000.0/1000.0)) + ", "
                                   + String.valueOf((int)(vOVz*2000.0/1000.0)) + ")",
                                 -(getBounds().width/2)+8,
                                 -(getBounds().height/2)+37);
    g.drawString("m [Am ] = "+ String.valueOf(MIn) + " ", -(getBounds().width/2)+8, -(getBounds().height/2)+49);
    g.setFont(new Font("dialog", Font.PLAIN, 6));
    g.drawString("0",-(getBounds().width/2)+13,-(getBounds().height/2)+40);
    g.drawString("2",-(getBounds().width/2)+38,-(getBounds().height/2)+45);
  }
  //======================================================================
  public void setMI(int newMI) {
        MI = newMI;
      }
  //============================================
  public void setP1(boolean newP1) {
        p1 = newP1;
      }
  //============================================
  public void setP1x(int newP1x) {
        p1x = newP1x;
      }
  //============================================
  public void setP1y(int newP1y) {
        p1y = newP1y;
      }
  //============================================
  public void setP1z(int newP1z) {
        p1z = newP1z;
      }
  //============================================
  public void setP2(boolean newP2) {
        p2 = newP2;
      }
  //============================================
  public void setP2x(int newP2x) {
        p2x = newP2x;
      }
  //============================================
  public void setP2y(int newP2y) {
        p2y = newP2y;
      }
  //============================================
  public void setP2z(int newP2z) {
        p2z = newP2z;
      }
  //============================================
  public void setProjekce(int newProjekce) {
        // Only this setter repaints; the others just store values, so the caller must repaint for
        // them to show.
        projekce = newProjekce;
        repaint();
      }
  //==========================================
  public void setStep(int newStep) {
        step = newStep;
      }
  //============================================
  public void setVOm(int newVOm) {
        vOm = newVOm;
      }
  //============================================
  public void setVOVx(int newVOVx) {
        vOVx = newVOVx;
      }
  //============================================
  public void setVOVy(int newVOVy) {
        vOVy = newVOVy;
      }
  //============================================
  public void setVOVz(int newVOVz) {
        vOVz = newVOVz;
      }
  //============================================
  public void setZoom(double newZoom) {
        // Also resizes the scale bar, which is 10*zoom pixels long.
        zoom = newZoom;
      }
  
}
