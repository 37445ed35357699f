package cyberix;

import geometry.Plane;
import geometry.Vec3D;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Point2D;

/**
 * Planeta definovana titulkem, polomerem oběžné dráhy, rychlosti a sklonem dráhy
 */

class Planet {
	public static int STEPS_PER_DAY=4;
	/**
	 * Steps per day: with STEPS_PER_DAY 4, 86400/4 gives 21600 seconds per step.
	 */
	public static long ANGLECOUNT=86400/STEPS_PER_DAY;
	public static long LENGTHCONST=1000000;
	public String Title,Sign;
	public double radius,sradius,
				  inclination,fi=0.0,dfi=0.0,h,h2=0.0;
	Polar p;
	Plane Pl;
	public boolean visible=true;
	public Point2D.Double center,coord,oldcoord,realcoord;
	public Planet op;
	public Color color;
	public static  double size=5.0;

	public Planet(String Title, double radius, double ps, double inclination, Point2D.Double center) {
		this.Title = Title;
		this.radius = radius;
		this.inclination = inclination;
		this.op=null;
		this.center=center;
		attributes(ps);
	}
	
	public Planet(String Title, double radius, double ps, double inclination, Planet op) {
		this.Title = Title;
		this.radius = radius;
		this.inclination = inclination;
		this.op=op;
		attributes(ps);
	}

  /**
   * Vytvor průsečnici v rovine 0xy s rovinou dráhy planety.
  */
	private void countPlane() {
		Vec3D ln=new Vec3D(radius,0.0,0.0);
		Vec3D norm=ln.normal(inclination);
		Pl=new Plane(norm,0.0);
	}
	
   /** Spočítej polární souřadnice oběžné dráhy planety vzhledem k středu dráhy.
	*/
	private void countCoord() {
		// Every body except "Sun" is drawn at a logarithmic distance, so large orbits fit on
		// screen.
		if (!"Sun".equals(Title)) p = new Polar(fi, scale(radius));
		else p=new Polar(fi,radius);
		// With op set, op must already have coord from its own draw in this frame.
		if (op==null) coord = Utils.addPoint2D(center, p.toXY());
		else coord=Utils.addPoint2D(op.getCoord(),p.toXY());
		
		// h is the height of the orbit plane above the 0xy plane at this point; both planes pass
		// through the orbit's centre.
		h=Pl.countPoint(p.getX(),p.getY());
	}
	
	private void attributes(double ps) {
		// Title must have at least three characters or substring throws.
		Sign=Title.substring(0,3);
		// radius is multiplied in place, so it must be given in millions of units; countSpeed and
		// countPlane then see the scaled value.
		radius=radius*LENGTHCONST;
		sradius=scale(radius);
		countSpeed(ps);
		countPlane();
	}

  /**
   * Pozor : Volat ihned v úvodu kreslení steny.
  */
	public void draw(Graphics g) {
		countCoord();
		g.setColor(this.color);
		g.fillArc((int)(coord.x-size/2)+1,(int)(coord.y-size/2)+1,(int)size,(int)size,0,360);
	}
	
	public void setTitle(String s) {
		Title=s;
	}
	
	public String getTitle() {
		return Title;
	}
	
	public void setCenter(Point2D.Double c) {
		center=c;
	}
	
	public Point2D.Double getCoord() {
		return coord;
	}
	
	public Point2D.Double getCenter() {
		return center;
	}
	
	public void setInclination(double inc) {
		inclination=inc;
		countPlane();
	}
	
	public void setRadius(double r) {
		radius=r;
	}	
	
	public void setVisibility(boolean b) {
		visible=b;
	}
	
	public void setColor(Color c) {
		color=c;
	}
	
	public void incFi() { fi+=dfi; }
	
	public void decFi() { fi-=dfi; }
	
	public void setTimeFi(double tf) { fi=tf; }

  /**
   * Logaritmicke meritko vzdalenosti pro zobrazeni drahy.
  */
	private static double scale(double r) {
		// Example: a scaled radius of 150000000 gives log(150)*18, about 90 pixels. Values below
		// LENGTHCONST give negative distances.
		return (Math.log(r/LENGTHCONST)*18);
	}

  /**
   * Spocita prirustek uhlu (ve stupnich) za jeden krok
   * podle rychlosti planety a polomeru jeji drahy.
  */
	private void countSpeed(double ps) {
		// dfi is the angle in degrees covered in one step of 21600 seconds at speed ps; a zero
		// radius leaves the body fixed.
		if (radius>0) dfi=Math.toDegrees(ps/radius)*ANGLECOUNT;
		    else dfi=0;
	}

	public String toString() {
		return Title;
	}	
}
