package nl.telsatro.Engine3D;

/**   
 * This class defines a 3D coordinate system.
 * TVector CoordSys3D_t.Position : The 3D point variable that contains the coordinates of the origin of the CoordSys3D
 * CoordSys3D_t.Xaxis    : The 3D point variable that contains the unit vector coordinates of the X axis in a 3D coordinate system
 * CoordSys3D_t.Yaxis    : The 3D point variable that contains the unit vector coordinates of the Y axis in a 3D coordinate system
 * CoordSys3D_t.Zaxis    : The 3D point variable that contains the unit vector coordinates of the Z axis in a 3D coordinate system
 */
public class TCoordSys3D extends TVector3D {

    public TVector3D Xaxis;
    public TVector3D Yaxis;
    public TVector3D Zaxis;

    /**
     * Initializes a new instance of the TCoordSys3D class.
     * origin of CoordSys3D at <0 0 0>
     * X axis <1 0 0>,
     * Y axis <0 1 0>,
     * Z axis <0 0 1>.
     */
    public TCoordSys3D() {
        // Origin at zero with the standard unit axes.
        this(TVector3D.NulVec(), TVector3D.StdXaxis(), TVector3D.StdYaxis(), TVector3D.StdZaxis());
    }

    /**
     * Initializes a new instance of the TCoordSys3D class.
     * @param x x component of the CoordSys3D origin
     * @param y y component of the CoordSys3D origin
     * @param z z component of the CoordSys3D origin
     * @param xx x component of the CoordSys3D XAxis vector
     * @param xy y component of the CoordSys3D XAxis vector
     * @param xz z component of the CoordSys3D XAxis vector
     * @param yx x component of the CoordSys3D YAxis vector
     * @param yy y component of the CoordSys3D YAxis vector
     * @param yz z component of the CoordSys3D YAxis vector
     * @param zx x component of the CoordSys3D ZAxis vector
     * @param zy y component of the CoordSys3D ZAxis vector
     * @param zz z component of the CoordSys3D ZAxis vector
     */
    public TCoordSys3D(double x, double y, double z, double xx, double xy, double xz, double yx, double yy, double yz, double zx, double zy, double zz) {
        // Each axis gets its own TVector3D, so instances built here never share axis objects.
        super(x, y, z);
        this.Xaxis = new TVector3D(xx, xy, xz);
        this.Yaxis = new TVector3D(yx, yy, yz);
        this.Zaxis = new TVector3D(zx, zy, zz);
    }

    /**
     * Initializes a new instance of the TCoordSys3D class.
     * @param x x component of the CoordSys3D origin
     * @param y y component of the CoordSys3D origin
     * @param z z component of the CoordSys3D origin
     * @param xVec CoordSys3D XAxis vector
     * @param yVec CoordSys3D YAxis vector
     * @param zVec CoordSys3D ZAxis vector
     */
    public TCoordSys3D(double x, double y, double z, TVector3D xVec, TVector3D yVec, TVector3D zVec) {
        this(x, y, z, xVec.x, xVec.y, xVec.z, yVec.x, yVec.y, yVec.z, zVec.x, zVec.y, zVec.z);
    }

    /**
     * Initializes a new instance of the TCoordSys3D class.
     * @param CompareCoordSys3D CoordSys3D to copy
     */
    public TCoordSys3D(TCoordSys3D CompareCoordSys3D) {
        this(CompareCoordSys3D.x, CompareCoordSys3D.y, CompareCoordSys3D.z,
             CompareCoordSys3D.Xaxis.x, CompareCoordSys3D.Xaxis.y, CompareCoordSys3D.Xaxis.z,
             CompareCoordSys3D.Yaxis.x, CompareCoordSys3D.Yaxis.y, CompareCoordSys3D.Yaxis.z,
             CompareCoordSys3D.Zaxis.x, CompareCoordSys3D.Zaxis.y, CompareCoordSys3D.Zaxis.z);
    }

    /**
     * Initializes a new instance of the TCoordSys3D class.
     * @param Position CoordSys3D origin vector
     * @param xVec CoordSys3D XAxis vector
     * @param yVec CoordSys3D YAxis vector
     * @param zVec CoordSys3D ZAxis vector
     */
    public TCoordSys3D(TVector3D Position, TVector3D xVec, TVector3D yVec, TVector3D zVec) {
        this(Position.x, Position.y, Position.z, xVec.x, xVec.y, xVec.z, yVec.x, yVec.y, yVec.z, zVec.x, zVec.y,
             zVec.z);
    }

