/*
 * Draws equipotential curves of two point masses, placed at model x = 0 and x = 1, in an applet.
 * The drawing panel traces each curve by integrating a direction field perpendicular to the
 * potential's gradient with adaptive Runge–Kutta steps. It starts from seed points spaced by a
 * step value and also from mouse clicks. The applet lays out text fields for the two masses and
 * the step, and its redraw button copies them into the panel and repaints it. Tracing keeps its
 * state in panel fields: x, y, t and the pixel pair a1..b2 are overwritten by every call, so
 * tracing calls must not overlap.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class Hillovy_ekvipotencialy extends Applet implements TextListener, ActionListener {
	static final int sirkaapletu = 480;
	static final int vyskaapletu = 380;
	static final int sir = 480;
	static final int vys = 330;
	KresliciPanel pan;
	Font f;
	TextField tf1;
	TextField tf2;
	TextField tf3;
	Label l1;
	Label l2;
	Label l3;
	Label l4;
	Button tlacitko;

	/**
	 * Loops forever, drawing every 50 ms a diagonal in the strip from y 302 to 350 that flips
	 * direction as phase alternates between 0 and 1; only typ 0 draws anything.
	 */
	static class AnimThread extends Thread {
		
		private Hillovy_ekvipotencialy outer;
		
		int phase;
		int typ;
		boolean zmena;
		Graphics g;
		int si;
		
		public AnimThread(Hillovy_ekvipotencialy aThis, Graphics g, int ii) {
			super();
			outer = aThis;
			zmena = false;
			this.g = g;
			si = ii;
		}
		
		public void run() {
			while (true) {
					switch (typ) {
						case 0:
							drawtyp0();
							break;
					}
				phase++;
				if (phase > 1) phase = 0;
				System.out.println(phase);
				// An interrupt only prints its stack trace; the loop keeps running.
				try {
					sleep (50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		public void settyp(int ty) {
			typ = ty;
			zmena = true;
		}
		
		public void drawtyp0() {
			g.setColor(Color.black);
			// Clears the strip right of column si first so the previous diagonal vanishes; phase 0
			// runs top-left to bottom-right, phase 1 the reverse.
			g.clearRect(si+1, 302, 480-si-1, 48);
			switch (phase) {
				case 0:
					g.drawLine(si, 302, 480, 350);
					break;
				case 1:	
					g.drawLine(480, 302, si, 350);
					break;
			}
		}
		
	}
	
	/**
	 * Holds the model and all tracing state as fields shared by its methods; pamet stores clicked
	 * points in model units with slot 0 unused, and pamn counts them.
	 */
	static class KresliciPanel extends Panel implements MouseListener {
		private Hillovy_ekvipotencialy outer;
		
		int hx1;
		int hx2;
		int hy1;
		int hy2;
		boolean pocitej;
		double pamet[][];
		int pamn;
		double m1;
		double m2;
		double mi;
		int maxx;
		int maxy;
		int xasp;
		int yasp;
		int i; int j; int k;
		int a;
		int b;
		double x;
		double y;
		double x0;
		double y0;
		double oldx;
		double oldy;
		double fi;
		double fi0;
		double fiold;
		double psi0;
		double r1;
		double t;
		double q1;
		double q2;
		int a1;
		int a2;
		int b1;
		int b2;
		double k1;
		double k2;
		double o1;
		double o2;
		double nx;
		double ny;
		boolean err;
		
		public KresliciPanel(Hillovy_ekvipotencialy aThis) {
			outer = aThis;
			// The bodies sit at pixels (160,150) and (320,150), so one model unit spans 160
			// pixels.
			hx1 = 160;
			hx2 = 320;
			hy1 = 150;
			hy2 = 150;
			pocitej = true;
			pamet = new double[200][2];
			m1 = 1; m2 = 1; mi = 0.2;
			err = false;
			addMouseListener(this);
			setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
		}
		
		/**
		 * Converts the click to model units, with mass 1 at 0 and mass 2 at 1 (160 pixels per
		 * unit). Clicks are kept in pamet, starting at index 1 and redrawn on every paint; the
		 * array holds 199 clicks, and later ones are drawn but not kept.
		 */
		public void mouseClicked(MouseEvent e) {
			double x = e.getX();
			double y = e.getY();
			x -= hx1;
			y -= hy1;
			double roz = hx2-hx1;
			x /= roz;
			y /= roz;
			this.x = x;
			this.y = y;
			if (pamn < pamet.length-1) {
				pamn++;
				pamet[pamn][0] = x;
				pamet[pamn][1] = y;
			}
		// Draws the new curve at once with a temporary Graphics; no curve is drawn when the click
		// lies exactly on y = 0 or at x equal to r1.
		if (x != r1 && y != 0) { Graphics g = getGraphics(); One_Line(g, Color.black); g.dispose(); }
		}
		
		public void mouseEntered(MouseEvent arg0) {
		}
		
		public void mouseExited(MouseEvent arg0) {
		}
		
		public void mouseReleased(MouseEvent arg0) {
		}
		
		public void mousePressed(MouseEvent arg0) {
		}
		
		public void paint(Graphics g) {
			Color col;
			g.setColor(Color.blue);
			g.drawLine(hx1, 0, hx1, 330);
			g.drawLine(0, hy1, 480, hy1);
			g.setColor(Color.orange);
			g.fillOval(hx1-7, hy1-7, 14, 14);
			g.fillOval(hx2-7, hy2-7, 14, 14);
			// Normalising must come before LBod and potencial, which read q1 and q2; psi0, the
			// potential at the balance point, lets uhel tell curves around one body from curves
			// around both.
			normovani();
			r1=LBod(q1, q2);
			psi0 = potencial(r1, 0);
			// With a zero step, 1/mi is infinite and the first loop would never end.
			if (mi == 0) return;
			// Seeds points above the balance point at heights 1 - i*mi with hue i*mi; with mi =
			// 0.2 that gives y = 0.8, 0.6, 0.4, 0.2.
			for (int i = 1; i < 1/mi; i++) {
				x = r1;
				y = 1 - i*mi;
				col = Color.getHSBColor((float)(i*mi), 1, (float)0.5);
				One_Line(g, col);
			}
			// Seeds points on the axis left and right of r1; for r1 = 0.5 and mi = 0.2 these are x
			// = 0.3, 0.1 and x = 0.7, 0.9.
			for (int i = 1; i < r1/mi; i++) {
				x = r1 - i*mi;
				y = 0;
				col = Color.getHSBColor((float)(i*mi), 1, (float)0.5);
				One_Line(g, col);
			}
			for (int i = 1; i < (1-r1)/mi; i++) {
				x = r1 + i*mi;
				y = 0;
				col = Color.getHSBColor((float)(i*mi), 1, (float)0.5);
				One_Line(g, col);
			}
			// The two red curves start 1% of r1 on each side of the balance point, close to the
			// curve that passes through it.
			x = r1 - (r1)/100;
			y = 0;
			One_Line(g, Color.red);
			x = r1 + (r1)/100;
			y = 0;
			One_Line(g, Color.red);
			for (int i = 1; i <= pamn; i++) {
				x = pamet[i][0];
				y = pamet[i][1];
				One_Line(g, Color.black);
			}
		}
		
		/**
		 * Scales the masses so the larger becomes 1; m1 = 2, m2 = 1 gives q1 = 1, q2 = 0.5.
		 */
		public void normovani() {
			if (m1 > m2) {
				q2 = m2/m1; q1 = 1;
			} else {
				q1 = m1/m2; q2=1;
			}
		}
		
		public double potencial(double x, double y) {
			double u1 = Math.sqrt(x*x+y*y);
			double u2 = Math.sqrt((x-1)*(x-1)+y*y);
			return (q1/u1 + q2/u2);
		}
		
		/**
		 * Returns the polar angle in [0, 2π) of the point about a centre chosen by its potential.
		 * Below psi0 the point lies on a curve enclosing both bodies, and the centre is r1.
		 * Otherwise the centre is body 2 at x = 1 when x > r1, and body 1 at the origin when it is
		 * not.
		 */
		public double uhel(double x, double y) {
			double h = 0;
			if (potencial(x,y) < psi0) x-=r1;
			else if (x>r1) x-=1;
			if (x>0)
				if (y>0) h = Math.atan(y/x);
				else h = 2*Math.PI + Math.atan(y/x);
			else if (x<0) {
				if (y>=0) h = Math.PI + Math.atan(y/x);
				else h = Math.PI + Math.atan(y/x);
			} else if (x==0) {
				if (y>0) h = Math.PI/2;
				else h = 3*Math.PI/2;
			}
			return h;
		}
		
		/**
		 * When the angle passes downward through zero (old below π/2, new above 3π/2), the change
		 * is folded by 2π; old 0.1 and new 6.2 give 2π + 0.1 - 6.2 ≈ 0.18.
		 */
		public double DeltaFi(double fi, double fiold) {
			if (fiold < Math.PI/2 && fi > 3*Math.PI/2) return 2*Math.PI + fiold - fi;
			else return fi - fiold;
		}

		// poloha libracniho bodu mezi telesy (telesa v x = 0 a x = 1)
		public double LBod(double q1, double q2) {
			// Solves q1/r² = q2/(1-r)² for the point where the attractions balance, which equals
			// √q1/(√q1+√q2); q1 = 1, q2 = 0.25 gives r = 2/3. Equal masses are handled separately
			// because the formula would divide by zero.
			if (q1 == q2) return 0.5;
			else return (q1 - Math.sqrt(q1*q2))/(q1-q2);
		}

		/**
		 * Takes one accepted step from (x, y) by step doubling. It compares one step of t with two
		 * steps of t/2, halves t when their relative gap exceeds 1e-4 and doubles it below 1e-6,
		 * and repeats until the gap lies between. t carries over between calls, so the step adapts
		 * along the curve; more than 100 retries or a NaN position throws.
		 */
		public void next_xy() throws Exception {
			err = false;
			int med = 0;
			double x2; double y2; double chyba;
			do {
				med++;
				next_x(x, y, t);
				x2 = nx; y2 = ny;
				next_x(x, y, t/2);
				double x1 = nx; double y1 = ny;
				next_x(x1, y1, t/2);
				x1 = nx; y1 = ny;
				double r0 = Math.sqrt((x2-x)*(x2-x)+(y2-y)*(y2-y));
				double r = Math.sqrt((x2-x1)*(x2-x1)+(y2-y1)*(y2-y1));
				chyba = r/r0;
				if (chyba > 0.0001) t/=2;
				if (chyba < 0.000001) t*=2;
				if (med > 100) {
					err = true;
					throw new Exception();
				}
				if (Double.isNaN(x) || Double.isNaN(y)) {
					err = true;
					throw new Exception();
				}
			} while (chyba < 0.000001 || chyba > 0.0001);
				// The full-step result is kept, not the result of the two half steps.
				x = x2;
				y = y2;
		}
		
		/**
		 * f and g are the negated y derivative and the x derivative of the potential, so (f, g) is
		 * perpendicular to its gradient and following it stays on one equipotential.
		 */
		public double f(double x, double y) {
			return y*q1*Math.pow(x*x+y*y, -1.5) + y*q2*Math.pow((x-1)*(x-1)+y*y, -1.5);
		}
	
		public double g(double x, double y) {
			return -x*q1*Math.pow(x*x+y*y, -1.5) - (x-1)*q2*Math.pow((x-1)*(x-1)+y*y, -1.5);
		}

		/**
		 * Performs one classic fourth-order Runge–Kutta step of size t for the field (f, g),
		 * writing the result into nx and ny instead of returning it.
		 */
		public void next_x(double x, double y, double t) {
			double K1, K2, K3, K4, L1, L2, L3, L4;
			K1 = f(x, y);
			L1 = g(x, y);
			K2 = f(x+t*K1/2, y+t*L1/2);
			L2 = g(x+t*K1/2, y+t*L1/2);
			K3 = f(x+t*K2/2, y+t*L2/2);
			L3 = g(x+t*K2/2, y+t*L2/2);
			K4 = f(x+t*K3, y+t*L3);
			L4 = g(x+t*K3, y+t*L3);
			// dle metody RK vypoceteme
			nx = x + 0.166666666666666*(K1 + 2*K2 + 2*K3 + K4)*t;
			ny = y + 0.166666666666666*(L1 + 2*L2 + 2*L3 + L4)*t;
		}

		
		/**
		 * Traces the curve through the current (x, y), summing the absolute angle change about the
		 * uhel centre. Once the sum passes 2π and the tip is within 50 pixels of the start, it
		 * closes the curve to its start pixel and stops. A failed step ends the curve at once, and
		 * x, y are restored to the start only on normal exit.
		 */
		public void One_Line(Graphics g, Color c) {
			boolean indikace = false;
			double v = 0;
			b2 = 0;
			b1 = 0;
			a2 = 0;
			a1 = 0;
			fi0=0;
			// Each curve restarts with step 0.5, so the previous curve's adapted step does not
			// carry over.
			t = 0.5;
			x0=x;
			y0=y;
			k1=x;
			o1=y;
			// Here k1, o1 hold the start point, so a1, b1 give the start pixel kept for the
			// closing segment.
			trans(); int oldx = a1; int oldy = b1;
			fi0=0;
			fi = uhel(x, y);
			g.setColor(c);
			do {
				k1=x;
				o1=y;
				fiold = fi;
				try {
					next_xy();
				} catch (Exception e) {return;}
				fi = uhel(x, y);
				k2=x;
				o2=y;
				trans();
				// Steps whose previous point lies on either axis are neither drawn nor counted
				// toward the turn.
				if (!err && (k1 != 0 && o1 != 0)) {
					fi0+=Math.abs(DeltaFi(fi,fiold));
					v = vzdal(a1, b1, oldx, oldy);
					// Curves seeded on the x axis never take this exit; they end through the loop
					// condition after one more segment.
					if (fi0 > 2*Math.PI && y0 != 0 && v < 50) {
						g.drawLine (a1, b1, oldx, oldy);
						break;
					}
					g.drawLine (a1, b1, a2, b2);
				}
			} while (fi0 <= 2*Math.PI || v > 50);
			k1=x;
			o1=y;
			x = x0;
			y = y0;
			k2=x;
			o2=y;
			trans();
		}

		public double vzdal(double k1, double o1, double k2, double o2) {
			return Math.sqrt((k1-k2)*(k1-k2)+(o1-o2)*(o1-o2));
		}
		
		// prevod bodu (k1,o1) a (k2,o2) na pixely (a1,b1) a (a2,b2)
		public void trans () {
			int roz = hx2-hx1;
			Double d1 = new Double(k1*roz+hx1);
			a1 = d1.intValue();
			d1 = new Double(hy1-o1*roz);
			b1 = d1.intValue();
			d1 = new Double(k2*roz+hx1);
			a2 = d1.intValue();
			d1 = new Double(hy1-o2*roz);
			b2 = d1.intValue();
		}
	}
	
    /**
     * Uses absolute positions with no layout manager: the panel fills 480 by 300 pixels below the
     * title strip, and the inputs sit in the bottom band.
     */
    public void init() {
        resize(sirkaapletu+4, vyskaapletu);
        setLayout(null);
        setBackground(Color.lightGray);
        f = new Font("Arial", Font.PLAIN, 10);
        FontMetrics fm = getFontMetrics(f); setFont (f); int vf = fm.getHeight();
        
        pan = new KresliciPanel(this);
        add(pan);
        pan.setSize(sirkaapletu, vyskaapletu-80);
        pan.setLocation(2, 32);
        
        l1 = new Label ("hmotnost 1. telesa");
        l2 = new Label ("hmotnost 2. telesa");
        l3 = new Label ("relativni vzdalenost pruseciku ekvipotencial s osou x");
        l4 = new Label ("Hillovy ekvipotencialy");
		add(l1); add(l2); add(l3); add(l4);
        l4.setFont(new Font("Arial", Font.BOLD, 16));
        FontMetrics fm2 = getFontMetrics(l4.getFont());
        l1.setSize(fm.stringWidth(l1.getText()), vf);
        l2.setSize(fm.stringWidth(l2.getText()), vf);
        l3.setSize(fm.stringWidth(l3.getText()), vf);
        l4.setSize(fm2.stringWidth(l4.getText()), fm2.getHeight());
        l1.setLocation(5, 342);
        l2.setLocation(200, 342);
        l3.setLocation(5, 362);
        l4.setLocation(sirkaapletu/2-fm2.stringWidth(l4.getText())/2, 15-fm2.getHeight()/2);
       
        tf1 = new TextField ("1.0", 10); add(tf1); tf1.setFont(f); tf1.setSize (tf1.getMinimumSize()); tf1.setLocation(100, 337);
        tf2 = new TextField ("1.0", 10); add(tf2); tf2.setFont(f); tf2.setSize (tf2.getMinimumSize()); tf2.setLocation(295, 337);
        tf3 = new TextField ("0.2", 10); add(tf3); tf3.setFont(f); tf3.setSize (tf3.getMinimumSize()); tf3.setLocation(295, 357);
        tf1.addTextListener(this); 
        tf2.addTextListener(this);
        tf3.addTextListener(this);
        tlacitko = new Button("Prekresli");
        add(tlacitko);
        tlacitko.setSize(80, 40);
        tlacitko.setLocation(401, 337);
        tlacitko.addActionListener(this);
        repaint();
    }
    
    public void textValueChanged(TextEvent e) {
    }

	/**
	 * Reads both masses and the step from the text fields and clears the stored clicks. Text that
	 * is not a number makes the Double constructor throw NumberFormatException before anything
	 * is changed.
	 */
	public void actionPerformed(ActionEvent e) {
		Double d1 = new Double (tf1.getText());
		Double d2 = new Double (tf2.getText());
		Double d = new Double (tf3.getText());
		pan.m1 = d1.doubleValue();
		pan.m2 = d2.doubleValue();
		pan.mi = d.doubleValue();
		pan.pamn = 0;
		pan.repaint();
	}
    
    /**
     * Frames the applet and draws separators at y = 29 and y = 332 around the panel, plus a
     * vertical line between the second column of fields and the button.
     */
    public void paint (Graphics g) {
    	g.setColor(Color.black);
    	g.drawRect(0, 0, sirkaapletu+4, vyskaapletu+2);
    	g.drawRect(1, 1, sirkaapletu+2, vyskaapletu);
    	int y1 = 300+32;
        g.drawLine(0, y1, sirkaapletu+4, y1);
    	g.drawLine(tf2.getMinimumSize().width+295+20, y1, tf2.getMinimumSize().width+295+20, vyskaapletu);
        g.drawLine(0, 29, sirkaapletu+4, 29);
    }
     
}
