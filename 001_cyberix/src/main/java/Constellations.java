/*
 * Runs a sky-view applet. init reads applet parameters, allocates fixed-size tables for stars, two
 * constellation line sets and names, and builds the sky widget with scroll bars and control rows.
 * start launches a LoadThread on a low-priority thread while no stars are loaded. handleEvent
 * turns each control into a change of the shared view fields ra, dec, angle, usestars and the
 * display flags, then redraws the widget at once. Stars arrive list by list: each NEW_STARS event
 * records the running star count, and speed chooses how many lists are drawn.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;

/**
 * Applet that displays stars, constellation lines and constellation names
 * in a sky view which can be moved with scroll bars.
 */

public class Constellations extends Applet {
      /**
       * Both are in radians; ra comes from a parameter given in hours and dec from one given in
       * degrees.
       */
      public double ra, dec;           // Current direction (center)
      public double angle=Math.PI/3;   // Field of view
      public boolean advanced=true;
      public int speed=5;              // Number of star lists shown
      public int dataset;              // Which dataset for stars (default BSC)
      public int linedataset;          // Which dataset for lines
      public int altlinedataset;       // Alternate lines dataset

      public double stars[][];
      public double stars_math[][];
      public int numstars;
      public int usestars;
      /**
       * Entry k holds numstars as it stood when list k+1 finished loading, so starlists[k] is the
       * count to draw when k+1 lists are shown.
       */
      public int starlists[];
      public int loadedlists;
      public int width,height;

      public double lines[][];         // Constellation lines
      public double lines_math[][];
      public int numlines;             // Number of constellation line segments
      public double altlines[][];
      public double altlines_math[][];
      public int altnumlines;
      public boolean uselines;
      public boolean usealtlines;

      public String constnames[];
      public double constcoords[][];
      public double constcoords_math[][];
      public int numconst;
      public boolean usenames;

      public Image buf;
      public Graphics gBuf;

      public Checkbox constcheck, namecheck, altcheck;

      private LoadThread lt;
      private SkyWidget w;
      private Scrollbar scroll_v, scroll_h;
      private TextField fov;
      private Choice s;
      private Font f;
      private Button more, fewer;      // Buttons to show more or fewer stars
      public static final int NEW_STUFF = 10000;
      public static final int NEW_STARS = 10001;

      /**
       * expand multiplies scroll bar units; at 1, one unit is one degree.
       */
      private int expand;              // Scale factor of the scroll bars
      private double dexpand;
      private boolean illegal;

// ** INIT

/**
 * Applet initialization method.
 */
  public void init() {
      Dimension d=size();
      width=d.width; height=d.height;
      setBackground(Color.lightGray);
      setFont(f=new Font("Helvetica",Font.PLAIN,10));
      setLayout(new BorderLayout());
      illegal=false;

      // Parameters are read before the scroll bars are built so the starting ra, dec and angle set
      // their positions.
      getParams();

      // Create an image buffer for overall image
      buf=createImage(width,height-100);
      gBuf=buf.getGraphics();

      // Capacities are fixed: 10000 stars, 1000 segments per line set and 100 constellation names.
      stars=new double[10000][3];
      stars_math=new double[10000][4];
      starlists=new int[7];
      numstars=0; usestars=0;

      lines=new double[1000][4];
      lines_math=new double[1000][8];
      numlines=0;
      uselines=true; usealtlines=false;

      // A second constellation line set
      altlines=new double[1000][4];
      altlines_math=new double[1000][8];
      altnumlines=0;

      // For constellation names
      constnames=new String[100];
      constcoords=new double[100][2];
      constcoords_math=new double[100][4];
      numconst=0;
      usenames=true;

      expand=1;
dexpand=expand;

      Container p1=new Panel();
      p1.setLayout(new BorderLayout());
      add("Center",p1);

      // The maximum takes in the visible amount, so the value reaches the whole sky.
      int vis=(int)(dexpand*(angle*90/Math.PI));
      // The vertical value is minus dec in degrees, so the minimum at the top of the bar is dec
      // +90.
      scroll_v=new Scrollbar(Scrollbar.VERTICAL,
          (int)(dexpand*(-dec*180/Math.PI)),vis,-90*expand,90*expand+vis);
      p1.add("East",scroll_v);
      // The horizontal value is 360 minus ra in degrees, so ra grows toward the left.
      scroll_h=new Scrollbar(Scrollbar.HORIZONTAL,
          (int)(dexpand*(360-(ra*180/Math.PI))),vis,0*expand,360*expand+vis);
      p1.add("South",scroll_h);
      p1.add("Center",w=new SkyWidget(this));

      Panel p2=new Panel();
      p2.setLayout(new GridLayout(0,1));
      add("South",p2);

      Panel p3=new Panel();
      p3.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
      p2.add(p3);
      p3.add(new Label("Field of view (degrees)",Label.RIGHT));
      fov=new TextField(String.valueOf(angle*180/Math.PI),6);
      fov.setEditable(true);
      p3.add(fov);

      Panel p4=new Panel();
      p4.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
      p2.add(p4);
      p4.add(more=new Button("More Stars"));
      p4.add(fewer=new Button("Fewer Stars"));

      Panel p5=new Panel();
      p5.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
      p2.add(p5);
      p5.add(constcheck=new Checkbox("Show constellations lines"));
      constcheck.setState(uselines);
      p5.add(namecheck=new Checkbox("Show constellation names"));
      namecheck.setState(usenames);

      Panel p6=new Panel();
      p6.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
      p2.add(p6);
      p6.add(altcheck=new Checkbox("Use new constellations"));
      altcheck.setState(usealtlines);
  }

/**
 * Starts the background loader thread if no stars have been loaded yet.
 */
  public void start() {
      // A restart after stars have loaded skips the loader.
      if (!illegal && numstars == 0) {
          Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
          lt=new LoadThread(this);
          Thread t=new Thread(lt);
          t.setPriority(Thread.MIN_PRIORITY);
          t.start();
      }
  }

/**
 *  This method is called when the applet is being destroyed.
 */
  public void destroy() {
      gBuf.dispose();
  }

