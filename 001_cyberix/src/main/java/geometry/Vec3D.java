package geometry;

/**
 * Abstract : vektor v prostoru
 */

public class Vec3D {
	public double x,y,z;

	public Vec3D(double x,double y,double z) {
		this.x=x;
		this.y=y;
		this.z=z;
	}

	/**
	 * Normala roviny, ktera obsahuje tento vektor (lezi v rovine 0xy) a je
	 * kolem nej naklonena o uhel inclination (ve stupnich). Delka je delka
	 * tohoto vektoru, nulovy vektor da nulovou normalu.
	 */
	public Vec3D normal(double inclination) {
		double i=Math.toRadians(inclination);
		double l=Math.sqrt(x*x+y*y);
		// z is not used. For (1,0,0), 0 degrees gives (0,0,1) and 90 degrees gives (0,-1,0).
		return new Vec3D(y*Math.sin(i),-x*Math.sin(i),l*Math.cos(i));
	}
}
