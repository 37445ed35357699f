/**
 * Holds a 2D pair read either as cartesian x1, x2 or as polar radius and angle. Static helpers
 * convert between the two forms, with cart_2_pol taking the angle from atan2 in (-π, π], and
 * subtract component-wise; each returns a new Vector.
 */
class Vector {

    //x1,x2 = cartesian coordinates
    //  r,fi = radial coordinates
    double x1, x2;

    //------------------------------------
    public Vector() {
	this.x1 = 0.0;
	this.x2 = 0.0;
    }

    //------------------------------------
    public Vector(double x1, double x2) {
	this.x1 = x1;
	this.x2 = x2;
    }

    //------------------------------------
    public static  Vector cart_2_pol(Vector x) {
	return new Vector(Math.sqrt(x.x1*x.x1 + x.x2*x.x2),  
			  Math.atan2(x.x2,x.x1));
    }      

    //------------------------------------
    public static Vector pol_2_cart(Vector x) {
	return new Vector(x.x1*Math.cos(x.x2),
			  x.x1*Math.sin(x.x2));
    }      
    
    //------------------------------------
    public static Vector minus(Vector x, Vector y) {
	return new Vector(x.x1-y.x1, x.x2-y.x2);
    }


}