  /**
   * Each handled branch returns true after changing the view state and redrawing through w.update
   * on the widget's current Graphics; other events go to the superclass. Synchronized on the
   * applet, so handled events change the shared fields one at a time.
   */
  public synchronized boolean handleEvent(Event e) {
      if (e.target == scroll_v) {
          // A scroll value of 30 gives dec of -30 degrees, about -0.524 radians.
          dec=-(double)scroll_v.getValue()*Math.PI/(180*dexpand);
          w.update(w.getGraphics());
          return true;
      }
      if (e.target == scroll_h) {
          // A value of 90 gives ra of 270 degrees, 3*pi/2 radians.
          ra=(360-scroll_h.getValue()/dexpand)*Math.PI/180;
          w.update(w.getGraphics());
          return true;
      }
      if (e.target == fov && e.id == Event.ACTION_EVENT) {
          // A non-numeric field keeps the current field of view.
          double t=angle*180/Math.PI;
          try { t=new Double(fov.getText()).doubleValue(); }
          catch (NumberFormatException ex) { }
          // Whatever advanced holds, the accepted field of view ends up between 1e-5 and 120
          // degrees, and the clamped value is written back to the field.
          if (t < 1e-5)
              t=1e-5;
          if (t > 360)
              t=360;
          if (t > (advanced?120:120))
              t=advanced?120:120;
          fov.setText(String.valueOf(t));
          angle=t*Math.PI/180;
          w.update(w.getGraphics());
          return true;
      }
      if (e.target == constcheck && e.id == Event.ACTION_EVENT) {
          uselines=constcheck.getState();
          w.update(w.getGraphics());
          return true;
      }
      if (e.target == namecheck && e.id == Event.ACTION_EVENT) {
          usenames=namecheck.getState();
          w.update(w.getGraphics());
          return true;
      }
      if (e.target == altcheck && e.id == Event.ACTION_EVENT) {
          usealtlines=altcheck.getState();
          w.update(w.getGraphics());
          return true;
      }
      if (e.target == more && e.id == Event.ACTION_EVENT) {
          // With speed 2 and four lists loaded, usestars becomes starlists[2], the stars of three
          // lists, and speed becomes 3; at the last loaded list More shows --.
          if (speed < loadedlists) {
              usestars=starlists[speed++];
              w.update(w.getGraphics());
              if (speed == loadedlists)
                  more.setLabel("--");
              fewer.setLabel("Fewer Stars");
          }
          return true;
      }
      if (e.target == fewer && e.id == Event.ACTION_EVENT) {
          // Fewer lists may have loaded than speed asks for; count down from those.
          if (speed > loadedlists)
              speed=loadedlists;
          if (speed > 1) {
              // Speed is decremented first and then indexed one below: from 3 it becomes 2, and
              // usestars becomes starlists[1], the stars of two lists.
              usestars=starlists[--speed-1];
              w.update(w.getGraphics());
              if (speed == 1)
                  fewer.setLabel("--");
              more.setLabel("More Stars");
          }
          return true;
      }
      if (e.id == NEW_STARS) {
          // The current numstars marks where the newly finished list ends.
          starlists[loadedlists++]=numstars;
          // While no more lists are loaded than speed asks for, every loaded star is shown and
          // More has nothing to add; once extra lists exist, only the More label changes and
          // usestars stays.
          if (loadedlists <= speed) {
              usestars=numstars;
              more.setLabel("--");
              // Fewer is offered only when at least two lists are both wanted and loaded.
              if (speed > 1 && loadedlists > 1)
                  fewer.setLabel("Fewer Stars");
              else
                  fewer.setLabel("--");
          } else
              more.setLabel("More Stars");
          w.update(w.getGraphics());
          return true;
      }
      if (e.id == NEW_STUFF) {
          w.update(w.getGraphics());
          return true;
      }
      return(super.handleEvent(e));
  }

