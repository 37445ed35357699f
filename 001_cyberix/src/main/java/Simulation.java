/*
 * Animates a small body moving around a central body on a black canvas, and lets the user place a
 * new body with the mouse. A thread running run calls getParams to pull control-panel values. It
 * then repaints if a body exists, or refreshes the status line if paused, and waits on the clock.
 * update advances the body one step per frame and plots it into an off-screen image created in
 * paint. When the body reaches the central body or the Schwarzschild radius, update sets no_body;
 * a mouse press, drag and release then define a new start point and dynamics vector.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

class Simulation extends Canvas implements Runnable, MouseListener, MouseMotionListener {
    Clock c;
    ControlPanel p;
    StatusLine s;
    Universe uni;
    CentrBody c_body;
    DependBody d_body;
    /**
     * Pixels per simulation unit: a half-width of 235 pixels over an area of 100 gives 2.35.
     */
    double cor_x, cor_y;	//translation coef
    double area_x, area_y;	//The size of simulated area
    int size_x, size_y;		//The size of canvas
    boolean clear_all;		// if true -- clear all images
    boolean no_body;		// if true -- no dep_body in the simulation
    boolean updating;		// if true -- can't change the pos. of dep_body
    boolean relativistic;
    boolean some_change;	// if true -- some_change in ControlPanel

    int start_x, start_y;	//The first point of adding body
    int old_x, old_y;		//The last position of the mouse in the canvas
    int cur_x,cur_y;		//The current position of the mouse in the canvas
    Image off_screen;		//Off_screen image
    Graphics ig;		//Off_screen graphics

    public Simulation(Clock c, ControlPanel p, StatusLine s) {
	this.c=c;
	this.p=p;
	this.s=s;
	// These are half sizes. The canvas is twice as large, and the pixel (235,200) is the origin of
	// the simulation.
	size_x=235; size_y=200;
	setSize(2*size_x, 2*size_y);
	System.out.println(size_x + " " + size_y);
	area_x=100;
	area_y=100;
	setBackground(new Color(0,0,0));
	c_body=new CentrBody(40., 5.);
	uni= new Universe(c_body);
	uni.set_c(5.);
	d_body=new DependBody(uni);
	d_body.initPos(new Vector(90., 0.));
	d_body.initDynam(new Vector(90., 40.));
	cor_x=size_x/area_x;
	cor_y=size_y/area_y;
	updating=false;
	addMouseListener(this);
	addMouseMotionListener(this);
	no_body=false;
	some_change=false;
    }

    private Vector coordTransform(int x, int y) {
	// Maps a pixel to simulation units relative to the canvas centre. For example, pixel (470,200)
	// gives (100, 0) at the default scale.
	return new Vector((x-size_x)/cor_x, (y-size_y)/cor_y);
    }

    /**
     * Each block consumes one control's changed flag, so its value is applied once, and sets
     * some_change so that a view without a body gets redrawn.
     */
    private void getParams() {
	if (p.light.changed) {
	    uni.c=10.*p.light.getValue();
	    p.light.changed=false;
	    some_change=true;
	}
	if (p.mass.changed) {
	    uni.cb.mass=p.mass.getValue();
	    p.mass.changed=false;
	    some_change=true;
	}
	if (p.speed.changed) {
	    // A speed value of 5 gives a delay of 500/5 = 100 and an md of 10; larger values shorten
	    // the wait.
	    c.delay=(int)(500./p.speed.getValue());
	    c.md=c.delay/10;
	    p.speed.changed=!p.speed.changed;
	    some_change=true;
	}
	if (p.zoom.changed) {
	    // A zoom of 2 widens the area to 200 units and halves the scale to 1.175. Old trails no
	    // longer line up, so the image is cleared.
	    area_x=100*p.zoom.getValue();
	    area_y=100*p.zoom.getValue();
	    cor_x=size_x/area_x;
	    cor_y=size_y/area_y;
	    clear_all=true;
	    p.zoom.changed=!p.zoom.changed;
	    some_change=true;
	}
	if (p.bf.clear_all) {
	    clear_all=true;
	    p.bf.clear_all=false;
	    some_change=true;
	}
	if (p.bf.kill_b) {
	    no_body=true;
	    start_x=0;
	    start_y=0;
	    cur_x=0;
	    cur_y=0;
	    old_x=0;
	    old_y=0;
	    p.bf.kill_b=false;
	}
	relativistic = p.chbf.relativistic.getState();
	// A repaint is needed here only when there is no body; with a body, run repaints on every
	// cycle anyway.
	if (some_change && no_body) repaint();
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseDragged(MouseEvent e) {
	if (!updating && no_body) {
	    old_x=cur_x;
	    old_y=cur_y;
	    cur_x=e.getX();
	    cur_y=e.getY();
	    d_body.initDynam(coordTransform(cur_x,cur_y));
	    repaint();
	}
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mouseMoved(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
	if (no_body) {
	    start_x=e.getX();
	    start_y=e.getY();
	    cur_x=start_x;
	    cur_y=start_y;
	    // A press sets both the position and the dynamics to the press point; dragging then moves
	    // only the dynamics end.
	    d_body.initPos(coordTransform(start_x, start_y));
	    d_body.initDynam(coordTransform(cur_x, cur_y));
	}
    }

    public void mouseReleased(MouseEvent e) {
	if (no_body) {
	    start_x=0;
	    start_y=0;
	    cur_x=0;
	    cur_y=0;
	    old_x=0;
	    old_y=0;
	    // Releasing starts the new body. The trail image is cleared on the next update, and
	    // no_body turns false so that run resumes animating.
	    clear_all=true;
	    p.bf.kill_b=false;
	    no_body=!no_body;
	}
    }

    public void paint(Graphics g) {
    	// The buffer and its graphics are made once here; update draws through ig.
    	if (off_screen==null) off_screen=createImage(2*size_x, 2*size_y);
	if (ig==null) ig=off_screen.getGraphics();
    }

    public void run() {
	while (!Thread.currentThread().isInterrupted()) {
	    getParams();
	    if (!no_body)
		repaint();
	    else
		if (p.bf.paused) s.updateInfo(d_body.pos.x1, d_body.dynam.x1,d_body.dynam.x2, "Paused..." );
	    c.waiting();
	}
    }

    public void update(Graphics g) {
	if (!p.chbf.tracking.getState() || clear_all) { ig.clearRect(0, 0, 2*size_x, 2*size_y); clear_all=!clear_all;}
	int bodyRadius = (int)(uni.cb.size*cor_x);
	int schwRadius=(int)(uni.getSchwRadius()*cor_x);
	ig.setColor(Color.red); ig.fillOval(size_x-bodyRadius, size_y-bodyRadius,2*bodyRadius,2*bodyRadius);
	if (relativistic) {ig.setColor(Color.blue); ig.fillOval(size_x-schwRadius, size_y-schwRadius,2*schwRadius,2*schwRadius);}
	if (!no_body && !p.bf.paused) {
	    ig.setColor(Color.white);
	    Vector vec=Vector.pol_2_cart(d_body.move(1, relativistic));
	    if (relativistic)
		if (d_body.pos.x1 - uni.getSchwRadius()>0 && d_body.pos.x1 - uni.cb.size>0) {
		    ig.fillOval(size_x + (int)(vec.x1 * cor_x) - 2,
			    size_y + (int)(vec.x2 * cor_y) - 2, 4, 4);
		    s.updateInfo(d_body.pos.x1, d_body.dynam.x1,d_body.dynam.x2, "Running" );
		}
		else {
		    ig.setFont(new Font("SansSerif", Font.BOLD, 20));
		    // Being outside the Schwarzschild radius but not beyond the body's size means the body
		    // hit the surface.
		    if (d_body.pos.x1 - uni.getSchwRadius()>0)
			ig.drawString("<<Object has crashed into central Body>>", size_x-200, size_y-50);
		    else
			ig.drawString("<<Fall behind Schwarzschild's radius>>", size_x-170, size_y-50);
		    s.updateInfo(d_body.pos.x1, d_body.dynam.x1,d_body.dynam.x2, "User Input" );
		    no_body=true;
		    updating=false;
		}
	    else
		if (d_body.pos.x1 - uni.cb.size>0) {
		    ig.fillOval(size_x + (int)(vec.x1 * cor_x) - 2,
        		    size_y + (int)(vec.x2 * cor_y) - 2, 4, 4);
		    s.updateInfo(d_body.pos.x1, d_body.dynam.x1,d_body.dynam.x2, "Running" );
		}
	        else {
		    ig.setFont(new Font("SansSerif", Font.BOLD, 20));
		    ig.drawString("<<Object has crashed into central Body>>", size_x-200, size_y-50);
		    s.updateInfo(d_body.pos.x1, d_body.dynam.x1,d_body.dynam.x2, "User Input" );
		    no_body=true;
		    updating=false;
		}
        g.drawImage(off_screen, 0,0,null);
	} else {
	    // Without animation, the off-screen image is copied only after a panel change; the
	    // rubber-band lines are drawn directly on screen.
	    if (some_change) { g.drawImage(off_screen, 0,0,null); some_change=false; }
	    updating=true;
	    g.setXORMode(Color.white); g.setColor(Color.red);
	    // In XOR mode, the first line erases the previous rubber band and the second draws the
	    // current one.
	    g.drawLine(start_x, start_y, old_x, old_y); g.drawLine(start_x, start_y, cur_x, cur_y);
	    g.setPaintMode();
	    s.updateInfo(d_body.pos.x1, d_body.dynam.x1,d_body.dynam.x2, no_body ? "User Input" : "Paused..." );
	    updating=false;
	}
    }
}
