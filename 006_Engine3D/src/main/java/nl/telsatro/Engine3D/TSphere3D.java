/*
 * Draws a sphere as a projected circle. Depth converts its centre from GlobalCords into camera
 * coordinates, divides x, y and Radius by the camera z, and returns that z for depth sorting. Draw
 * only uses the stored results, so Depth must run first in each frame.
 */
package nl.telsatro.Engine3D;

import java.awt.Color;

public class TSphere3D extends TEntity3D {
        
	public double Radius;
	private double Radius2D;
        private double Xpoint2D;
	private double Ypoint2D;

	public TSphere3D(){
		this(0.0,0.0,0.0,1.0,Color.black);
	}

	public TSphere3D(double x, double y, double z,double radius,Color color) {

		super(x, y, z,1.0,0.0,0.0,0.0,1.0,0.0,0.0,0.0,1.0);

		Radius = radius;
		Vissible = true;
		this.color = color; 
	}
	
	public TSphere3D(TSphere3D S) {

		super(S.x, S.y, S.z,S.Xaxis,S.Yaxis,S.Zaxis);

		Radius = S.Radius;
		this.Vissible = S.Vissible;
		this.color = S.color; 

	}
	public TSphere3D(TVector3D C,double radius,Color color) {
           this(C.x, C.y, C.z,radius,color);
        }

	public double Depth(TCamera3D C) {

		TVector3D CameraCoords;

		CameraCoords = C.Global2Local(GlobalCords);

		Xpoint2D = CameraCoords.x / CameraCoords.z;
		Ypoint2D = CameraCoords.y / CameraCoords.z;

		// For example, a radius of 2 at camera z 10 becomes 0.2.
		Radius2D = Radius / CameraCoords.z;

		return CameraCoords.z;
	}

	public void Draw(TCamera3D C, Viewport viewport) {

		viewport.Sphere(Xpoint2D, Ypoint2D, Radius2D, color);

	}


	public TSphere3D Sphere3D(double x, double y, double z,double radius) {
           
		this.x = x;
		this.y = y;
		this.z = z;
                
                // Recomputes the global position from the parent's system after the move; the
                // sphere changes in place and is returned for chaining.
                InheritGlobalCords(ParentGlobalCords);
		this.Radius = radius;

		return this;
	}
	public TSphere3D Sphere3D(TVector3D C,double radius) { 
	
	    return this.Sphere3D(C.x,C.y,C.z,radius);
	}
}
