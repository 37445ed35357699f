/*
 * Holds one curve's colour and vertical range and draws the curve as connected segments inside a
 * pixel rectangle handed in by Graph, with each value plotted as a height above the rectangle's
 * bottom.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

class GraphLine
{
    public double yMin, yMax;
    public Color col = Color.black;

    public GraphLine(double xMin, double xMax)
    {
        this.col = Color.black;
        autoScale(xMin, xMax);
    }

    public void paintLine(Graphics g, Rectangle r, double xMin, double xMax)
    {
        double x, y, dx;
        int vy, yy;
        int clip_left = r.x;
        int clip_right = r.x + r.width;
        int bm = r.y + r.height;

        x = xMin;
        dx = (xMax - xMin) / r.width;
        double gener = r.height / Math.abs(yMax - yMin);
        g.setColor(col);
        y = (getFx(x) - yMin) * gener;
        // NaN values and values far above the range are pinned to bm+10, which plots them at pixel
        // -10, above the top edge.
        if (Double.isNaN(y) || (y > bm + 10))
            yy = bm + 10;
        else yy = (int) y;
        // Draws one segment per column. For a one-pixel rectangle the loop runs once, joining r.x
        // to r.x+1.
        for (int g1 = clip_left + 1; g1 <= clip_right; g1++)
        {
            x += dx;
            y = (getFx(x) - yMin) * gener;
            if (Double.isNaN(y) || (y > bm + 10))
                vy = bm + 10;
            else vy = (int) y;
            g.drawLine(g1 - 1, bm - yy, g1, bm - vy);
            yy = vy;
        }
    }


    public double getFx(double x)
    {
        // The result depends on yMin, so the order of steps in autoScale matters. Starting from
        // yMin 0, range 2..10 gives yMin 4 and then yMax 104.
        return (x * x + yMin);
    }

    public void autoScale(double xMin, double xMax)
    {
        yMin = getFx(xMin);
        yMax = getFx(xMax);
    }

}
