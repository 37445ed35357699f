/*
 * Plane with normal (a,b,c); countPoint solves ax+by+cz=0 for z, ignoring e.
 */
package geometry;

/**
 * Abstract : rovina
 */

public class Plane {
	public double a,b,c,e;
	
	public Plane(Vec3D l,double e) {
		a=l.x;
		b=l.y;
		c=l.z;
		this.e=e;
	}

	public double countPoint(double x,double y) {
		if (c !=0) return -(a*x+b*y)/c;
		else return 0.0;
	}
	
	
	public String toString() {
		return "a:"+a+" b:"+b+" c:"+c;
	}
	
}
