/*
 * Plots on an AWT canvas the paths of two charged particles moving through uniform electric and
 * magnetic fields, projected onto one of three coordinate planes. The public setters store integer
 * settings in fields, and paint reads them each time it runs. paint draws the frame, grid and axis
 * arrow, then calls paintElements twice from the origin: once for a negative charge with mass
 * factor 1 and once for a positive charge with mass factor vOm. paintElements advances the motion
 * in fixed time steps and draws one line segment per step. Only setProjekce triggers a repaint, so
 * after any other setter the caller must repaint for the change to show.
 */
package daltetia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class DrawPanelElmg extends Canvas
 {
  private int GRIDSCALE;  
   /**
    * Raw integer settings per axis: the field E is vOE*0.5 V/m, the field B is vOB*0.01 T, and the
    * start velocity is vOV m/s.
    */
   int vOEx;  
   int vOEy;  
   int vOEz;  
   int vOBx;  
   int vOBy;  
   int vOBz;  
   int vOVx;  
   int vOVy;  
   int vOVz;  
   /**
    * Mass factor of the positive particle.
    */
   int vOm;  
   /**
    * Upper bound on integration steps per particle.
    */
   int step;  
   /**
    * Pixels per 0.5e-10 m of position, so 1 nm spans 20*zoom pixels.
    */
   double zoom;  
   /**
    * 0 shows the x-y plane, 1 the y-z plane and 2 the z-x plane. Any other value draws no axis
    * labels and no trajectory lines.
    */
   private int projekce = 0;  
   public  DrawPanelElmg() 
   {
    super();
    initialize();
   }
   public int getProjekce() 
   {
    return projekce;
   }
   private  void handleException(Throwable exception) 
   {
   }
   /**
    * Sets the pale blue background and a default size of 150x150.
    */
   private  void initialize() 
   {
    try {
        setName("DrawPanel");
        setBackground(new Color(175, 215, 255));
        setSize(150, 150);
    } catch (Throwable ivjExc ) {
        handleException(ivjExc);
        }
   }
   public void paint(Graphics g) 
   {
    g.setColor(Color.black);
    g.drawRect( 0, 0, getBounds().width-1, getBounds().height-1);
    // Moves the origin to the canvas centre, so everything drawn after this, including each
    // trajectory, is measured from the middle.
    g.translate(getBounds().width/2, getBounds().height/2);
    g.setColor(Color.lightGray);
    // Grid lines run every 70 px out from the centre in all four directions; j = 0 draws the two
    // lines through the centre.
    for (int j = 0 ; j < Math.max(getBounds().width,getBounds().height)/2 ; j+=70) 
    {
     g.drawLine(-(getBounds().width/2-2), j, getBounds().width/2-2, j); 
     g.drawLine(-(getBounds().width/2-2), -j, getBounds().width/2-2, -j);
     g.drawLine(j, -(getBounds().height/2-2), j, getBounds().height/2-2);
     g.drawLine(-j,-(getBounds().height/2-2), -j, getBounds().height/2-2);
    }
    g.setColor(Color.black);
    // Axis arrow in the lower left corner: two 15 px strokes from one corner point, each ending in
    // a 3 px arrowhead.
    g.drawLine(-(getBounds().width/2)+10, getBounds().height/2-10, -(getBounds().width/2)+10, getBounds().height/2-25);
    g.drawLine(-(getBounds().width/2)+10, getBounds().height/2-25, -(getBounds().width/2)+7, getBounds().height/2-22);
    g.drawLine(-(getBounds().width/2)+10, getBounds().height/2-25, -(getBounds().width/2)+13, getBounds().height/2-22);
    g.drawLine(-(getBounds().width/2)+10, getBounds().height/2-10, -(getBounds().width/2)+25, getBounds().height/2-10);
    g.drawLine(-(getBounds().width/2)+25, getBounds().height/2-10, -(getBounds().width/2)+22, getBounds().height/2-13);
    g.drawLine(-(getBounds().width/2)+25, getBounds().height/2-10, -(getBounds().width/2)+22, getBounds().height/2-7);
    
    // The horizontal axis label goes right of the arrow and the vertical one above it, matching
    // the plane chosen by projekce.
    if (projekce==0) 
     {
      g.drawString("x", -(getBounds().width/2)+30, getBounds().height/2-6);
      g.drawString("y", -(getBounds().width/2)+8, getBounds().height/2-30);
      }
    if (projekce==1) 
     {
      g.drawString("y", -(getBounds().width/2)+30, getBounds().height/2-6);
      g.drawString("z", -(getBounds().width/2)+8, getBounds().height/2-30);
      }
    if (projekce==2) 
     {
      g.drawString("z", -(getBounds().width/2)+30, getBounds().height/2-6);
      g.drawString("x", -(getBounds().width/2)+8, getBounds().height/2-30);
      }
     
    // The negative particle (p false) has mass factor 1 and is drawn in blue; the positive one has
    // mass factor vOm and is drawn in red.
    paintElements( g, 0, 0, 0, 1, false);
    paintElements( g, 0, 0, 0, vOm, true);
   }
    /**
     * Integrates one particle's motion from (x, y, z), given in units of 0.5e-10 m, for up to step
     * time steps of 1e-13 s, drawing its path. p selects a positive charge and mp multiplies the
     * base mass.
     */
    private void paintElements( Graphics g, int x, int y, int z, int mp, boolean p)
   {
    // Charge magnitude in coulombs; p false flips its sign.
    double q = 1.602e-19;
    if(!p) q = -q;
    double m = mp*9.109e-31;
    int IT = step;
    int sizeX = getBounds().width*2;
    int sizeY = getBounds().height*2;

    double xn = x*0.5e-10;
    double yn = y*0.5e-10;
    double zn = z*0.5e-10;
    double vxn = vOVx*1.0;
    double vyn = vOVy*1.0;
    double vzn = vOVz*1.0;
    // e0 and b0 hold the fields already multiplied by q/m, so e0*dt is a velocity change and b0*dt
    // is a turn angle in radians. For mp = 1 and vOBz = 100 (1 T), b0z*1e-13 has a magnitude of
    // about 1.759e11*1e-13 = 0.0176 rad per step.
    double e0x=q/m*vOEx*0.5;  
    double e0y=q/m*vOEy*0.5;
    double e0z=q/m*vOEz*0.5;        
    double b0x=q/m*vOBx*0.01;        
    double b0y=q/m*vOBy*0.01;        
    double b0z=q/m*vOBz*0.01;        
    
    // r0 is the previous screen point and r1 the current one, both in pixels. r0 starts at zero,
    // which equals r1 here because paint always starts from the origin.
    int[] r0 = new int[3];  
    int[] r1 = new int[3];
    r1[0] = (int) (x*zoom);
    r1[1] = (int) (y*zoom);
    r1[2] = (int) (z*zoom);
    
    int i=0, count=0;
         
    double vx, vy, vz, xn1, yn1, zn1, vxn1, vyn1, vzn1;
    // Legend with the 1 nm scale bar and the current field and velocity values. It is drawn again
    // after the loop so the trajectory cannot cover it.
    g.setColor(Color.black);
    g.setFont(new Font("dialog", Font.PLAIN, 10));
    g.drawString("1 nm :", -(getBounds().width/2)+8, -(getBounds().height/2)+13);
    g.fillRect(-(getBounds().width/2)+43, -(getBounds().height/2)+8, (int) (20*zoom), 3);
    g.drawLine(-(getBounds().width/2)+43, -(getBounds().height/2)+11, -(getBounds().width/2)+43, -(getBounds().height/2)+7);
    g.drawLine(-(getBounds().width/2)+43+(int) (20*zoom), -(getBounds().height/2)+11, -(getBounds().width/2)+43+(int) (20*zoom), -(getBounds().height/2)+7);
    g.drawString("zoom = "+String.valueOf(zoom), -(getBounds().width/2)+8, -(getBounds().height/2)+25);
    g.drawString("B [T] = ("+String.valueOf(vOBx*0.01)+", "+String.valueOf(vOBy*0.01)+", "+String.valueOf(vOBz*0.01)+")", -(getBounds().width/2)+8, -(getBounds().height/2)+37);
    g.drawString("E [V/m] = ("+String.valueOf(vOEx*0.5)+", "+String.valueOf(vOEy*0.5)+", "+String.valueOf(vOEz*0.5)+")", -(getBounds().width/2)+8, -(getBounds().height/2)+49);
    g.drawString("v  [m/s] = ("+String.valueOf(vOVx*1.0)+", "+String.valueOf(vOVy*1.0)+", "+String.valueOf(vOVz*1.0)+")", -(getBounds().width/2)+8, -(getBounds().height/2)+61);
    g.setFont(new Font("dialog", Font.PLAIN, 6));
    g.drawString("0", -(getBounds().width/2)+13, -(getBounds().height/2)+64);

    if(p) g.setColor(Color.red); else g.setColor(Color.blue);
    while(i < IT) 
     {
      // Half step: turns the old velocity by half of (v x b0)*dt to get a midpoint velocity. That
      // midpoint velocity then moves the position by a full 1e-13 s step.
      vx = vxn+1.0/2*(vyn*b0z*1.0E-13-vzn*b0y*1.0E-13);
      vy = vyn+1.0/2*(vzn*b0x*1.0E-13-vxn*b0z*1.0E-13);
      vz = vzn+1.0/2*(vxn*b0y*1.0E-13-vyn*b0x*1.0E-13);
      xn1 = xn+vx*1.0E-13;
      yn1 = yn+vy*1.0E-13;
      zn1 = zn+vz*1.0E-13;
      // Full velocity step: adds the electric change e0*dt and a magnetic term built from the
      // midpoint velocity, not the old one.
      vxn1 = vxn+e0x*1.0e-13+(vy*b0z*1.0E-13-vz*b0y*1.0E-13);
      vyn1 = vyn+e0y*1.0e-13+(vz*b0x*1.0E-13-vx*b0z*1.0E-13);
      vzn1 = vzn+e0z*1.0e-13+(vx*b0y*1.0E-13-vy*b0x*1.0E-13);
      // The new speed is checked before drawing, so the step that would exceed 3e8 m/s draws no
      // segment.
      if(Math.sqrt(vxn1*vxn1+vyn1*vyn1+vzn1*vzn1) > 3.0E8) break; /*Rychlost částice překročila rychlost světla*/
      // Converts metres to pixels: 1e-9 m at zoom 2 gives 1e-9/0.5e-10*2 = 40 px.
      r1[0] = (int) (xn1/0.5e-10*zoom);
      r1[1] = (int) (yn1/0.5e-10*zoom);
      r1[2] = (int) (zn1/0.5e-10*zoom);
      // sizeX and sizeY are twice the canvas size, while pixels are measured from its centre, so a
      // path runs well past the visible edge before stopping. On a 150 px wide canvas it stops
      // beyond 300 px horizontally. Screen y is negated because AWT y grows downward.
      if(projekce == 0) {
        if((Math.abs(r1[0]) > sizeX)||(Math.abs(r1[1]) > sizeY)) break; /*Dráha částice vyšla ze zobrazené oblasti*/
        g.drawLine(r0[0],  -r0[1], r1[0], -r1[1]);
       }
      if(projekce == 1) {
        if((Math.abs(r1[1]) > sizeX)||(Math.abs(r1[2]) > sizeY)) break; /*Dráha částice vyšla ze zobrazené oblasti*/
         g.drawLine(r0[1],  -r0[2], r1[1], -r1[2]);
       }
      if(projekce == 2) {
        if((Math.abs(r1[2]) > sizeX)||(Math.abs(r1[0]) > sizeY)) break; /*Dráha částice vyšla ze zobrazené oblasti*/
         g.drawLine(r0[2],  -r0[0], r1[2], -r1[0]);
       }
        
      // The current point and state become the previous ones for the next step.
      r0[0] = r1[0];
      r0[1] = r1[1];
      r0[2] = r1[2];
      xn = xn1;
      yn = yn1;
      zn = zn1;
      vxn = vxn1;
      vyn = vyn1;
      vzn = vzn1;
      i++;
      count++;
      if(count > IT) break;
    }
    g.setColor(Color.black);
    g.setFont(new Font("dialog", Font.PLAIN, 10));
    g.drawString("1 nm :", -(getBounds().width/2)+8, -(getBounds().height/2)+13);
    g.fillRect(-(getBounds().width/2)+43, -(getBounds().height/2)+8, (int) (20*zoom), 3);
    g.drawLine(-(getBounds().width/2)+43, -(getBounds().height/2)+11, -(getBounds().width/2)+43, -(getBounds().height/2)+7);
    g.drawLine(-(getBounds().width/2)+43+(int) (20*zoom), -(getBounds().height/2)+11, -(getBounds().width/2)+43+(int) (20*zoom), -(getBounds().height/2)+7);
    g.drawString("zoom = "+String.valueOf(zoom), -(getBounds().width/2)+8, -(getBounds().height/2)+25);
    g.drawString("B [T] = ("+String.valueOf(vOBx*0.01)+", "+String.valueOf(vOBy*0.01)+", "+String.valueOf(vOBz*0.01)+")", -(getBounds().width/2)+8, -(getBounds().height/2)+37);
    g.drawString("E [V/m] = ("+String.valueOf(vOEx*0.5)+", "+String.valueOf(vOEy*0.5)+", "+String.valueOf(vOEz*0.5)+")", -(getBounds().width/2)+8, -(getBounds().height/2)+49);
    g.drawString("v  [m/s] = ("+String.valueOf(vOVx*1.0)+", "+String.valueOf(vOVy*1.0)+", "+String.valueOf(vOVz*1.0)+")", -(getBounds().width/2)+8, -(getBounds().height/2)+61);
    g.setFont(new Font("dialog", Font.PLAIN, 6));
    g.drawString("0", -(getBounds().width/2)+13, -(getBounds().height/2)+64);
    return;
   }
   
   /**
    * This setter alone repaints, so the new plane shows at once.
    */
   public void setProjekce(int newProjekce) 
   {
    projekce = newProjekce;
    repaint();
   }
   public void setStep(int newStep) 
   {
    step = newStep;
   }
   public void setVOBx(int newVOBx) 
   {
    vOBx = newVOBx;
   }
   public void setVOBy(int newVOBy) 
   {
    vOBy = newVOBy;
   }
   public void setVOBz(int newVOBz) 
   {
    vOBz = newVOBz;
   }
   public void setVOEx(int newVOEx) 
   {
    vOEx = newVOEx;
   }
   public void setVOEy(int newVOEy) 
   {
    vOEy = newVOEy;
   }
   public void setVOEz(int newVOEz) 
   {
    vOEz = newVOEz;
   }
   public void setVOm(int newVOm) 
   {
    vOm = newVOm;
   }
   public void setVOVx(int newVOVx) 
   {
    vOVx = newVOVx;
   }
   public void setVOVy(int newVOVy) 
   {
    vOVy = newVOVy;
   }
   public void setVOVz(int newVOVz) 
   {
    vOVz = newVOVz;
   }
   public void setZoom(double newZoom) 
   {
    zoom = newZoom;
   }
  }
