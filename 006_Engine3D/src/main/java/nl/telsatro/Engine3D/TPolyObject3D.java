/*
 * Holds a mesh of indexed vertices and polygons, projects it through a camera and draws it with
 * shading from a fixed palette. setNoVertices and setNoPolygons size the arrays and must come
 * before the insert methods, which fill slots by number. Each frame, Depth moves every vertex into
 * camera coordinates, lets each polygon project itself and cull back faces, collects the visible
 * polygon numbers in index and sorts them by depth. Draw then walks index from MaxBuf down to 0,
 * so Depth must run first.
 */
package nl.telsatro.Engine3D;

import java.awt.Color;

public class TPolyObject3D extends TEntityList3D {

	private double ScaleX;  // Current scale factors
	private double ScaleY;  //
	private double ScaleZ;
	private static int MaxPolygons = 5000;
	private static int MaxVertices = 25000;
	private TPolygon3D [] Polygons = new TPolygon3D [MaxPolygons];
	private TVertex3D [] Vertices;
	/**
	 * These start at the maximum sizes, but Vertices stays unallocated until setNoVertices, so
	 * Depth and ScaleVertices need that call first.
	 */
	private int NoPolygons = MaxPolygons;
	private int NoVertices = MaxVertices;
	private int numColors;
	protected Color [] ColorArr;
	private float ColorHue;
	private float ColorSat;
	private float ColorBr;

	public TPolyObject3D()
	{
		this(0.0,0.0,0.0,1.0,0.0,0.0,0.0,1.0,0.0,0.0,0.0,1.0,Color.black);
	}


	public TPolyObject3D(double x, double y, double z, double xaxis1, double xaxis2,
			   double xaxis3, double yaxis1, double yaxis2, double yaxis3,
			   double zaxis1, double zaxis2, double zaxis3, Color color) {

		super(x,y,z,xaxis1,xaxis2,xaxis3,yaxis1,yaxis2,yaxis3,zaxis1,zaxis2,zaxis3);

		numColors = 50;

		ColorArr = new Color [numColors];

		this.color = color;

		ScaleX = 1.0;
		ScaleY = 1.0;
		ScaleZ = 1.0;

		Vissible = true;

		/* level 0 of Polygons array filled */
		index = new int [MaxPolygons];
		for ( int i=0;i<MaxPolygons;i++){
			index[i] = i;
		}

		float [] HSB_Color = new float [3];

		HSB_Color = Color.RGBtoHSB(color.getRed(),color.getGreen(),color.getBlue(),HSB_Color);

		ColorHue = HSB_Color[0];
		ColorSat = HSB_Color[1];
		ColorBr  = HSB_Color[2];

		// The brightness factor grows from 0.2 at i=0 to 0.2+0.8*49/50=0.984 at i=49, so index 25
		// gives 0.6 of the base brightness; darker shades go to polygons seen more edge-on.
		for (int i=0;i<numColors;i++){
			ColorArr[i] = Color.getHSBColor(ColorHue,ColorSat,ColorBr*(float)(i*(0.8/numColors) + 0.2f));
		}

	}

	public TPolyObject3D(double x, double y, double z, Color color ) {

		this(x,y,z,1.0,0.0,0.0,0.0,1.0,0.0,0.0,0.0,1.0,color);

	}

	public double Depth(TCamera3D Camera) {

// reset vertices
		for (int i=0;i<NoVertices;i++){
			Vertices[i].Reset();
			Vertices[i].Depth(Camera,GlobalCords);   // Transform vertex to camera coordinates
		}
// 	put contents of index in depthOrder, neglect polygons which are not visible
//      because they face away from the camera

		int Num = NoPolygons;
		int kk = 0;
		double [] depthOrder = new double [Num];
		double dd;
		depth = 0;

		// index is overwritten from position 0 with only the visible polygon numbers, kk counting
		// them; entries past kk-1 are stale but ignored, because MaxBuf bounds Draw, and with none
		// visible MaxBuf is -1 and Draw does nothing.
		for (int i=0;i<Num;i++){
			dd = Polygons[i].Depth(Camera,Vertices);
			if (Polygons[i].Vissible) {
				depthOrder[kk] = dd;
				depth = depth + dd;
				index[kk] = i;
				kk++;
			} 
		}
// find the average depth of the polygons and store in TPolyObject3D's depth (0 if none)
		if (kk > 0) depth = depth / kk;
		MaxBuf = kk-1;
// If there are polygons, do the sort
		if (kk > 0) { Sort(depthOrder,index,0,MaxBuf); } else { 
		 System.out.println("No objects vissible");
		 System.out.println(MaxBuf + " " + Num); 
		}
		return depth;
	}

	public void Draw(TCamera3D Camera, Viewport viewport) {

// Draw till and including MaxBuf
		for (int i=MaxBuf;i>-1;i--) {
			Polygons[index[i]].Draw(Camera,viewport,ColorArr);
		}

	}

	public void ScaleVertices(double Sx, double Sy, double Sz) {

		double scaleX;
		double scaleY;
		double scaleZ;

		// Factors are absolute relative to the vertices as inserted: if ScaleX is 2 and Sx is 3,
		// each x is multiplied by 1.5. A zero scale cannot be left again, since the next call
		// divides by it.
		scaleX = Sx / ScaleX;
		scaleY = Sy / ScaleY;
		scaleZ = Sz / ScaleZ;

		ScaleX = Sx;
		ScaleY = Sy;
		ScaleZ = Sz;

		for (int i=0;i<NoVertices;i++){
			Vertices[i].x = Vertices[i].x * scaleX;
			Vertices[i].y = Vertices[i].y * scaleY;
			Vertices[i].z = Vertices[i].z * scaleZ;  
		}

	}

