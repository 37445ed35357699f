/*
 * A vertex that keeps its local position in the inherited x, y, z and a camera-frame copy in
 * Vertex2D, which Depth refills. It also averages brightness: Reset clears the sum and count, each
 * addBrightness adds one share, and getBrightness divides by the count, so at least one
 * addBrightness must follow Reset.
 */
package nl.telsatro.Engine3D;

//
// Class : TVertex3D
//
// Description : Representation of a 3D vertex
//
// Events : -
//

public class TVertex3D extends TVector3D {

	public TVector3D Vertex2D;
	private int brightness = 0;
	private int counter = 0;
	private int[] ColorArr;
	private int numColors;

	TVertex3D(double d, double d1, double d2) {
		super(d, d1, d2);
		Vertex2D = new TVector3D(d, d1, d2);
	}

	TVertex3D(double d, double d1, double d2, int[] colors) {
		super(d, d1, d2);
		Vertex2D = new TVector3D(d, d1, d2);
		ColorArr = colors;
		numColors = colors.length;
	}

	TVertex3D(TVector3D v) {
		this(v.x, v.y, v.z);
	}

	TVertex3D(TVector3D v, int[] colors) {
		this(v.x, v.y, v.z, colors);
	}

	/**
	 * Each global coordinate is the local point times the coordSys axis columns plus its origin;
	 * Vertex2D then holds that point's offset from the camera, dotted with each camera axis.
	 */
	public void Depth(TCamera3D camera, TCoordSys3D coordSys) {
		// local coordinates to global coordinates
		double d = coordSys.Xaxis.x * x + coordSys.Yaxis.x * y + coordSys.Zaxis.x
				* z + coordSys.x;
		double d1 = coordSys.Xaxis.y * x + coordSys.Yaxis.y * y + coordSys.Zaxis.y
				* z + coordSys.y;
		double d2 = coordSys.Xaxis.z * x + coordSys.Yaxis.z * y + coordSys.Zaxis.z
				* z + coordSys.z;

		Vertex2D.x = (d - camera.x) * camera.Xaxis.x + (d1 - camera.y)
				* camera.Xaxis.y + (d2 - camera.z) * camera.Xaxis.z;
		Vertex2D.y = (d - camera.x) * camera.Yaxis.x + (d1 - camera.y)
				* camera.Yaxis.y + (d2 - camera.z) * camera.Yaxis.z;
		Vertex2D.z = (d - camera.x) * camera.Zaxis.x + (d1 - camera.y)
				* camera.Zaxis.y + (d2 - camera.z) * camera.Zaxis.z;
	}
 
	public void Reset() {
		brightness = 0;
		counter = 0;
	}
 
	public void addBrightness(double d) {
		// The share is scaled by the number of colors and rounded, so 0.5 with 8 colors adds 4;
		// without colors numColors is 0 and nothing is added.
		brightness = brightness + (int) (Math.round(d * (numColors)));
		counter++;
	}

	public int getBrightness() {
		// Integer division truncates: sums 4 and 5 over 2 calls give 4.
		return brightness / counter;
	} 
}
