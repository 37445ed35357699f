/*
 * Stores an angle given in degrees as radians, plus a radius, and converts them to x,y. toXY
 * caches the result, so getX and getY return 0 until toXY has run.
 */
package cyberix;

import java.awt.geom.Point2D;

/**
 * Polarni technika pro prevod do kartezianskych souradnic :
 */

class Polar {
	double fi, radius, x, y; 
	
	/**
	 * Degrees, minutes and seconds to decimal degrees, e.g. 10, 30, 0 gives 10.5.
	 */
	public static double convert2fi(double dg, double m, double s) {
		return dg + (m/60) + (s/3600);	
	}
	
	public Polar(double angle, double rad) {
		this.fi=Math.toRadians(angle);
		this.radius=rad;
	}

  /**
   * Vrati kartezianske souradnice
  */
	public Point2D.Double toXY() {
			x=radius*Math.cos(fi);
			y=radius*Math.sin(fi);
			return new Point2D.Double(x,y);
	}
	
	public double getX() { return x; }
	
	public double getY() { return y; }
	
	/**
	 * Takes radians, unlike the constructor.
	 */
	public void setFi(double f) {
		fi=f;
	}
	
	public double getFi() {
		return fi;
	}
	
	public double incFi(double df) {
		fi+=df;
		return fi;
	}
	
	public double getRad() {
		return radius;
	}
	
	public double incRad(double ru) {
		radius+=ru;
		return radius;
	}
}
