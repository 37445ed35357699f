/*
 * Draws, on an AWT canvas, the paths of two charged particles moving in the magnetic field of a
 * straight current-carrying wire along the z axis. Callers set start positions, initial velocity,
 * current, step count, zoom, mass multiplier and view through the setters. paint then traces each
 * enabled particle with paintElements, which integrates its relativistic motion step by step and
 * draws one line segment per step. Only setProjekce calls repaint itself, so after the other
 * setters the new values show only on the next repaint.
 */
package valladex;

import java.awt.Color;
import java.awt.Graphics;

public class DrawPanelWire extends java.awt.Canvas {
	private int GRIDSCALE;
	/**
	 * Start position of the first particle in grid units of 5 mm each, scaled to pixels by zoom.
	 */
	int p1x, p1y, p1z;
	int p2x, p2y, p2z;
	/**
	 * Initial velocity shared by both particles, in units of 40 km/s; vOm multiplies the electron
	 * mass for the second particle.
	 */
	int vOVx, vOVy, vOVz, vOm;
	/**
	 * Wire current; paintElements uses twice this value as the current in amperes.
	 */
	int I;
	boolean p1, p2;
	/**
	 * Maximum number of integration steps per particle.
	 */
	int step;
	double zoom;
	/**
	 * View selector: 0 shows the x-y plane, 1 the y-z plane, 2 the z-x plane; any other value
	 * draws no axis labels and no path segments.
	 */
	private int projekce;
	public DrawPanelWire() {
	  super();
	  initialize();
}
public int getProjekce() {
	return projekce;
}
private void handleException(Throwable exception) {}
private void initialize() {
  try {
          setName("DrawPanel");
	  setBackground(new java.awt.Color(175,215,255));
	  setSize(150,150);
 	} catch (java.lang.Throwable ivjExc) {handleException(ivjExc);}
}
public void paint(Graphics g) {
	g.setColor(Color.black);
	g.drawRect(0,0,getBounds().width-1,getBounds().height-1);
	// Moves the origin to the canvas centre, so all later drawing is centred there, with screen y
	// pointing down.
	g.translate(getBounds().width/2,getBounds().height/2);
	g.setColor(Color.lightGray);
    // Grid lines every 70 px on both sides of the centre, out to half the larger canvas side.
    for (int j=0;j<Math.max(getBounds().width,getBounds().height)/2;j+=70) {
	  g.drawLine(-(getBounds().width/2-2),j,(getBounds().width/2-2),j);
	  g.drawLine(-(getBounds().width/2-2),-j,(getBounds().width/2-2),-j);
	  g.drawLine(j,-(getBounds().height/2-2),j,(getBounds().height/2-2));
	  g.drawLine(-j,-(getBounds().height/2-2),-j,(getBounds().height/2-2));
    }
   	g.setColor(Color.black);
    // Axis arrows in the bottom-left corner; the labels drawn below name the world axes they stand
    // for in the chosen view.
    g.drawLine(-(getBounds().width/2)+10,getBounds().height/2-10,-(getBounds().width/2)+10,getBounds().height/2-25);
    g.drawLine(-(getBounds().width/2)+10,getBounds().height/2-25,-(getBounds().width/2)+7,getBounds().height/2-22);
    g.drawLine(-(getBounds().width/2)+10,getBounds().height/2-25,-(getBounds().width/2)+13,getBounds().height/2-22);
    g.drawLine(-(getBounds().width/2)+10,getBounds().height/2-10,-(getBounds().width/2)+25,getBounds().height/2-10);
    g.drawLine(-(getBounds().width/2)+25,getBounds().height/2-10,-(getBounds().width/2)+22,getBounds().height/2-13);
    g.drawLine(-(getBounds().width/2)+25,getBounds().height/2-10,-(getBounds().width/2)+22,getBounds().height/2-7);	

	int[] px, py;
	px=new int[7];
	py=new int[7];
	if (projekce==0) {
     g.drawString("x",-(getBounds().width/2)+30,getBounds().height/2-6);
     g.drawString("y",-(getBounds().width/2)+8,getBounds().height/2-30);
     // The wire is seen end-on here, as a small dot at the origin.
     g.drawOval(-1,-1,2,2);
	}
	if (projekce==1) {
    g.drawString("y",-(getBounds().width/2)+30,getBounds().height/2-6);
    g.drawString("z",-(getBounds().width/2)+8,getBounds().height/2-30);

    // The wire runs vertically through the centre in this view; the seven-point polygon is an
    // arrow beside the I[A] label.
    g.drawRect(-1,-getBounds().height/2,2,getBounds().height);
    g.drawString("I[A]",-20,getBounds().height/2+1-8);
	py[6]=getBounds().height/2+1-20-0;
	py[0]=getBounds().height/2+1-20-0;
	py[5]=getBounds().height/2+1-20-10;
	py[4]=getBounds().height/2+1-20-10;
	py[1]=getBounds().height/2+1-20-10;
	py[2]=getBounds().height/2+1-20-10;
	py[3]=getBounds().height/2+1-20-16;
	
	px[4]=-17;
	px[5]=-13;
	px[6]=-13;
	px[3]=-11;
	px[0]=-9;
	px[1]=-9;
	px[2]=-5;
	
	g.fillPolygon(px,py,7);
	}
	if (projekce==2) {
    g.drawString("z",-(getBounds().width/2)+30,getBounds().height/2-6);
    g.drawString("x",-(getBounds().width/2)+8,getBounds().height/2-30);

    // The wire runs horizontally through the centre in this view, with its arrow polygon near the
    // left edge.
    g.drawRect(-(getBounds().width/2+1),-1,getBounds().width+1,2);
    g.drawString("I[A]",-(getBounds().width/2+1)+5,15);
    
    px[0]=-(getBounds().width/2+1)+23+0;
	px[6]=-(getBounds().width/2+1)+23+0;
	px[1]=-(getBounds().width/2+1)+23+10;
	px[2]=-(getBounds().width/2+1)+23+10;
	px[4]=-(getBounds().width/2+1)+23+10;
	px[5]=-(getBounds().width/2+1)+23+10;
	px[3]=-(getBounds().width/2+1)+23+15;
	
	py[4]=16;
	py[5]=13;
	py[6]=13;
	py[3]=10;
	py[0]=9;
	py[1]=9;
	py[2]=5;
	
	g.fillPolygon(px,py,7);
	}
	
    // The first particle has electron mass and negative charge; the second has vOm times that mass
    // and positive charge.
    if (p1)
      paintElements(g,p1x,p1y,p1z,1,false);
	if (p2)
      paintElements(g,p2x,p2y,p2z,vOm,true);
    
}
/**
 * Integrates one particle's motion from grid position (x,y,z) for up to step iterations and draws
 * its path in red for positive charge or blue for negative. Each iteration advances once with a
 * 1e-11 s step and twice with 5e-12 s steps, then combines the two results.
 */
private void paintElements(Graphics g,int x,int y,int z,int mp, boolean p) {
	double q=1.602e-19;
	if (!p) q=-q;
	double m=9.109e-31*mp;
	double cc=9e16;
	double dt=5e-12;

	int IT=step;
	double In=2.0*I;
	int sizeX=getBounds().width/2;
	int sizeY=getBounds().height/2;

	// One grid unit is 5 mm and one velocity unit is 40 km/s; for example, x=20 is 0.1 m, which
	// matches the 10 cm scale bar of 20*zoom px.
	double xn = x*5e-3, yn = y*5e-3, zn = z*5e-3;
	double vxn = vOVx*4e4, vyn=vOVy*4e4, vzn=vOVz*4e4;

// From equations of motion obtain next position and volocities of particle

    int[] r0 = new int [3];
  int[] r1 = new int[3];
  
  r0[0]=(int) (x*zoom); 
  	r0[1]=(int) (y*zoom);
	r0[2]=(int) (z*zoom);
	
	int count=0;
	
g.setColor(Color.black);
g.setFont(new java.awt.Font("dialog",java.awt.Font.PLAIN,10));
   // Legend: the scale bar, zoom, current and initial velocity in km/s.
   g.drawString("10 cm :",-(getBounds().width/2)+8,-(getBounds().height/2)+13);
    g.fillRect(-(getBounds().width/2)+48,-(getBounds().height/2)+8,(int) (20*zoom),3);
    g.drawLine(-(getBounds().width/2)+48,-(getBounds().height/2)+11,-(getBounds().width/2)+48,-(getBounds().height/2)+7);    
    g.drawLine(-(getBounds().width/2)+48+(int) (20*zoom),-(getBounds().height/2)+11,
    -(getBounds().width/2)+48+(int) (20*zoom),-(getBounds().height/2)+7);
g.drawString("zoom = "+String.valueOf(zoom),-(getBounds().width/2)+8,-(getBounds().height/2)+25);


g.drawString("I [A] = "+String.valueOf(In),-(getBounds().width/2)+8,-(getBounds().height/2)+49);
g.drawString("v  [km/s] = ("+String.valueOf((int) (vOVx*4e4/1e3))+", "
      +String.valueOf((int) (vOVy*4e4/1e3))+", "+String.valueOf((int) (vOVz*4e4/1e3))+")"
	,-(getBounds().width/2)+8,-(getBounds().height/2)+37);

g.setFont(new java.awt.Font("dialog",java.awt.Font.PLAIN,6));
g.drawString("0",-(getBounds().width/2)+13,-(getBounds().height/2)+40);
if (p) g.setColor(Color.red); else g.setColor(Color.blue);	  	

double qlomm=q/m;			 	
double qlom2m=q/m/2;
	double Bxp,Byp;
	double b0px,b0py;
	double gaman;
	double uxn,uyn,uzn;
	double ux,uy,uz;
	double uxn1,uyn1,uzn1;
	double xnp1,ynp1,znp1;
	double xnp,ynp,znp;
	double jmenuvn1;
	double xn1,yn1,zn1;
	double vxn1,vyn1,vzn1;
	double vxnp,vynp,vznp;
	double vxnp1,vynp1,vznp1;
	double		Blomap;
	// 2e-7*In/r is the wire's field in tesla. Folding in the 1e-11 s step (5e-12 s in Blomacit2)
	// makes q/m times the field the rotation for one step.
	double Blomacit=2e-7*In*1e-11;
	
	
	double Blomacit2=2e-7*In*5e-12;
	double Bx,By;
	double Bloma;
	double b0x,b0y;

	for (int i=0;i<IT;i++) {
	// Dividing by r² and multiplying by (-y, x) gives a field of size 1/r that circles the z axis.
	// r² is zero on the axis itself.
	Bloma=Blomacit/(xn*xn+yn*yn);
	
	Bx=-yn*Bloma;
	By=xn*Bloma;
	
	b0x=qlomm*Bx;
	b0y=qlomm*By;

	// cc holds the squared speed of light in m²/s², so this is the Lorentz factor 1/sqrt(1 -
	// v²/c²); a speed at or above sqrt(cc) gives NaN or infinity.
	gaman=1/Math.sqrt(1-(vxn*vxn+vyn*vyn+vzn*vzn)/cc);

	// u = gamma*v. The push rotates u, and positions move by u/gamma times the step.
	uxn=gaman*vxn;
	uyn=gaman*vyn;
	uzn=gaman*vzn;

//		dobuter 0.5*dt

	ux=uxn+0.5*(-uzn*b0y);
	uy=uyn+0.5*(uzn*b0x);
	uz=uzn+0.5*(uxn*b0y-uyn*b0x);
	
// 		celotny korekcni krok

	uxn1=uxn+(-uz*b0y);
	uyn1=uyn+(uz*b0x);
	uzn1=uzn+(ux*b0y-uy*b0x);

		//nove souradnice  
      	xn1=xn+ux*1e-11/gaman;
       	yn1=yn+uy*1e-11/gaman;
       	zn1=zn+uz*1e-11/gaman;

//kombinace poloploch	 
     	jmenuvn1=Math.sqrt(1+ (uxn1*uxn1+uyn1*uyn1+uzn1*uzn1)/cc);   
      	vxn1=uxn1/jmenuvn1;
		vyn1=uyn1/jmenuvn1;
      	vzn1=uzn1/jmenuvn1;
	
// first half step
		b0px=qlom2m*Bx;	
		b0py=qlom2m*By;
	gaman=1/Math.sqrt(1-(vxn*vxn+vyn*vyn+vzn*vzn)/cc);
	uxn=gaman*vxn;
	uyn=gaman*vyn;
	uzn=gaman*vzn;
//		dobuter 0.5*dt
	ux=uxn+0.5*(-uzn*b0py);
	uy=uyn+0.5*(uzn*b0px);
	uz=uzn+0.5*(uxn*b0py-uyn*b0px);
// 		celotny korekcni krok
	uxn1=uxn+(-uz*b0py);
	uyn1=uyn+(uz*b0px);
	uzn1=uzn+(ux*b0py-uy*b0px);

       	xnp1=xn+ux*dt/gaman;
       	ynp1=yn+uy*dt/gaman;
       	znp1=zn+uz*dt/gaman;

//kombinace poloploch	 
     	jmenuvn1=Math.sqrt(1+ (uxn1*uxn1+uyn1*uyn1+uzn1*uzn1)/cc);   
      	vxnp1=uxn1/jmenuvn1;
		vynp1=uyn1/jmenuvn1;
      	vznp1=uzn1/jmenuvn1;


//------------------------second half step	

       	 xnp=xnp1;
       	 ynp=ynp1;
       	 znp=znp1;
	 
     	  vxnp=vxnp1;
		 vynp=vynp1;
      	 vznp=vznp1;

			// Second half step: the field is evaluated again at the midpoint, using Blomacit2.
			Blomap=Blomacit2/(xnp*xnp+ynp*ynp);
	
	Bxp=-ynp*Blomap;
	Byp=xnp*Blomap;
	
	b0px=qlomm*Bxp;
	b0py=qlomm*Byp;
	
	gaman=1/Math.sqrt(1-(vxnp*vxnp+vynp*vynp+vznp*vznp)/cc);
	
	uxn=gaman*vxnp;
	uyn=gaman*vynp;
	uzn=gaman*vznp;

//		dobuter 0.5*dt

	ux=uxn+0.5*(-uzn*b0py);
	uy=uyn+0.5*(uzn*b0px);
	uz=uzn+0.5*(uxn*b0py-uyn*b0px);
	
// 		celotny korekcni krok

	uxn1=uxn+(-uz*b0py);
	uyn1=uyn+(uz*b0px);
	uzn1=uzn+(ux*b0py-uy*b0px);

	//nove souradnice  
      	xnp1=xnp+ux*dt/gaman;
       	ynp1=ynp+uy*dt/gaman;
       	znp1=znp+uz*dt/gaman;

//kombinace poloploch	 
     	jmenuvn1=Math.sqrt(1+ (uxn1*uxn1+uyn1*uyn1+uzn1*uzn1)/cc);   
      	vxnp1=uxn1/jmenuvn1;
		vynp1=uyn1/jmenuvn1;
      	vznp1=uzn1/jmenuvn1;

      // combine the full step with the two half steps
      xn1=(4*xnp1-xn1)/3;
      yn1=(4*ynp1-yn1)/3;
      zn1=(4*znp1-zn1)/3;

	  vxn1=(4*vxnp1-vxn1)/3;
	  vyn1=(4*vynp1-vyn1)/3;
	  vzn1=(4*vznp1-vzn1)/3;
	  
	  // Stops when the particle comes within 5 µm of the wire in both x and y, where the 1/r field
	  // grows without bound.
	  if ((Math.abs(xn1)<5e-6)&&(Math.abs(yn1)<5e-6)) break;
	  
	  // Converts metres back to pixels: divide by 5 mm per grid unit and multiply by zoom, then
	  // truncate to int.
	  r1[0]=(int) (xn1/5e-3*zoom); 
	  	r1[1]=(int) (yn1/5e-3*zoom);
		r1[2]=(int) (zn1/5e-3*zoom);
 	 	if (projekce==0) {
		// Stops once the point is beyond twice the canvas half-size; y is negated when drawing
		// because screen y points down.
		if ((Math.abs(r1[0])>sizeX*2)||(Math.abs(r1[1])>sizeY*2)) break;
	  	
	  	// Skips any segment with an end within 2 px of the wire's dot.
	  	if (!(((r1[1]>-2)&&(r1[1]<2))&&((r1[0]>-2)&&(r1[0]<2))||((r0[1]>-2)&&(r0[1]<2))&&((r0[0]>-2)&&(r0[0]<2))))
	      g.drawLine(r0[0],-r0[1],r1[0],-r1[1]);
      	}
      	if (projekce==1) {
 	 	if ((Math.abs(r1[1])>sizeX*1.1)||(Math.abs(r1[2])>sizeY*1.1)) break;

	  	// Skips segments with an end within 2 px of the wire bar and at negative x. This view
	  	// stops at 1.1 times the half-size.
	  	if (!(((r1[1]>-2)&&(r1[1]<2))&&(r1[0]<0)||((r0[1]>-2)&&(r0[1]<2))&&(r0[0]<0)))
	      g.drawLine(r0[1],-r0[2],r1[1],-r1[2]);
      	}
      	if (projekce==2) {
 	 	if ((Math.abs(r1[2])>sizeX*1.1)||(Math.abs(r1[0])>sizeY*1.1)) break;

	  	if (!(((r1[0]>-2)&&(r1[0]<2))&&(r1[1]<0)||((r0[0]>-2)&&(r0[0]<2))&&(r0[1]<0)))
	      g.drawLine(r0[2],-r0[0],r1[2],-r1[0]);
      	}
	  // The new point becomes the start of the next segment and the state for the next step.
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
// The legend is drawn again after the path, so path lines do not cover it.
g.setColor(Color.black);
g.setFont(new java.awt.Font("dialog",java.awt.Font.PLAIN,10));
   g.drawString("10 cm :",-(getBounds().width/2)+8,-(getBounds().height/2)+13);
    g.fillRect(-(getBounds().width/2)+48,-(getBounds().height/2)+8,(int) (20*zoom),3);
    g.drawLine(-(getBounds().width/2)+48,-(getBounds().height/2)+11,-(getBounds().width/2)+48,-(getBounds().height/2)+7);    
    g.drawLine(-(getBounds().width/2)+48+(int) (20*zoom),-(getBounds().height/2)+11,
    -(getBounds().width/2)+48+(int) (20*zoom),-(getBounds().height/2)+7);
g.drawString("zoom = "+String.valueOf(zoom),-(getBounds().width/2)+8,-(getBounds().height/2)+25);


g.drawString("I [A] = "+String.valueOf(In),-(getBounds().width/2)+8,-(getBounds().height/2)+49);
g.drawString("v  [km/s] = ("+String.valueOf((int) (vOVx*4e4/1e3))+", "
      +String.valueOf((int) (vOVy*4e4/1e3))+", "+String.valueOf((int) (vOVz*4e4/1e3))+")"
	,-(getBounds().width/2)+8,-(getBounds().height/2)+37);

g.setFont(new java.awt.Font("dialog",java.awt.Font.PLAIN,6));
g.drawString("0",-(getBounds().width/2)+13,-(getBounds().height/2)+40);

}

public void setI(int newI) {
	I = newI;
}

public void setP1(boolean newP1) {
	p1 = newP1;
}
public void setP1x(int newP1x) {
	p1x = newP1x;
}

public void setP1y(int newP1y) {
	p1y = newP1y;
}

public void setP1z(int newP1z) {
	p1z = newP1z;
}

public void setP2(boolean newP2) {
	p2 = newP2;
}

public void setP2x(int newP2x) {
	p2x = newP2x;
}

public void setP2y(int newP2y) {
	p2y = newP2y;
}

public void setP2z(int newP2z) {
	p2z = newP2z;
}

/**
 * The only setter that repaints at once.
 */
public void setProjekce(int newProjekce) {
	projekce = newProjekce;
	repaint();
}

public void setStep(int newStep) {
	step = newStep;
}

public void setVOm(int newVOm) {
	vOm = newVOm;
}

public void setVOVx(int newVOVx) {
	vOVx = newVOVx;
}

public void setVOVy(int newVOVy) {
	vOVy = newVOVy;
}

public void setVOVz(int newVOVz) {
	vOVz = newVOVz;
}
public void setZoom(double newZoom) {
	zoom = newZoom;
}
}
