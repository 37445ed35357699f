/*
 * Plots GraphLine curves on an AWT canvas with labelled axes and a movable vertical pointer line,
 * and keeps the finished picture in an off-screen image. paint rebuilds that image only when the
 * canvas size differs from oldDim, so dataChanged clears oldDim to force a redraw. prepareGraph
 * must run before the other methods because it sets lb and rt, the plot bounds they all map
 * through. The pointer is drawn in XOR mode, so drawing it a second time erases it.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.Vector;

class Graph extends Canvas
{
    protected Vector lines;
    public Image offImg;
    /**
     * Canvas size that offImg was built for; null makes the next paint rebuild the image.
     */
    protected Dimension oldDim;
    /**
     * These are used as points, not sizes: lb.width is the left x and lb.height the bottom y of
     * the plot area, while rt.width is the right x and rt.height the top y.
     */
    protected Dimension lb, rt;

    /**
     * The initial ptrLn of 1e50 lies outside the x range, so no pointer is drawn until setPtrLn
     * clamps a value into the range.
     */
    public double xMin = 0, xMax = 1000, ptrLn = 1e50;

    public Graph()
    {
        lines = new Vector(10, 5);
        lb = new Dimension();
        rt = new Dimension();
        setBackground(Color.white);
        setForeground(Color.black);
        setFont(new Font(Settings.Font, Font.PLAIN, Settings.FontSize));
    }


    public void update(Graphics g)
    {
        paint(g);
    }

    public void dataChanged()
    {
        oldDim = null;
        repaint();
    }

    public int getPtrLnX()
    {
        // Maps ptrLn to a pixel column from the pixel span over the x span, the inverse of
        // getXcoordXvalue. Example: lb.width 50, rt.width 450, range 0..1000, ptrLn 500 gives
        // 400/1000*500+50+1 = 251.
        return (int) ((rt.width-lb.width) / (xMax-xMin) * (ptrLn - xMin) + lb.width + 1);
    }

    public double getXcoordXvalue(int xx)
    {
        // Clamps the pixel to the plot columns, then scales it. Example: with lb.width 50,
        // rt.width 450 and range 0..1000, pixel 250 gives 200*1000/400 = 500, and pixel 10 gives
        // xMin.
        xx = Math.min(Math.max(xx, lb.width), rt.width) - lb.width;
        return xx * (xMax - xMin) / (rt.width-lb.width) + xMin;
    }

    public void setPtrLn(double v)
    {
        // The old column is read before ptrLn changes, so the repaint strip covers both positions.
        // Nothing happens until paint has built offImg.
        int oldLine = getPtrLnX();
        if (offImg == null || oldDim == null) return;
        Graphics g = offImg.getGraphics();
        // Drawing the old line again in XOR mode erases it. A ptrLn outside the range was never
        // drawn, so it is skipped.
        if (ptrLn >= xMin && ptrLn <= xMax)
            paintPtrLn(g);
        ptrLn = Math.min(Math.max(v, xMin), xMax);
        paintPtrLn(g);
        // Repaints only the columns between the two positions, with a couple of pixels of margin,
        // over the full height.
        repaint(0, Math.min(oldLine, getPtrLnX()) - 2, 0, Math.abs(getPtrLnX() - oldLine) + 3, oldDim.height);
    }

    public void paint(Graphics g)
    {
        Dimension cz = getSize();
        if (oldDim == null || !cz.equals(oldDim))
        {
            offImg = createImage(cz.width, cz.height);
            Graphics offGr = offImg.getGraphics();
            prepareGraph(offGr);
            paintLines(offGr);
            if (ptrLn >= xMin && ptrLn <= xMax)
                paintPtrLn(offGr);
            g.drawImage(offImg, 0, 0, this);
            oldDim = cz;
        }
        else
            g.drawImage(offImg, 0, 0, this);
    }

    public void paintPtrLn(Graphics og)
    {
        int cx = getPtrLnX();
        og.setColor(getBackground());
        // XOR against the background lets the same call both draw and remove the line. The mode
        // stays set on og afterwards.
        og.setXORMode(Settings.ptrLnCol);
        og.drawLine(cx-1, 0, cx-1, lb.height+1);
    }

    public void paintLines(Graphics og)
    {
        int nl = lines.size();
        Rectangle r = new Rectangle(lb.width, rt.height, 0, lb.height - rt.height);
        // Method 1 paints column by column, with every line drawn in a one-pixel rectangle over
        // that column's own x subrange. Example: range 0..1000 over 400 columns gives dx 2.5, so
        // column lb.width covers 0..2.5. Other methods give each line the whole rectangle and
        // range.
        if (Settings.paintMethod == 1)
        {
            r.width = 1;
            if (nl > 0)
            {
                double xa, dx;
                xa = xMin;
                dx = (xMax - xMin) / (rt.width - lb.width);
                for (int x = lb.width, xx = rt.width; x < xx; x++, xa += dx)
                {
                    r.x = x;
                    for (int i = 0; i < nl; i++)
                        ((GraphLine) lines.elementAt(i)).paintLine(og, r, xa, xa + dx);
                }
            }
        }
        else
        {
            r.width = rt.width - lb.width;
            if (nl > 0)
                for (int i = 0; i < nl; i++)
                    ((GraphLine) lines.elementAt(i)).paintLine(og, r, xMin, xMax);
        }
    }

    public void prepareGraph(Graphics og)
    {
        Dimension cz = getSize();
        String sA = "© Ferda", sB = Settings.dTos(xMin), sl;
        FontMetrics fm = og.getFontMetrics();
        int y, x, dx;
        double a, b, da, db;
        og.clearRect(0, 0, cz.width, cz.height);
        og.setColor(Color.blue.darker());
        og.drawString(sA, cz.width - fm.stringWidth(sA) - 1, fm.getAscent() + 1);
        dx = Settings.Spacing1;
        // The left margin fits a y label as wide as Settings.testStr plus the tick and spacing.
        // The bottom margin leaves room for one row of x labels.
        lb.setSize(fm.stringWidth(Settings.testStr) + 2 + 2 * dx + Settings.labelLen,
                   cz.height - 2 - 2 * dx - fm.getHeight() - Settings.labelLen);
        // The right edge keeps half the width of the xMax label so that the last centred label
        // fits. The top margin grows with the number of lines, since each y tick stacks one label
        // per line.
        rt.setSize(cz.width - (fm.stringWidth(Settings.dTos(xMax)) / 2 + dx),
                   fm.getHeight() * lines.size() / 2 + dx);
        og.setColor(Settings.axisCol);
        og.drawLine(x = (lb.width - 2), 0, x, cz.height);
        og.drawLine(++x, 0, x, cz.height);
        og.drawLine(0, y = lb.height + 1, cz.width, y);
        og.drawLine(0, ++y, cz.width, y);
        y = (lb.height + 2);
        dx = y + Settings.labelLen;
        b = (double) (rt.width - lb.width) / Settings.labelsX;
        // Tick values step by (xMax-xMin)/labelsX from xMin, which labels the origin.
        da = (xMax - xMin) / Settings.labelsX;
        db = xMin + da;
        og.drawString(sB, -fm.stringWidth(sB) - Settings.Spacing1 + lb.width,
                      y + Settings.Spacing1 + fm.getAscent() + Settings.labelLen);
        a = lb.width - 1;
        for (int i = 1; i <= Settings.labelsX; i++)
        {
            a += b;
            sl = Settings.dTos(db);
            og.drawLine((int) a, y, (int) a, dx);
            og.drawString(sl, (int) (a - fm.stringWidth(sl) / 2),
                          y + Settings.Spacing1 + fm.getAscent() + Settings.labelLen);
            db += da;
        }
        y = lb.height;
        db = (double) (lb.height - rt.height) / Settings.labelsY;
        int g = fm.getHeight();
        x = lb.width - 2 - Settings.Spacing1 - Settings.labelLen;
        for (int i = 1; i <= Settings.labelsY; i++)
        {
            y -= db;
            og.setColor(Settings.axisCol);
            og.drawLine(lb.width - 2, y, lb.width - 2 - Settings.labelLen, y);
            // Centres the stacked label rows on the tick: the first row starts half the block's
            // height above y, and label j sits g*j below it.
            dx = y - (g * lines.size() >> 1) + fm.getAscent() + (Settings.Spacing1 >> 1);
            GraphLine line;
            for (int j = 0; j < lines.size(); j++)
            {
                line = (GraphLine) lines.elementAt(j);
                sl = Settings.dTos(line.yMin + (line.yMax - line.yMin) / Settings.labelsY * i);
                og.setColor(line.col);
                int xx = x - fm.stringWidth(sl);
                if (xx < 0) xx = 0;
                og.drawString(sl, xx, dx + g * j);
            }
        }
    }

}
