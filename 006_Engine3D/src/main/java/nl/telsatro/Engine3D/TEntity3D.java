package nl.telsatro.Engine3D;

import java.awt.Color;

/**                               
 * Base 3D object class. Contains the definition of a 3D coordinate system (inherits from TCoordSys3D).
 *
 * Fields:
 *      : bool        Visible      - Is the instance of the TEntity3D class visible on the screen
 *      : TCoordSys3D GlobalCords  - Coordinate system of this object resolved in global coordinates
 *      : TCoordSys3D ParentGlobalCords - Global coordinate system of the parent
 *
 * Methods:
 *      : double      Depth(TCamera3D)  - Calculates the Depth of the instance of the TEntity3D class in relation to the camera
 *      : void Draw(TCamera3D, Viewport)  - Draws the of the instance of the TEntity3D class visible on the screen port
 *      : void         InheritGlobalCords(TCoordSys3D parent) - Translation to a new coordinate system
 *      : void         Rotate(TVector3D point, TVector3D axis, double angle) - Rotates the object on a vector by an angle
 *      : TVector3D    Translate(double dx, double Ypos, double dz) - Translates the object by a distance
 *      : TVector3D    Translate(TVector3D offset) - Translates the object by a distance
 *      : TVector3D    Vector3D(double x, double y, double z) - Point accessor
 *      : TVector3D    Vector3D(TVector3D Vector) - Point accessor
 */
public class TEntity3D extends TCoordSys3D {

    public boolean Vissible;
    public Color color;
    /**
     * GlobalCords is this object's own frame resolved in world coordinates; it must be refreshed
     * via InheritGlobalCords after any position or axis change.
     */
    public TCoordSys3D GlobalCords;
    public TCoordSys3D ParentGlobalCords;

    /**
     * Initializes a new instance of the TEntity3D class at the origin with the standard axes.
     */
    public TEntity3D() {
        this(0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1);
    }

    /**
     * Initializes a new instance of the TEntity3D class.
     * @param x x coordinate of the position of the new instance
     * @param y y coordinate of the position of the new instance
     * @param z z coordinate of the position of the new instance
     * @param xx x component of the x-axis
     * @param xy y component of the x-axis
     * @param xz z component of the x-axis
     * @param yx x component of the y-axis
     * @param yy y component of the y-axis
     * @param yz z component of the y-axis
     * @param zx x component of the z-axis
     * @param zy y component of the z-axis
     * @param zz z component of the z-axis
     */
    public TEntity3D(double x, double y, double z, double xx, double xy, double xz, double yx, double yy, double yz,
                     double zx, double zy, double zz) {
        super(x, y, z, xx, xy, xz, yx, yy, yz, zx, zy, zz);
        // Starts as the standard frame; it only reflects the real position after
        // InheritGlobalCords runs.
        this.GlobalCords = new TCoordSys3D(0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1);
        this.Vissible = false;
        // A standalone entity treats the world frame as its parent.
        this.ParentGlobalCords = new TCoordSys3D(0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1);

    }

    /**
     * Initializes a new instance of the TEntity3D class.
     * @param x x coordinate of the position of the new instance
     * @param y y coordinate of the position of the new instance
     * @param z z coordinate of the position of the new instance
     * @param Xaxis x-axis unit vector
     * @param Yaxis y-axis unit vector
     * @param Zaxis z-axis unit vector
     */
    public TEntity3D(double x, double y, double z, TVector3D Xaxis, TVector3D Yaxis, TVector3D Zaxis) {
        this(x, y, z, Xaxis.x, Xaxis.y, Xaxis.z, Yaxis.x, Yaxis.y, Yaxis.z, Zaxis.x, Zaxis.y, Zaxis.z);
    }

    /**
     * Initializes a new instance of the TEntity3D class
     * @param Entity object to copy
     */
    public TEntity3D(TEntity3D Entity) {
        super(Entity.x, Entity.y, Entity.z, Entity.Xaxis, Entity.Yaxis, Entity.Zaxis);
        // The copy has the source's parent, so a later move resolves against the real parent.
        this.GlobalCords = new TCoordSys3D(Entity.GlobalCords);
        this.Vissible = Entity.Vissible;
        this.ParentGlobalCords = Entity.ParentGlobalCords;
    }

