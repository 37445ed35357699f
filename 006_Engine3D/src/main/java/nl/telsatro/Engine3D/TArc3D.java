package nl.telsatro.Engine3D;

import java.awt.Color;

/**
 * This class is for an arc object in the Viewport.
 */

public class TArc3D extends TEntity3D {

    public double Radius;
    /**
     * Projected centre, screen-space radius and camera depth, filled by Depth and read by Draw, so
     * Depth must run first.
     */
    private double Xpoint2D;
    private double Ypoint2D;
    private double Radius2D;
    public double beginAngle;
    public double endAngle;
    private double depth;
    public String Text;

    /**
     * Initializes a new instance of the TArc3D class.
     */
    public TArc3D() {
        // Unit radius, zero angles and empty text at the origin.
        this(0, 0, 0, 1, 0, 0, "", Color.black);
    }

    /**
     * Initializes a new instance of the TArc3D class.
     * @param x X coordinate of the center of the arc
     * @param y Y coordinate of the center of the arc
     * @param z Z coordinate of the center of the arc
     * @param Radius Radius of the arc
     * @param beginAngle beginAngle of the arc
     * @param endAngle endAngle of the arc
     * @param NewText String to display
     * @param NewColor Color of the arc
     */
    public TArc3D(double x, double y, double z, double Radius, double beginAngle, double endAngle, String NewText,
                  Color NewColor) {
        // Standard axes; the arc has no orientation of its own.
        super(x, y, z, 1, 0, 0, 0, 1, 0, 0, 0, 1);
        this.Text = NewText;
        this.Radius = Radius;
        this.beginAngle = beginAngle;
        this.endAngle = endAngle;
        this.Vissible = true;
        this.color = NewColor;
    }

    /**
     * Initializes a new instance of the TArc3D class.
     * @param Coords Center coordinates of the arc
     * @param Radius Radius of the arc
     * @param beginAngle beginAngle of the arc
     * @param endAngle endAngle of the arc
     * @param NewText String to display
     * @param NewColor Color of the arc
     */
    public TArc3D(TVector3D Coords, double Radius, double beginAngle, double endAngle, String NewText, Color NewColor) {
        this(Coords.x, Coords.y, Coords.z, Radius, beginAngle, endAngle, NewText, NewColor);
    }

    /**
     * Sets the arc.
     * @param Coords Center coordinates of the arc
     * @param Radius Radius of the arc
     * @param beginAngle beginAngle of the arc
     * @param endAngle endAngle of the arc
     * @param NewText String to display
     */
    public TArc3D Arc3D(TVector3D Coords, double Radius, double beginAngle, double endAngle, String NewText) {
        this.Vector3D(Coords.x, Coords.y, Coords.z);
        // Changing the position alone does not refresh GlobalCords, so this keeps Depth in step
        // with the new centre.
        this.InheritGlobalCords(this.ParentGlobalCords);
        this.Text = NewText;
        this.Radius = Radius;
        this.beginAngle = beginAngle;
        this.endAngle = endAngle;
        this.Vissible = true;
        return this;
    }

    /**
     * Calculates the depth of the arc center coordinates based on the current camera position
     * @param Cam Camera object
     */
    public double Depth(TCamera3D Cam) {
        double cart_x = this.GlobalCords.x;
        double cart_y = this.GlobalCords.y;
        double cart_z = this.GlobalCords.z;
        //Convert to a camera-orientated coordinate system
        double cam_x = (cart_x - Cam.x) * Cam.Xaxis.x + (cart_y - Cam.y) * Cam.Xaxis.y + (cart_z - Cam.z) * Cam.Xaxis.z;
        double cam_y = (cart_x - Cam.x) * Cam.Yaxis.x + (cart_y - Cam.y) * Cam.Yaxis.y + (cart_z - Cam.z) * Cam.Yaxis.z;
        double cam_z = (cart_x - Cam.x) * Cam.Zaxis.x + (cart_y - Cam.y) * Cam.Zaxis.y + (cart_z - Cam.z) * Cam.Zaxis.z;
        //Create perspective coordinates
        this.Xpoint2D = cam_x / cam_z;
        this.Ypoint2D = cam_y / cam_z;
        this.depth = cam_z;
        //Do the same for some outer point of the arc to get the correct YScale
        cart_x = this.GlobalCords.x + this.Radius;
        cart_y = this.GlobalCords.y;
        cart_z = this.GlobalCords.z;
        cam_x = (cart_x - Cam.x) * Cam.Xaxis.x + (cart_y - Cam.y) * Cam.Xaxis.y + (cart_z - Cam.z) * Cam.Xaxis.z;
        // Only the x offset is measured, so the screen radius is the x distance between the two
        // projections, e.g. centre 0.5, edge 0.7 gives 0.2.
        this.Radius2D = Math.abs(this.Xpoint2D - cam_x / cam_z);
        return this.depth;
    }

    /**
     * Draws the arc on the Viewport
     * @param Cam Camera object
     * @param viewport Viewport object
     */
    public void Draw(TCamera3D Cam, Viewport viewport) {
        // The text position is derived from this angle, placed on the arc's rim at MiddleAngle.
        double MiddleAngle = this.beginAngle + 0.5 * this.endAngle;
        viewport.ArcDraw(this.Xpoint2D, this.Ypoint2D, this.Radius2D, this.beginAngle, this.endAngle, this.color);
        //Text
        viewport.StringDraw(this.Text, this.Xpoint2D + Math.cos(MiddleAngle) * this.Radius2D,
                            this.Ypoint2D + Math.sin(MiddleAngle) * this.Radius2D, this.color);
    }

    /**
     *  Changes the end angle of this arc
     *  @param endAngle New endAngle for this arc
     */
    public void changeAngle(double endAngle) {
        this.endAngle = endAngle;
    }
}
