package nl.telsatro.Engine3D;

import java.awt.Color;

/**
 *  Creates a pendulum.
 */
public class TPendulum extends TPhysObject {

    private double Height;
    private double Width;
    private double Depth;
    private TPolyObject3D Pendul;

    public TPendulum(double x,    double y,    double z,
                     double Mass, double Height,double Width,double Depth, Color refcolor) {

        // Construct the "physical object" like TCoordSys3D half
        super(x, y, z, 1, 0, 0, 0, 1, 0, 0, 0, 1);

        this.Mass=Mass;
        this.Height=Height;
        this.Width=Width;
        this.Depth=Depth;

        //Construct the pendul
        Pendul=new TPolyObject3D(0,0,0,refcolor);
        // Eight corners and six faces of a unit cube that is scaled afterwards.
        Pendul.setNoVertices(8);
        Pendul.setNoPolygons(6);

        Pendul.insertVertex(0,0,0,0); // Allemaal met de Z=0 naar voren voor de berekeningen
        Pendul.insertVertex(1,1,0,0);
        Pendul.insertVertex(2,1,1,0);
        Pendul.insertVertex(3,0,1,0);
        //
        Pendul.insertVertex(4,0,0,1);
        Pendul.insertVertex(5,1,0,1);
        Pendul.insertVertex(6,1,1,1);
        Pendul.insertVertex(7,0,1,1);
        //
        Pendul.insertQuad(0,3,2,1,0); // op het papier(scherm).(normaal onder naar je toe!)
        Pendul.insertQuad(1,5,6,7,4);
        Pendul.insertQuad(2,2,3,7,6);
        Pendul.insertQuad(3,0,1,5,4);
        Pendul.insertQuad(4,1,2,6,5);
        Pendul.insertQuad(5,0,4,7,3);


        // Width scales x, Height y and Depth z, in that argument order.
        Pendul.ScaleVertices(Width,Height,Depth);

        Append(Pendul);
  }

  public TPendulum(TVector3D Pivot,double Mass, double Height,double Width,double Depth, Color refcolor)
    {
    this(Pivot.x,Pivot.y,Pivot.z,Mass, Height, Width, Depth, refcolor);
  }

  public void setValues(double x,   double y,   double z,
                    double Mass, double Height,double Width,double Depth,Color refcolor)
  {



    // Rebuilds the local frame as an axis-aligned frame at x, y, z and then recomputes its global
    // frame from the parent before updating the child.
    CoordSys3D(new TCoordSys3D(x,y,z,
                   1,0,0,
                   0,1,0,
                   0,0,1));
    // Now, set the pendulum Coordinate system to
    // the  position in object local coordinates.
    GlobalCords.CoordSys3D(new TCoordSys3D(ParentGlobalCords.Local2Global(this),
                     ParentGlobalCords.Local2Global(Xaxis),
                     ParentGlobalCords.Local2Global(Yaxis),
                     ParentGlobalCords.Local2Global(Zaxis)));
    Pendul.InheritGlobalCords(GlobalCords);

    this.Mass=Mass;
    this.Height=Height;
    this.Width=Width;
    this.Depth=Depth;
    Pendul.color=refcolor;
    // ScaleVertices takes absolute scales (it divides by the current one), so repeated calls set
    // the size anew instead of multiplying it.
    Pendul.ScaleVertices(Width,Height,Depth);
  }



}
