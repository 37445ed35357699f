/*
 * Draws one sine wave on an AWT canvas and redraws it whenever one of the Vibration scrollbars it
 * listens to moves. The constructor seeds frequency, amplitude and phase. adjustmentValueChanged
 * rewrites one of these and repaints both this canvas and Vibration.t1, and paint samples f at
 * every pixel column.
 */
import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class Canvas_graph extends Canvas implements AdjustmentListener{
  Dimension size;
  double omega;
  double amplitude;
  double phase;

  public Canvas_graph(int x, int y,double omega0,double a, int p, int element) {
    size = new Dimension(x,y);
    omega=omega0;
    amplitude=a/20.0;
    // A value of 45 gives a phase of pi/2.
    phase=((double)p/90)*Math.PI;

    // Element 1 listens to frequency and amplitude only, and element 2 also listens to phase; any
    // other value registers nothing.
    switch(element) {
      case 1:   // element 1
        Vibration.f1.addAdjustmentListener(this);
        Vibration.a1.addAdjustmentListener(this);
      break;
      case 2:   // element 2
        Vibration.f2.addAdjustmentListener(this);
        Vibration.a2.addAdjustmentListener(this);
        Vibration.p2.addAdjustmentListener(this);
      break;
      default:
      break;
    }

  }
  public void adjustmentValueChanged(AdjustmentEvent e)
  {
    // the second character of the scrollbar name selects the parameter
    switch(((Component)e.getSource()).getName().charAt(1)) {
      case 'F':
        omega=(double)e.getValue();
 	// A scrollbar value of 300 gives omega 0.5 radians per pixel.
 	omega=omega/600.0;
      break;
      case 'A':
        amplitude=(double)e.getValue();
 	// A value of 0 gives amplitude 1, a swing over the whole half height, and 20 gives a flat
 	// line.
 	amplitude=1.0-amplitude/20.0;
      break;
      case 'P':
        phase=((double)e.getValue())/90.0*Math.PI;
      break;
    }
    repaint();
    Vibration.t1.repaint();
  }
  double f(double x) {
    return((1+ (-amplitude*Math.sin(x*omega-phase)))*size.height/2.0);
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
