/*
 * Animates a WavePacket on its own thread with double buffering. About every 100 ms, run()
 * recreates the offscreen image when the canvas size changes, advances the curve with compute(),
 * and draws the curve into that image. It then calls repaint(), and update() copies the finished
 * image to the screen. A mouse click calls toggle(), which either asks the running loop to stop or
 * starts a new thread through enable().
 */
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

public class WavePacketCanvas extends Canvas implements Runnable {
    
    Image offscreen;
    WavePacket curve;
    int imagewidth = 200;
    int imageheight = 100;
    Thread animator;
    /**
     * Checked by the run loop once per frame. After the loop ends, run() clears animator, so the
     * next toggle starts a fresh thread.
     */
    boolean please_stop = false;
    long startTime;
    
    WavePacketCanvas() {
        imagewidth = 200;
        imageheight = 100;
        curve = new WavePacket(imagewidth, imageheight, 12, 2);
        }
    
    public void setVelocity(double s) {
        curve.setVelocity(s);
        }
    
    public void setFrequency(double s) {
        curve.setFrequency(s);
        }
    
    public Dimension getPreferredSize() {
        return new Dimension(150,50);
    }
    
    public Dimension getMinimumSize() {
        return new Dimension(150,50);
    }
    
    public void enable() {
        super.enable();
        animator=new Thread(this);
        animator.start();
        repaint();
    }
    
    public void disable() {
        if(animator!=null)
            animator.stop();
        animator=null;
        super.disable();
    }
    
    public void paint(Graphics g) 
    {
        update(g);
    }
    
    /**
     * Overriding update skips AWT's default clear-then-paint, which would flicker. Until the first
     * frame exists, only the area is cleared.
     */
    public void update(Graphics g) {
        if(offscreen!=null)
            g.drawImage(offscreen,0,0,this);
        else
            g.clearRect(0,0,imagewidth,imageheight);
    }


    public boolean mouseDown(Event evt, int x, int y) {
        if(evt.target==this)
            toggle();
        return true;
    }
    
    /**
     * When running, this only raises the flag. animator stays non-null until run() returns, so a
     * second click in that window does not start a second thread.
     */
    public void toggle() { // To start(stop) animation if it has stopped(started).
        if(animator!=null)
            please_stop = true;
        else {
            please_stop = false;
            enable();
            }
    }
    
    public void run()
      {
      while (! please_stop) {
        // Deadline for this frame. The sleep below waits out whatever is left of the 100 ms, or
        // zero if drawing took longer.
        startTime = System.currentTimeMillis() + 100;
        Dimension d=size();
        if(offscreen==null ||
          imagewidth!=d.width || imageheight!=d.height)
          {
          // Sizes of 1 or less keep the previous dimensions, so the image is still created at the
          // last known size.
          if(d.width>1 && d.height>1)
            {
            imagewidth=d.width;
            imageheight=d.height;
            }
          offscreen=createImage(imagewidth,imageheight);
          curve.setSize(imagewidth, imageheight);
          }

      curve.compute();

      Graphics offgraf=offscreen.getGraphics();
      offgraf.clearRect(0,0,d.width,d.height);
      curve.draw(offgraf);
      offgraf.dispose();
       
      repaint();
      
        
        try {
            Thread.sleep(Math.max(0, startTime - System.currentTimeMillis()));
        } catch (InterruptedException e) {
        }

      }
      animator=null;
    }   
}   // class
