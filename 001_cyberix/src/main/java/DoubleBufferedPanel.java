import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Panel that shows a prepared offscreen image. Callers must call init before drawing into
 * bufferGraphics.
 */
public class DoubleBufferedPanel extends JPanel
{
    Graphics bufferGraphics;
    BufferedImage offscreen;


    public DoubleBufferedPanel() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void init(int width, int height) {
           // TYPE_INT_RGB has no alpha, so the buffer starts opaque black until something is drawn
           // into it.
           offscreen = new BufferedImage(width, height,
                   BufferedImage.TYPE_INT_RGB);
           bufferGraphics = offscreen.getGraphics();
    }

    public void update(Graphics g) {
      // By default the JPanel container clears the window white, then calls
        // paint. We just override both methods, so instead of paint being
        // called, the prepared offscreen image is drawn.

        paint(g);
    }

    public void paint(Graphics g) {
        // Before init there is no buffer, and nothing is painted.
        if (offscreen != null)
            g.drawImage(offscreen, 0, 0, this);
    }

    private void jbInit() throws Exception {
    }

}
