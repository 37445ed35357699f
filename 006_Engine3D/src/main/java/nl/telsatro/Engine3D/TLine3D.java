package nl.telsatro.Engine3D;

import java.awt.Color;

/**
 * Represents a three-dimensional line. Special care is taken to prevent unwanted
 * translations of the Z-vector.
 */
public class TLine3D extends TEntity3D{

    private double Xpoint2D1,Xpoint2D2,
            Ypoint2D1,Ypoint2D2;	//2D pixel co-ord. van de lijn
    public double depth;

    //Constructor
    public TLine3D() {
        this(0,0,0,1,0,0,Color.black);
    }

    public TLine3D(double x1,double y1,double z1,double x2,double y2,double z2, Color refcolor) {
    // Construct our inherited TCoordSys3D class
        super(x1, y1, z1,
                  0,  0,  0,
                  0,  0,  0,
                  x2-x1,y2-y1,z2-z1);
        // Inherit the GlobalCoords
        InheritGlobalCords(ParentGlobalCords);
        Vissible=true;
        color=refcolor;
    }


    public TLine3D(TVector3D Begin, TVector3D Eind, Color refcolor) {
    // Construct our inherited TCoordSys3D class
        this(Begin.x, Begin.y, Begin.z, Eind.x, Eind.y, Eind.z, refcolor);
    }



    /**
     * Same projection as the 2D line but with the real z of each endpoint; the depth is the mean
     * of both endpoint depths.
     */
    public double Depth(TCamera3D camera) {
    // 2D representation coordinates of the two line points
    double Xp,Yp,Zp;

    Xp=GlobalCords.x;Yp=GlobalCords.y;
    Zp=(Xp-camera.x)*camera.Zaxis.x + (Yp-camera.y)*camera.Zaxis.y+(GlobalCords.z-camera.z)*camera.Zaxis.z;
    Xpoint2D1  =
       ((Xp-camera.x)*camera.Xaxis.x +
    (Yp-camera.y)*camera.Xaxis.y +
    (GlobalCords.z-camera.z)*camera.Xaxis.z)/Zp;
    Ypoint2D1  =
       ((Xp-camera.x)*camera.Yaxis.x +
    (Yp-camera.y)*camera.Yaxis.y +
    (GlobalCords.z-camera.z)*camera.Yaxis.z)/Zp;
    depth=Zp;

    // The second endpoint is the origin plus the global Zaxis vector.
    Xp=GlobalCords.x +(GlobalCords.Zaxis).x; Yp=GlobalCords.y + GlobalCords.Zaxis.y;
    double Z2=GlobalCords.z+GlobalCords.Zaxis.z;
    Zp=(Xp-camera.x)*camera.Zaxis.x + (Yp-camera.y)*camera.Zaxis.y + (Z2-camera.z)*camera.Zaxis.z;
    Xpoint2D2    =
       ((Xp-camera.x)*camera.Xaxis.x +
    (Yp-camera.y)*camera.Xaxis.y +
    (Z2-camera.z)*camera.Xaxis.z)/Zp;
    Ypoint2D2    =
       ((Xp-camera.x)*camera.Yaxis.x +
    (Yp-camera.y)*camera.Yaxis.y +
    (Z2-camera.z)*camera.Yaxis.z)/Zp;

    depth=depth+Zp;
    depth=0.5*depth;

    return depth;
  }


  /**
   * Draws the screen points cached by the last Depth call, so Depth must be called first.
   */
  public void Draw(TCamera3D camera, Viewport vp) {
        vp.Line(Xpoint2D1,Ypoint2D1,Xpoint2D2,Ypoint2D2,color);
  }


  public void InheritGlobalCords(TCoordSys3D parent){
    //assume that parent's global cords are up to date!
    ParentGlobalCords=parent;

    parent.Local2Global(this, GlobalCords);

    // Zaxis is stored as a vector relative to the origin; it is temporarily made an absolute point
    // so the parent transform also applies the translation, then the global origin is subtracted
    // to get a vector again.
    Zaxis.Translate(x, y, z);// If this line was left out the Z is no longer a vector but a point in space!
    parent.Local2Global(Zaxis, GlobalCords.Zaxis);
    GlobalCords.Zaxis.VSubstract(GlobalCords.Vector3D());

    // Set Zaxis to a constant value again.
    Zaxis.VSubstract(Vector3D());

  }


    /**
     * Reinitialises this line in place and returns it so calls can be chained; the global
     * coordinates are recomputed from the current parent.
     */
    public TLine3D Line3D(double x1, double y1, double z1, double x2, double y2, double z2) {

        this.CoordSys3D(x1,y1,z1,
                        0,  0,  0,
                        0,  0,  0,
                        x2-x1,y2-y1,z2-z1);

        InheritGlobalCords(ParentGlobalCords);
        return this;

    }


    public TLine3D Line3D(TVector3D Begin, TVector3D Eind) {
        return Line3D(Begin.x, Begin.y, Begin.z, Eind.x, Eind.y, Eind.z);

    }


}
