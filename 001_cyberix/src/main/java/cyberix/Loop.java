/*
 * Links two planets for drawing. paint draws a line from planet a toward b, extended to 100 times
 * their offset, and a circle of radius Planet.size around a. paintLoop plots b's position relative
 * to a as dots and joins each dot to the previous one kept in oldcoord, using the quadrant kept in
 * oq.
 */
package cyberix;

import geometry.Line;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/**
 * Smycka mezi dvema planetamy :
 */

class Loop {
	Planet a,b;
	Point2D.Double oldcoord;
	Color c;
	int oq=0;
	
	
	public Loop(Planet a, Planet b) {
		this.a=a;
		this.b=b;
	}
	
	public void paint(Graphics g) {
		Graphics2D g2=(Graphics2D)g;
		if (a != null && b != null) {
			c=a.color;
			g2.setColor(c);
			Line ln=new Line(a.getCoord(),b.getCoord());
			Line ln2=new Line(a.getCoord(),ln.countPoint2D(100.0));
			ln2.paint(g);
			g2.draw(new Arc2D.Double(
			        a.getCoord().x-(Planet.size),a.getCoord().y-(Planet.size),
					2*Planet.size,2*Planet.size,0.0,360.0,Arc2D.CHORD));
		} else System.err.println("Nemohu kreslit: smycka.paint()!");
	}
	
	void paintLoop(double x,double y,int sginc,Graphics g) {
		Graphics2D g2=(Graphics2D)g;
		int q;
		
		double dx,dy;	
		dx=b.coord.x-a.coord.x;
		dy=b.coord.y-a.coord.y;
		Cartezian cz=new Cartezian(dx,dy);
		Polar p=cz.toPolar();
		// p.fi is back in radians after the Polar constructor, so the angle is turned into degrees
		// again; 45 degrees with x-sginc of 10 gives t = 45*2/180*10 = 5.
		double t=Math.toDegrees(p.fi)*2/180*(x-sginc);
		double r=p.radius;
		// Height difference seen from distance r, in degrees; a difference equal to r gives 45.
		double sg=Math.toDegrees(Math.atan((b.h-a.h)/r));
		q=cz.kvadrant();
		g2.setColor(b.color);
		// A joining line is drawn only when the quadrant is unchanged or x changes sign while y
		// keeps it (1-2 or 3-4). The first call only stores the point.
		if (oldcoord != null) {
			// kdyz kvadranty nejsou protilehle :
			if (q==oq) g2.draw(new Line2D.Double(oldcoord.x,oldcoord.y,x+t,y+sg));
			// kdyz jsou:
			else if ((oq == 1 && q == 2) || (oq == 2 && q == 1) ||
					 (oq == 3 && q == 4) || (oq == 4 && q == 3))
			{
						   g2.draw(new Line2D.Double(oldcoord.x,oldcoord.y,x+t,y+sg));
			}						   			
		} else oldcoord=new Point2D.Double(x+t,y+sg);
		g2.draw(new Arc2D.Double(x+t,y+sg,1.0,1.0,0.0,360.0,Arc2D.CHORD));
		oldcoord.x=x+t;
		oldcoord.y=y+sg;
		// oq starts at 0 but is first read only after oldcoord is set here.
		oq=cz.kvadrant();
	}
	
	public String toString() {
		return a.Title+" to "+b.Title;
	}
}
