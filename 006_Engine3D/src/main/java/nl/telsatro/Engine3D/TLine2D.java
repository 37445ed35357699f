/*
 * A straight line in the z=0 plane that can be projected through a camera and drawn on a viewport.
 * The start point is kept as the coordinate system's origin and the end point as the Zaxis vector
 * relative to it. InheritGlobalCords turns both into global coordinates. Depth must run before
 * Draw, because Depth fills the cached screen coordinates that Draw only passes on to the
 * viewport.
 */
package nl.telsatro.Engine3D;

import java.awt.Color;

public class TLine2D extends TEntity3D {

    private double Xpoint2D1,Xpoint2D2,
            Ypoint2D1,Ypoint2D2;	//2D pixel co-ord. van de lijn
    private double depth;

    //Constructor
    public TLine2D() {
        this(0,0,1,0,Color.black);
    }

    /**
     * The start point becomes the origin and the difference to the end point becomes Zaxis; e.g.
     * (1,2) to (4,6) gives Zaxis (3,4,0).
     */
    public TLine2D(double x1, double y1, double x2, double y2, Color refcolor) {
    // Construct our inherited TCoordSys3D class
        super(x1, y1, 0,
              1,  0,  0,
              0,  1,  0,
              x2-x1, y2-y1, 0);
        // Inherit the GlobalCoords
        InheritGlobalCords(ParentGlobalCords);
        Vissible=true;
        color=refcolor;
    }


    public double Depth(TCamera3D camera) {
    // 2D representation coordinates of the two line points
    double Xp,Yp,Zp;

    Xp=GlobalCords.x;Yp=GlobalCords.y;
    // Camera-space depth of the start point; the z term uses 0 for the point's own z, as the line
    // lies in the z=0 plane. Dividing the dot products with the camera axes by this value gives
    // the perspective projection.
    Zp=(Xp-camera.x)*camera.Zaxis.x + (Yp-camera.y)*camera.Zaxis.y - camera.z*camera.Zaxis.z;
    Xpoint2D1  =
       ((Xp-camera.x)*camera.Xaxis.x +
    (Yp-camera.y)*camera.Xaxis.y -
    camera.z   *camera.Xaxis.z)/Zp;
    Ypoint2D1  =
       ((Xp-camera.x)*camera.Yaxis.x +
    (Yp-camera.y)*camera.Yaxis.y -
    camera.z   *camera.Yaxis.z)/Zp;
    depth=Zp;

    // The end point is the global origin plus the global direction vector.
    Xp=GlobalCords.x +(GlobalCords.Zaxis).x; Yp=GlobalCords.y + GlobalCords.Zaxis.y;
    Zp=(Xp-camera.x)*camera.Zaxis.x + (Yp-camera.y)*camera.Zaxis.y - camera.z*camera.Zaxis.z;
    Xpoint2D2    =
       ((Xp-camera.x)*camera.Xaxis.x +
    (Yp-camera.y)*camera.Xaxis.y -
    camera.z   *camera.Xaxis.z)/Zp;
    Ypoint2D2    =
       ((Xp-camera.x)*camera.Yaxis.x +
    (Yp-camera.y)*camera.Yaxis.y -
    camera.z   *camera.Yaxis.z)/Zp;

    // The mean of both end depths equals the depth of the line's midpoint, e.g. 10 and 20 give 15.
    depth=depth+Zp;
    depth=0.5*depth;

    return depth;
  }


  public void Draw(TCamera3D camera, Viewport vp) {

    vp.Line(Xpoint2D1,Ypoint2D1,Xpoint2D2,Ypoint2D2,color);

  }
  public void InheritGlobalCords(TCoordSys3D parent){
    //assume that parent's global cords are up to date!
    ParentGlobalCords=parent;
    GlobalCords.Vector3D(parent.Local2Global(this));


    // Shifting Zaxis by the origin makes it hold the end point, so Local2Global maps it as a
    // point. Subtracting the global origin turns the result back into a global direction, and the
    // final subtract restores the local direction.
    Zaxis.Translate(Vector3D());
    GlobalCords.Zaxis=parent.Local2Global(Zaxis);
    GlobalCords.Zaxis.VSubstract(GlobalCords.Vector3D());

    // Set Zaxis to a constant value again.
    Zaxis.VSubstract(Vector3D());

  }

    public double Length() {
        // Zaxis holds end minus start, so (0,0) to (3,4) gives 5.
        return Zaxis.Modulus();
    }


    public TLine2D Line2D(double x1, double y1, double x2, double y2) {

        // Resets origin and direction in place and refreshes the global copy against the same
        // parent, returning this so calls can be chained.
        this.CoordSys3D(x1, y1, 0,
                        0,  0,  0,
                        0,  0,  0,
                        x2-x1, y2-y1, 0);
        InheritGlobalCords(ParentGlobalCords);
        return this;

    }


}
