/*
 * A fixed 105 by 10 canvas that only paints the black label "Particle:".
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

class cChargeDisplay extends Canvas {
    
    cChargeDisplay () { 
        setSize(105, 10);
    }
    
    public void paint(Graphics g) {
    g.setColor(Color.black);
    g.drawString("Particle:",0,14);
    }

}
