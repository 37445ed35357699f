package nl.telsatro.Engine3D;

/**  
 * This class is the camera class. The View on a 2D screen of the 3D scene is made through the camera.
 * (TVector3D)    Position : The XYZ coordinates of the 3D point camera position
 * (TVector3D)      Zaxis    : The XYZ coordinates of the unit vector representing the Z axis of the camera coordinate system
 * (TVector3D)      Yaxis    : The XYZ coordinates of the unit vector representing the Y axis of the camera coordinate system
 * (TVector3D)	 Xaxis	: The XYZ coordinates of the unit vector representing the X axis of the camera coordinate system
 * (bool)        Vissible : Is this instance of the TCamera3D class visible
 */
public class TCamera3D extends TEntity3D {

    /**
     * Initializes a new instance of the TCamera class. Sets Vissible to false.
     */
    public TCamera3D() {
        super();
        this.Vissible = false;

    }

    /**
     * Initializes a new instance of the TCamera class. Also creates the X axis and sets
     * Vissible to false.
     * @param x X coordinate of the Camera object
     * @param y Y coordinate of the Camera object
     * @param z Z coordinate of the Camera object
     * @param zx X component of the Z axis direction unit vector of the camera
     * @param zy Y component of the Z axis direction unit vector of the camera
     * @param zz Z component of the Z axis direction unit vector of the camera
     * @param yx X component of the Y axis direction unit vector of the camera
     * @param yy Y component of the Y axis direction unit vector of the camera
     * @param yz Z component of the Y axis direction unit vector of the camera
     */
    public TCamera3D(double x, double y, double z, double zx, double zy, double zz, double yx, double yy, double yz) {
        // The camera X axis is passed as zero and then derived from Z cross Y, so the two supplied
        // axes need not be exactly orthogonal but must not be parallel.
        super(x, y, z, 0, 0, 0, yx, yy, yz, zx, zy, zz);
        // Cross product of Z and Y, in that order, fixes the handedness of the camera frame.
        this.Xaxis = VCrossProduct(this.Zaxis, this.Yaxis);
        this.Xaxis.Normalize();
        this.Yaxis.Normalize();
        this.Zaxis.Normalize();
        // Y is rebuilt at right angles to X and Z, so a Y that was not quite orthogonal leaves no
        // skew.
        VCrossProduct(this.Xaxis, this.Zaxis, this.Yaxis);
        this.Vissible = false;
        // GlobalCords is taken from the camera itself so Depth calculations use the camera frame
        // directly, not a parent's.
        this.GlobalCords.CoordSys3D(this);
    }

    /**
     * Initializes a new instance of the TCamera class. 
     * @param cam Camera to copy
     */
    public TCamera3D(TCamera3D cam) {
        super(cam.x, cam.y, cam.z, cam.Xaxis, cam.Yaxis, cam.Zaxis);
        // GlobalCords is shared with the source camera, not copied; later changes to either
        // camera's global frame show in both.
        this.GlobalCords = cam.GlobalCords;
        this.Vissible = cam.Vissible;
    }

    /**
     * Initializes a new instance of the TCamera class.
     * @param Position Camera position vector
     * @param Yaxis Y direction (unit) vector
     * @param Zaxis Z direction (unit) vector
     */
    public TCamera3D(TVector3D Position, TVector3D Yaxis, TVector3D Zaxis) {
        // Xaxis starts as a zero vector and is derived from Z cross Y, as in the constructor above.
        super(Position, new TVector3D(), Yaxis, Zaxis);
        this.Xaxis = VCrossProduct(this.Zaxis, this.Yaxis);
        this.Xaxis.Normalize();
        this.Yaxis.Normalize();
        this.Zaxis.Normalize();
        VCrossProduct(this.Xaxis, this.Zaxis, this.Yaxis);
        this.Vissible = false;
        // Sharing the axis objects, as CoordSys3D(TCoordSys3D) does, means later axis edits on the
        // camera are seen through GlobalCords.
        this.GlobalCords.CoordSys3D(this);
    }

}
