package geometry;

import java.awt.Graphics;
import java.awt.geom.Point2D;

/**
 * Abstract : linka mezi dvema body.
 */

 public class Line {
 	Point2D.Double a,b,c,h;
 	float az,bz,hz;
 	double k=1.0;

	public Line(Point2D.Double a,Point2D.Double b) {
		this.a=a;
		this.b=b;
		this.c=c;
		h=new Point2D.Double();
	}

	/**
	 * Direction vector from a to b, times the factor k given to resize. az and bz are never set
	 * here, so hz stays 0.
	 */
	public void countHead() {
		h.x=k*(b.x-a.x);
		h.y=k*(b.y-a.y);
		hz=bz-az;
	}
	
	/**
	 * Vrati zadany parametr t vypocteny na primce
	*/
	public Point2D.Double countPoint2D(double t) {
		countHead();
		return new Point2D.Double(a.x+t*h.x,a.y+t*h.y);
	}
	
	public void paint(Graphics g) {
		countHead();
		g.drawLine((int)a.x,(int)a.y,(int)b.x,(int)b.y);
	}
	
    /**
	 * Vynasobi smerovy vektor primky cislem c.
	*/
	
	public void resize(double c) {
		k=c*k;
		h.x=c*h.x;
		h.y=c*h.y;
	}
	
 }
