import java.awt.Canvas;
import java.awt.Graphics;

class Vektor extends Canvas {

int posicex,posicey,rx,ry;

public Vektor () {

}
/**
 * Stores the start point and offset. The canvas is sized to the absolute offset, so a negative rx
 * or ry gives a positive size.
 */
public void nastav (int rx2, int ry2, int posicex2,int  posicey2) {
// Nastavuje jednoduchy vektor spojnici mezi body,
//posicex,y a rx+posicex ry +posicey 
  this.posicex=posicex2 ;this.posicey=posicey2;
  rx=rx2; ry=ry2;
  this.setSize(Math.abs(rx),Math.abs(ry));
  this.repaint();
}
public void paint(Graphics g) {
    
    // Draws the offset rx, ry from the corner where it starts, so it fits the canvas.
    g.drawLine(Math.max(-rx,0),Math.max(-ry,0),Math.max(rx,0),Math.max(ry,0));
               
 }
}