    /**
     * Initializes a new instance of the TEntity3D
     * @param Point position of the new instance
     * @param XAxis x-axis unit vector
     * @param YAxis y-axis unit vector
     * @param ZAxis z-axis unit vector
     */
    public TEntity3D(TVector3D Point, TVector3D XAxis, TVector3D YAxis, TVector3D ZAxis) {
        this(Point.x, Point.y, Point.z, XAxis.x, XAxis.y, XAxis.z, YAxis.x, YAxis.y, YAxis.z, ZAxis.x, ZAxis.y, ZAxis.z);
    }

    /**
     * Calculates the depth of the instance of the TEntity3D class in relation to the camera
     * @param Cam Camera object
     * @return Depth from the camera (0)
     */
    public double Depth(TCamera3D Cam) {
        return 0;
    }

    /**
     * Draws the instance of the TEntity3D class visible on the screen port
     * @param Cam Camera object
     * @param vport Viewport object on which to draw
     */
    public void Draw(TCamera3D Cam, Viewport vport) {
    }

    /**
     * Resolves the position and axes of this object in global coordinates, using the
     * given parent coordinate system, and stores the result in GlobalCords.
     * @param ParentCoordSys3D global coordinate system of the parent
     */
    public void InheritGlobalCords(TCoordSys3D ParentCoordSys3D) {
        // The parent is remembered so that later Translate, Rotate and Vector3D calls can
        // recompute against it.
        this.ParentGlobalCords = ParentCoordSys3D;
        // The local position is mapped into the parent frame to give the global origin.
        ParentCoordSys3D.Local2Global(this, this.GlobalCords);
        // Axes are temporarily turned into points next to the position so that Local2Global, which
        // adds the parent origin, maps them as points.
        this.Xaxis.Translate(this.x, this.y, this.z);
        this.Yaxis.Translate(this.x, this.y, this.z);
        this.Zaxis.Translate(this.x, this.y, this.z);
        ParentCoordSys3D.Local2Global(this.Xaxis, this.GlobalCords.Xaxis);
        ParentCoordSys3D.Local2Global(this.Yaxis, this.GlobalCords.Yaxis);
        ParentCoordSys3D.Local2Global(this.Zaxis, this.GlobalCords.Zaxis);
        // Subtracting the new global origin turns the mapped axis points back into global
        // directions.
        this.GlobalCords.Xaxis.VSubstract(this.GlobalCords.Vector3D());
        this.GlobalCords.Yaxis.VSubstract(this.GlobalCords.Vector3D());
        this.GlobalCords.Zaxis.VSubstract(this.GlobalCords.Vector3D());
        // Restores the local axes as directions; skipping this would leave them offset by the
        // position after every call.
        this.Xaxis.Translate(-this.x, -this.y, -this.z);
        this.Yaxis.Translate(-this.x, -this.y, -this.z);
        this.Zaxis.Translate(-this.x, -this.y, -this.z);
    }

    /**
     * Rotates the object on a vector by an angle
     * @param RotPnt Point about which the object is to be rotated
     * @param Ax Axis vector vector for rotation
     * @param Angle  Rotation angle in radians
     */
    public void Rotate(TVector3D RotPnt, TVector3D Ax, double Angle) {
        super.Rotate(RotPnt, Ax, Angle);
        // Global frame is recomputed after every rotation so children and drawing see the new
        // orientation.
        this.InheritGlobalCords(this.ParentGlobalCords);
    }

    /**
     * Translates the object by a distance
     * @param x x  offset vector
     * @param y y  offset vector
     * @param z  offset vector
     * @return Translated point.
     */
    public TVector3D Translate(double x, double y, double z) {
        super.Translate(x, y, z);
        // Translating without recomputing the global frame would leave the drawn position stale.
        this.InheritGlobalCords(this.ParentGlobalCords);
        return this.Vector3D();
    }

    /**
     * Translates the object by a distance
     * @param Offset offset vector
     * @return Translated point.
     */
    public TVector3D Translate(TVector3D Offset) {
        return this.Translate(Offset.x, Offset.y, Offset.z);
    }

    /**
     * Point accessor
     * @param x x coordinate of the position of the new instance
     * @param y y coordinate of the position of the new instance
     * @param z z coordinate of the position of the new instance
     * @return returns an instance of the object.
     */
    public TVector3D Vector3D(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        // Any position set through this accessor refreshes the global frame.
        this.InheritGlobalCords(this.ParentGlobalCords);
        return (this);
    }

    /**
     * Point accessor
     * @param Vector source point
     * @return returns an instance of the object.
     */
    public TVector3D Vector3D(TVector3D Vector) {
        return this.Vector3D(Vector.x, Vector.y, Vector.z);
    }

}