	public void insertPolygon(int noPolygon, int pVertices[], int size) {

		// An out-of-range polygon number or a too-short vertex array is swallowed by the catch,
		// leaving the slot as it was.
		try {
			Polygons[noPolygon] = new TPolygon3D(pVertices,size);
		} catch(Exception e) {
		};

	}

	public void insertQuad(int noQuad, int vertex1, int vertex2, int vertex3, int vertex4) {

		try{
			int [] pVertices = {vertex1,vertex2, vertex3, vertex4 };
			Polygons[noQuad] = new TPolygon3D(pVertices,4);
		} catch(Exception e) {
		};
	}

	public void insertTriangle(int noTriangle, int vertex1, int vertex2, int vertex3) {

		try {
			int [] pVertices = {vertex1,vertex2,vertex3 };
			Polygons[noTriangle] = new TPolygon3D(pVertices, 3);
		} catch(Exception e) {
		};

	}

	public void insertVertex(int noVertex, double x, double y, double z) {

		try {
			Vertices[noVertex] = new TVertex3D(x, y, z);
		} catch(Exception e) {
		};

	}

	public void setNoPolygons(int No) {

		NoPolygons = No;

		// Replaces both arrays, so any polygons inserted earlier are dropped.
		index = new int [No];
		for ( int i=0;i<No;i++){
			index[i] = i;
		}

		Polygons = new TPolygon3D[No];
	}

	public void setNoVertices(int No) {

		NoVertices = No;

		Vertices = new TVertex3D[No];
	}

	private class TPolygon3D extends TEntity3D {

		public int[] Vertices;
		public double[] Xpoints2D;
		public double[] Ypoints2D;
		public double angleCam;
		public double angleCamBuffer;
		public double depth2D;
		public int size;
		public int shown;
		public int num;

		public	TPolygon3D() {
			this.Vissible = true;
		}

		public	TPolygon3D(int pVertices[], int pSize) {
			super();

			this.Vissible = true;
			shown = 0;

			size = pSize;

			Vertices = new int[size];

			for (int i=0;i<size;i++) {
				Vertices[i] = pVertices[i];
			}

			Xpoints2D = new double[size];
			Ypoints2D = new double[size];
                }

		/**
		 * Vertex2D holds the camera-space position set by the vertex Depth pass; x and y are
		 * divided by its z for a perspective projection, and depth2D is the mean z. The first
		 * three vertices give the face normal as the cross product (v1-v0) x (v2-v0), so a polygon
		 * needs at least three vertices and its winding decides which side counts as facing the
		 * camera.
		 */
		public double Depth(TCamera3D Camera, TVertex3D Vertices[]) {
			double div;
			double depthPoly = 0;
			double depthPolyX = 0;
			double depthPolyY = 0;

			for (int i=0;i<size;i++){   // put vertices into Xpoints2D and Ypoints2D,
						    // and calculate the depth of the Polygon

				div = Vertices[this.Vertices[i]].Vertex2D.z;
                    		Xpoints2D[i] = Vertices[this.Vertices[i]].Vertex2D.x / div;
                    		Ypoints2D[i] = Vertices[this.Vertices[i]].Vertex2D.y / div;

				depthPoly = depthPoly + div;
                    		depthPolyX = depthPolyX + Vertices[this.Vertices[i]].Vertex2D.x;
                    		depthPolyY = depthPolyY + Vertices[this.Vertices[i]].Vertex2D.y;

			} 

			depth2D = depthPoly / size;

			double Xv00 = Vertices[this.Vertices[2]].Vertex2D.x - Vertices[this.Vertices[0]].Vertex2D.x;
                    	double Xv01 = Vertices[this.Vertices[1]].Vertex2D.x - Vertices[this.Vertices[0]].Vertex2D.x;
			double Yv00 = Vertices[this.Vertices[2]].Vertex2D.y - Vertices[this.Vertices[0]].Vertex2D.y;
                    	double Yv01 = Vertices[this.Vertices[1]].Vertex2D.y - Vertices[this.Vertices[0]].Vertex2D.y;
                    	double Zv00 = Vertices[this.Vertices[2]].Vertex2D.z - Vertices[this.Vertices[0]].Vertex2D.z;
                    	double Zv01 = Vertices[this.Vertices[1]].Vertex2D.z - Vertices[this.Vertices[0]].Vertex2D.z;

			// normal of the polygon plane
			double Xp = (Yv01 * Zv00 - Zv01 * Yv00);
                    	double Yp = (Zv01 * Xv00 - Xv01 * Zv00);
                    	double Zp = (Xv01 * Yv00 - Yv01 * Xv00);

			// prod is the dot product of the normal with the sum of the vertex positions (size
			// times the centroid). A positive value marks the face visible, and angleCam becomes
			// the cosine between the normal and that direction, in (0,1].
			double prod = depthPolyX*Xp+depthPolyY*Yp+Zp*depthPoly;

			Vissible = false;
			if (prod > 0) {
			    angleCam = prod/Math.sqrt((Xp*Xp+Yp*Yp+Zp*Zp)* (depthPolyX*depthPolyX+depthPolyY*depthPolyY+depthPoly*depthPoly));
			    this.Vissible = true;
			}

			return depth2D;
		}

		public void Draw(TCamera3D Camera, Viewport viewport, Color [] colorArr) {
			// With 50 colors, an angleCam of 0.5 picks index 25, and an angleCam of 1.0 gives 50,
			// clamped to 49.
			viewport.Plane(Xpoints2D,Ypoints2D,colorArr[Math.min((int)(colorArr.length * angleCam), colorArr.length - 1)]);
		}


		public void InheritGlobalCords(TCoordSys3D CoordSys) {}   // polygons keep no coordinate system of their own


	}
          

}
