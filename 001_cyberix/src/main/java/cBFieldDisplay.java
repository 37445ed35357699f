/*
 * A fixed 105 by 10 canvas that only paints the black label "Show mg. field:".
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

class cBFieldDisplay extends Canvas {
    
    cBFieldDisplay () { 
        setSize(105, 10);
    }
    
    public void paint(Graphics g) {
    g.setColor(Color.black);
    g.drawString("Show mg. field:",0,14);
    }

}
