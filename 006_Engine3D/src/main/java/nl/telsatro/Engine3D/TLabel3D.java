package nl.telsatro.Engine3D;

import java.awt.Color;

/**
 * This class is for a label object in the Viewport.
 */

public class TLabel3D extends TEntity3D {

    public String Text;
    private double depth;
    private double Xpoint2D;
    private double Ypoint2D;

    /**
     * Initializes a new instance of the TLabel3D class. Sets Visible to true. Initial depth
     * is set to 0.0
     */
    public TLabel3D() {
        this.Text = "";
        this.Vissible = true;
        this.depth = 0;
    }

    /**
     * Initializes a new instance of the TLabel3D class.
     * @param NewText String to display
     * @param Coords 3D coordinates to display the text at
     * @param NewColor Color of the text
     */
    public TLabel3D(String NewText, TVector3D Coords, Color NewColor) {
        super(Coords.x, Coords.y, Coords.z, 1, 0, 0, 0, 1, 0, 0, 0, 1);
        this.Text = NewText;
        this.Vissible = true;
        this.color = NewColor;
        this.depth = 0.0;
    }

    /**
     * Calculates the depth of the label coordinates based on the current camera position
     * @param Cam Camera object
     * @return The depth from the camera position
     */
    public double Depth(TCamera3D Cam) {
        // Uses the camera's global frame, so the camera's GlobalCords must be current.
        TCoordSys3D CamCoord = Cam.GlobalCords;
        TVector3D CameraCoordinates = CamCoord.Global2Local(this.GlobalCords);
        this.depth = CameraCoordinates.z;
        // Perspective divide; at depth 0 this gives infinity, but Draw skips such labels.
        this.Xpoint2D = CameraCoordinates.x / CameraCoordinates.z;
        this.Ypoint2D = CameraCoordinates.y / CameraCoordinates.z;
        return this.depth;
    }

    /**
     * Draws the label on the Viewport
     * @param Cam Camera object
     * @param viewport Viewport object
     */
    public void Draw(TCamera3D Cam, Viewport viewport) {
        // Only labels in front of the camera are drawn; those behind would project mirrored.
        if (this.depth > 0) {
            viewport.StringDraw(this.Text, this.Xpoint2D, this.Ypoint2D, this.color);
        }
    }

}