    /**
     * Copy one 3D coordinate system to another
     * @param x x component of the CoordSys3D origin
     * @param y y component of the CoordSys3D origin
     * @param z z component of the CoordSys3D origin
     * @param xx x component of the CoordSys3D XAxis vector
     * @param xy y component of the CoordSys3D XAxis vector
     * @param xz z component of the CoordSys3D XAxis vector
     * @param yx x component of the CoordSys3D YAxis vector
     * @param yy y component of the CoordSys3D YAxis vector
     * @param yz z component of the CoordSys3D YAxis vector
     * @param zx x component of the CoordSys3D ZAxis vector
     * @param zy y component of the CoordSys3D ZAxis vector
     * @param zz z component of the CoordSys3D ZAxis vector
     * @return The TCoordSys3D object that called the method
     */
    public TCoordSys3D CoordSys3D(double x, double y, double z, double xx, double xy, double xz, double yx,
                                  double yy, double yz, double zx, double zy, double zz) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.Xaxis.x = xx;
        this.Xaxis.y = xy;
        this.Xaxis.z = xz;
        this.Yaxis.x = yx;
        this.Yaxis.y = yy;
        this.Yaxis.z = yz;
        this.Zaxis.x = zx;
        this.Zaxis.y = zy;
        this.Zaxis.z = zz;
        return this;
    }

    /**
     * Copy another 3D coordinate system
     * @param CompareCoordSys3D CoordSys3D to copy
     * @return The TCoordSys3D object that called the method
     */
    public TCoordSys3D CoordSys3D(TCoordSys3D CompareCoordSys3D) {
        this.x = CompareCoordSys3D.x;
        this.y = CompareCoordSys3D.y;
        this.z = CompareCoordSys3D.z;
        // Axes are shared by reference, unlike the position which is copied; mutating an axis of
        // either system changes both.
        this.Xaxis = CompareCoordSys3D.Xaxis;
        this.Yaxis = CompareCoordSys3D.Yaxis;
        this.Zaxis = CompareCoordSys3D.Zaxis;
        return this;
    }

    /**
     * Sets this 3D coordinate system to the given parameters
     * @param Position CoordSys3D origin
     * @param Xaxis XAxis vector
     * @param Yaxis YAxis vector
     * @param Zaxis ZAxis vector
     * @return The TCoordSys3D object that called the method
     */
    public TCoordSys3D CoordSys3D(TVector3D Position, TVector3D Xaxis, TVector3D Yaxis, TVector3D Zaxis) {
        this.x = Position.x;
        this.y = Position.y;
        this.z = Position.z;
        // The passed axis objects are stored as is and may be shared with the caller.
        this.Xaxis = Xaxis;
        this.Yaxis = Yaxis;
        this.Zaxis = Zaxis;
        return this;
    }

    /**
     * Converts a global vector into a vector resolved in this coordinate system
     * @param a global X component
     * @param b global Y component
     * @param c global Z component
     * @return resolved vector
     */
    public TVector3D Global2Local(double a, double b, double c) {
        double x_, y_, z_;
        // Each component is the dot product of the offset from this origin with one axis; this is
        // an inverse transform only when the axes are orthonormal.
        x_ = (a - this.x) * this.Xaxis.x + (b - this.y) * this.Xaxis.y + (c - this.z) * this.Xaxis.z;
        y_ = (a - this.x) * this.Yaxis.x + (b - this.y) * this.Yaxis.y + (c - this.z) * this.Yaxis.z;
        z_ = (a - this.x) * this.Zaxis.x + (b - this.y) * this.Zaxis.y + (c - this.z) * this.Zaxis.z;
        return new TVector3D(x_, y_, z_);
    }

    /**
     * Converts a global vector into a vector resolved in this coordinate system
     * @param a global vector
     * @return resolved vector
     */
    public TVector3D Global2Local(TVector3D a) {
        return this.Global2Local(a.x, a.y, a.z);
    }

    /**
     * Converts a global vector into a vector resolved in this coordinate system
     * @param a global vector
     * @param b resolved vector
     * @return resolved vector
     */
    public TVector3D Global2Local(TVector3D a, TVector3D b) {
        // b may be any vector but not a; a is read after b.x is written, so passing the same
        // object for both gives wrong y and z.
        b.x = (a.x - this.x) * this.Xaxis.x + (a.y - this.y) * this.Xaxis.y + (a.z - this.z) * this.Xaxis.z;
        b.y = (a.x - this.x) * this.Yaxis.x + (a.y - this.y) * this.Yaxis.y + (a.z - this.z) * this.Yaxis.z;
        b.z = (a.x - this.x) * this.Zaxis.x + (a.y - this.y) * this.Zaxis.y + (a.z - this.z) * this.Zaxis.z;
        return b;
    }

    /**
     * Converts a local vector into a vector resolved in the global coordinate system
     * @param a local X component
     * @param b local Y component
     * @param c local Z component
     * @return resolved vector
     */
    public TVector3D Local2Global(double a, double b, double c) {
        double x_, y_, z_;
        // Local components scale the axes, then the origin is added: local (1,0,0) maps to origin
        // + Xaxis.
        x_ = this.Xaxis.x * a + this.Yaxis.x * b + this.Zaxis.x * c + this.x;
        y_ = this.Xaxis.y * a + this.Yaxis.y * b + this.Zaxis.y * c + this.y;
        z_ = this.Xaxis.z * a + this.Yaxis.z * b + this.Zaxis.z * c + this.z;
        return new TVector3D(x_, y_, z_);
    }

    /**
     * Converts a local vector into a vector resolved in the global coordinate system
     * @param a local vector
     * @return resolved vector
     */
    public TVector3D Local2Global(TVector3D a) {
        return this.Local2Global(a.x, a.y, a.z);
    }

    /**
     * Converts a local vector into a vector resolved in the global coordinate system
     * @param a local vector
     * @param b resolved vector
     * @return resolved vector
     */
    public TVector3D Local2Global(TVector3D a, TVector3D b) {
        // Writes into b while reading a; a and b must be different objects, for the same reason as
        // in Global2Local.
        b.x = this.Xaxis.x * a.x + this.Yaxis.x * a.y + this.Zaxis.x * a.z + this.x;
        b.y = this.Xaxis.y * a.x + this.Yaxis.y * a.y + this.Zaxis.y * a.z + this.y;
        b.z = this.Xaxis.z * a.x + this.Yaxis.z * a.y + this.Zaxis.z * a.z + this.z;
        return b;
    }

    /**
     * Rotates the coordinate system along an axis
     *  @param RotAx Axis about which the object is to be rotated
     *  @param RotPnt Point of rotation
     *  @param Angle  Rotation angle in radians
     */
    public void Rotate(TVector3D RotPnt, TVector3D RotAx, double Angle) {
        // Axes are direction vectors; turning them into points beside the origin lets the same
        // point rotation move them, and subtracting afterward recovers the new directions.
        this.Xaxis = this.VAdd(this.Xaxis, this);
        this.Yaxis = this.VAdd(this.Yaxis, this);
        this.Zaxis = this.VAdd(this.Zaxis, this);
        // The origin is rotated before the axis points; the later subtraction relies on this new
        // origin.
        super.Rotate(RotPnt, RotAx, Angle);
        this.Xaxis.Rotate(RotPnt, RotAx, Angle);
        this.Yaxis.Rotate(RotPnt, RotAx, Angle);
        this.Zaxis.Rotate(RotPnt, RotAx, Angle);
        // VSubstract returns a result that replaces the axis object, so earlier sharers of the
        // axis no longer see it.
        this.Xaxis = this.VSubstract(this.Xaxis, this);
        this.Yaxis = this.VSubstract(this.Yaxis, this);
        this.Zaxis = this.VSubstract(this.Zaxis, this);
    }

    /**
     * Translates the coordinate system
     * @param x x offset
     * @param y y offset
     * @param z z offset
     * @return The translated coordinate system
     */
    public TVector3D Translate(double x, double y, double z) {
        // Only the origin moves; the axes are directions and stay unchanged.
        return super.Translate(x, y, z);
    }

    /**
     * Translates the coordinate system
     * @param Offset The translation offset
     * @return The translated coordinate system
     */
    public TVector3D Translate(TVector3D Offset) {
        return super.Translate(Offset);
    }

    /**
     * Defines a standard format output for the class
     * @return string with x, y, z Position components followed by Xaxis, Yaxis and Zaxis unit vector components
     */
    public String toString() {
        String temp = "";
        // Four lines: origin, then the X, Y and Z axes.
        temp += this.x + " " + this.y + " " + this.z + "\n";
        temp += this.Xaxis.x + " " + this.Xaxis.y + " " + this.Xaxis.z + "\n";
        temp += this.Yaxis.x + " " + this.Yaxis.y + " " + this.Yaxis.z + "\n";
        temp += this.Zaxis.x + " " + this.Zaxis.y + " " + this.Zaxis.z;
        return temp;
    }
}
