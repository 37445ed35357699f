/*
 * Draws a square canvas with a black outer circle and a filled inner disc. The disc's diameter is
 * the outer diameter times the current mass over the original mass, and its color is set by
 * setColor. The picture is rendered into an offscreen image and redrawn only when a diameter
 * changes or the cache was dropped. setOrigM must set the reference mass before setCurM gives a
 * meaningful ratio.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

class AHole extends Canvas {

    double origM;
    double xM;
    Color curColor;
    Image offImg;

    public AHole()
    {
        curColor=Color.red;
        setBackground(Settings.holeBack);
        setForeground(Settings.holeFront);
        setVisible(true);
        setSize(Settings.holeSize,Settings.holeSize);
    }

    public void setColor(Color c)
    {
        offImg = null;
        curColor = c;
    }

    public void setCurM(double m)
    {
        if( origM <= 0 ) xM = 0;
        else xM=m/origM;
        repaint();
    }

    public void setOrigM(double m)
    {
        origM = Math.max(m, 0);
        setCurM(m);
    }

    /**
     * Skips the background clear done by the default update, so a repaint only draws the cached
     * image.
     */
    public void update(Graphics g)
    {
        paint(g);
    }

    int oldSize;
    int oldInner;
    public void paint(Graphics g)
    {
        Dimension d = getSize();
        // The outer diameter leaves a 1-pixel margin. For example, a 102x80 canvas gives size 78,
        // and xM 0.5 gives an inner disc of 39.
        int size = Math.max(0,Math.min( d.width-2, d.height-2));

        int inner = (int)(size*xM);

        // redraw the cached image only when the outer or inner diameter changed
        if( (oldSize != size || oldInner != inner || offImg == null) && size > 0)
        {
            offImg = createImage(d.width,d.height);

            oldSize = size;
            oldInner = inner;

            Graphics g2 = offImg.getGraphics();
            g2.setColor(curColor);
            g2.fillOval(d.width/2 - inner/2, d.height/2 - inner/2, inner, inner);

            g2.setColor(Color.black);
            g2.drawOval(d.width/2 - size/2, d.height/2 - size/2, size, size);
        }

        g.drawImage(offImg, 0, 0, this);
    }
}
