/*
 * Builds the oscilloscope background as a list of TLine2D and TLabel3D children: frame, axes, a
 * centre line, grid lines at tenths of each range and value labels. setBoundaries clears and
 * rebuilds everything, so it serves both for construction and for later range changes.
 */
package nl.telsatro.Engine3D;

import java.awt.Color;

class TOscilloscopeGrid extends TEntityList3D{

    private double maxX;
    private double maxY;
    private double minX;
    private double minY;

    Color gridColor;

        TOscilloscopeGrid(double refmaxX,double refminY,double refmaxY, Color refcolor, Color refgridcolor) {
          color = refcolor;
          gridColor = refgridcolor;
          setBoundaries(refmaxX, refminY, refmaxY);
    }

    public void setBoundaries(double refmaxX,double refminY,double refmaxY) {
        maxX = refmaxX;
        maxY = refmaxY;
        minY = refminY;
        // Clearing first stops repeated calls from stacking old lines.
        Clear();


        Append(new TLine2D(0, 0, maxX, 0, color));                 // horizontal axis line
        Append(new TLine2D(0, minY, 0, maxY, color));              // vertical axis Line
        Append(new TLine2D(0, maxY, maxX, maxY, color));           // top Line
        Append(new TLine2D(0, minY, maxX, minY, color));           // bottom line
        Append(new TLine2D(maxX, minY, maxX, maxY, color));        // right hand line
        // A vertical line at half of maxX.
        Append(new TLine2D(maxX * 0.5, minY, maxX * 0.5, maxY, color)); // nul lijn for spin

        Append(new TLabel3D("0", new TVector3D(0, 0, 0), color));


        // Lines at tenths of each range, skipping the fifth, which the centre line already covers
        // for x. E.g. minY -90 and maxY 90 give horizontal lines at -72, -54, -36, -18, 18, 36, 54
        // and 72; the skipped fifth would fall at 0, on the horizontal axis.
        for (int i = 1; i < 5; i++) {

            Append(new TLine2D(0, minY + (maxY - minY) * 0.1 * i, maxX, minY + (maxY - minY) * 0.1 * i, gridColor));
            Append(new TLine2D(maxX * 0.1 * i, minY, maxX * 0.1 * i, maxY, gridColor));
        }

        for (int i = 6; i < 10; i++) {
            Append(new TLine2D(0, minY + (maxY - minY) * 0.1 * i, maxX, minY + (maxY - minY) * 0.1 * i, gridColor));
            Append(new TLine2D(maxX * 0.1 * i, minY, maxX * 0.1 * i, maxY, gridColor));
        }


        StringBuffer temp;
        temp = new StringBuffer(String.valueOf(TVector3D.Double2String(maxX, 3)));
        temp.append("(s)");
        // The labels sit just outside the frame: max X to the right of the axis end, max Y above
        // the top, and min Y at 1.15 times minY, which is below the bottom when minY is negative.
        Append(new TLabel3D(temp.toString(), new TVector3D(1.02 * maxX, -maxY * 0.05, 0), color));

        temp = new StringBuffer(String.valueOf(TVector3D.Double2String(maxY, 3)));
        temp.append(" (deg)");
        Append(new TLabel3D(temp.toString(), new TVector3D(0, maxY * 1.05, 0), color));

        temp = new StringBuffer(String.valueOf(TVector3D.Double2String(minY, 3)));
        temp.append(" (deg)");
        Append(new TLabel3D(temp.toString(), new TVector3D(0, 1.15 * minY, 0), color));

        Append(new TLabel3D(new String("\u03b1"), new TVector3D(0.48 * maxX, 1.05 * maxY, 0), Color.blue));
        Append(new TLabel3D(new String("\u03b2"), new TVector3D(0.52 * maxX, 1.05 * maxY, 0), Color.red)); // colorful alfa bet

    }
}