  public void getParams() {
      // Each parameter is optional and a missing one keeps the field's default; a present numeric
      // one that does not parse throws NumberFormatException.
      if (getParameter("ra") != null) {
          ra=new Double(new String(getParameter("ra"))).doubleValue();
          if (ra < 0)
              ra=0;
          else if (ra > 24)
              ra=24;
          // Hours become radians: 6 hours gives pi/2.
          ra=ra*Math.PI/12;
      }
      if (getParameter("dec") != null) {
          dec=new Double(new String(getParameter("dec"))).doubleValue();
          if (dec < -90)
              dec=-90;
          else if (dec > 90)
              dec=90;
          dec=dec*Math.PI/180;
      }
      if (getParameter("angle") != null) {
          angle=new Double(new String(getParameter("angle"))).doubleValue();
          if (angle < 1e-5)
              angle=1e-5;
          else if (angle > 360)
              angle=360;
          // The parameter allows up to 360 degrees, while the field of view box caps at 120.
          angle=angle*Math.PI/180;
      }
      if (getParameter("speed") != null) {
          // Clamped to 1..7, matching the seven slots of starlists.
          speed=new Integer(new String(getParameter("speed"))).intValue();
          if (speed < 1)
              speed=1;
          if (speed > 7)
              speed=7;
      }
      if (getParameter("data") != null) {
          String t=getParameter("data");
          // Only the exact strings bsc and YBS are accepted; anything else falls back to dataset
          // 0.
          if (t.compareTo("bsc") == 0) {
              dataset=0;
              System.out.println("Using catalog "+"\""+t+"\"");
          } else if (t.compareTo("YBS") == 0) {
              dataset=1;
              System.out.println("Using catalog "+"\""+t+"\"");
          } else {
              System.out.println("Invalid data set "+"\""+t+"\" requested");
              System.out.println("Using default catalog");
              dataset=0;
          }
      }
      if (getParameter("lines") != null) {
          int t=new Integer(new String(getParameter("lines"))).intValue();
          if (t >= 0) {
              linedataset=t;
          }
      }
      if (getParameter("altlines") != null) {
          int t=new Integer(new String(getParameter("altlines"))).intValue();
          if (t >= 0) {
              altlinedataset=t;
          }
      }
      // Any value other than exactly true or false keeps advanced as it was.
      if (getParameter("advanced") != null) {
          String t=getParameter("advanced");
          if (t.compareTo("true") == 0)
              advanced=true;
          else if (t.compareTo("false") == 0)
              advanced=false;
      }
  }

/**
 * Redraws the sky view.
 */
  public void newStuff() {
      w.update(w.getGraphics());
  }

}

// End of Constellations
