/*
 * Holds a 2D offset with its length and an angle in radians, and reports which quadrant the offset
 * lies in.
 */
package cyberix;

/**
 * Cartezian souradnice :
 */

class Cartezian {
	double x,y,radius,fi;
	
	public Cartezian(double x, double y) {
		this.x = x;
		this.y = y;
		radius = Math.sqrt(x * x + y * y);
		// The angle is atan of x over y, not y over x, and is 0 when y is 0, so (3,0) gives fi 0.
		if (y != 0) fi = Math.atan(x / y);
		else fi=0.0;
	}	

	public Polar toPolar() {
		return new Polar(Math.toDegrees(fi), radius);
	}
	
	public double getRadius() {
		return radius;
	}
	
	public double getFi() {
		return fi;
	}
	
	public int kvadrant() {
		if (x >= 0) {
			if (y >= 0) return 1;
			else return 4;
		} else {
		    if (y >= 0) return 2;
		    else return 3;
		}
	}
}
