/*
 * Draws the sum of the Vibration.g1 and g2 waves, read from those shared canvases at paint time,
 * each scaled to a quarter of the height around the midline; g1's phase is not used.
 */
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;

class Canvas_graph_total extends Canvas {
  Dimension size;

  public Canvas_graph_total(int x, int y) {
    size = new Dimension(x,y);
  }
  double f(double x) {
    return((2+ (-Vibration.g1.amplitude*Math.sin(x*Vibration.g1.omega)
        -Vibration.g2.amplitude*Math.sin(x*Vibration.g2.omega-Vibration.g2.phase)))
        *size.height/4.0);
  }

  public Dimension getMinimumSize() {
    return size;
  }
  public Dimension getPreferredSize() {
    return getMinimumSize();
  }
  public void paint(Graphics g) {
    int x;

    g.drawRect(0,0,size.width,size.height-1);
    g.drawLine(0,size.height/2,size.width,size.height/2);
    for (x=0; x < size.width; x++) {
      g.drawLine(x,(int)f(x),x+1,(int)f(x+1));
    }
  }

}
