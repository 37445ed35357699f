/*
 * Animates a charged particle moving at a chosen fraction of light speed, drawing its electric and
 * magnetic fields over a scrolling landscape. A thread started by start() shifts the landscape by
 * ForestStep pixels about every 100 ms and calls repaint. The setters only store values, so their
 * effect shows up on the next tick. paint renders everything into one offscreen image in a fixed
 * order, then copies it to the screen. Field shapes and colours depend on the velocity v through
 * sqrt(1 - v²) and gamma = 1/sqrt(1 - v²).
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

class cFieldCanvas
	extends Canvas
	implements Runnable
{
	/**
	 * Expected values are -1, 0 or 1; they pick the particle image and the electric-field style,
	 * and 0 suppresses both fields.
	 */
	private int			ParticleCharge;
	private int			ParticleX;
	private int			ParticleY;
	/**
	 * Nonzero means draw the particle; ForestShow below works the same way for the landscape.
	 */
	private int			ParticleShow;
	/**
	 * Speed as a fraction of light speed, 0 up to just under 1 from the slider; it also sets
	 * ForestStep.
	 */
	private double		ParticleVelocity;
	private int			ForestShow;
	private int			ForestWidth;
	private int			ForestHeight;
	/**
	 * Left edge of the first of two side-by-side landscape copies; it moves from 0 down to
	 * -ForestWidth and then wraps.
	 */
	private int			ForestX;
	private int			ForestY;
	/**
	 * Pixels the landscape moves per tick, derived in SetParticleVelocity.
	 */
	private int			ForestStep;
	private int			CanvasWidth;
	private int			CanvasHeight;
	/**
	 * 0 draws lines, 1 draws a charge-dependent style, and a negative value hides the field.
	 */
	private int			EFieldType;
	/**
	 * 0 draws vertical lines, 1 draws ovals, 2 draws a shaded grid, and a negative value hides the
	 * field.
	 */
	private int			BFieldType;
	/**
	 * Set from the scrollbar in SetBFieldSize. It is the half-height of lines and ovals, and in
	 * grid mode its difference from BFieldSizeMax sets the cell size.
	 */
	private int			BFieldSize;
	private int			BFieldSizeMax;

	private Thread		ForestThread;

	public Image ProtonImage;
	public Image NeutronImage;
	public Image ElectronImage;
	public Image ForestImage;

	/**
	 * Scale factors used only as multipliers and divisors in the field formulas below, turning
	 * pixel distances into lengths and field strengths into pixels or colour intensity.
	 */
	private double		K = 2.8800000162476636e-09;
	private double		E_TO_PIXELS = 3.e10;
	private double		B_TO_PIXELS = 1.5000000000000002e-19;
	private double		L_TO_PIXELS = 1.e11;

	// Used for double buffering
    Image offImage;
    Graphics offGraphics;
	
	/**
	 * The scroll thread is started by the owner's start(), not here, so only one thread runs.
	 */
	public cFieldCanvas()
	{
		CanvasWidth			= 450;
		CanvasHeight		= 450;
		setSize( CanvasWidth, CanvasHeight );
		ParticleX			= CanvasWidth / 2;
		ParticleY			= CanvasHeight / 2;
		ParticleCharge		= 1;
		ParticleVelocity	= 0.;
		ParticleShow		= 1;
		ForestShow			= 1;
		ForestWidth			= 800;
		ForestHeight		= 80;
		ForestX				= 0;
		ForestY				= CanvasHeight - ForestHeight;
		ForestStep			= 0;
		EFieldType			= 1;
		BFieldType			= 0;
		BFieldSize			= 4;
		BFieldSizeMax		= 200;
	}

	public void run ()
	{
		// Checked once per cycle, so the loop ends within about 100 ms after stop() sets the field
		// to null; the catch below swallows interrupts, so interrupting the thread does not end
		// it.
		while ( ForestThread != null )
		{
			try
			{
				ForestX -= ForestStep;
				// Example: with ForestStep 20 the edge goes 0, -20, … -800, then resets to 0;
				// since the two copies are 800 apart, the jump is invisible.
				if ( ForestX <= -ForestWidth )
				{
					ForestX = 0;
				}
				Thread.sleep( 100 );
			}
			catch ( InterruptedException e )
			{
			}
			// Repainting every cycle is what makes setter changes visible, even when the landscape
			// is not moving.
			repaint ();
		}
	}

	void start ()
	{
		ForestThread = new Thread( this );
		ForestThread.setPriority( Thread.MAX_PRIORITY );
		ForestThread.start();
	}

	void stop ()
	{
		ForestThread = null;
	}

	/**
	 * Skipping the default clear-then-paint avoids flicker, because paint covers the whole area
	 * from the offscreen image anyway.
	 */
	public void update (Graphics g)
	{
		paint( g );
	}

	public void paint (Graphics g)
	{
        // Created on first paint because createImage needs a displayable component; it stays 450
        // by 450 even if the canvas is resized.
        if (offImage == null)
        {
            offImage = createImage(CanvasWidth, CanvasHeight);
            offGraphics = offImage.getGraphics();
        }

		// The order decides overlap: the landscape covers magnetic shading, while the electric
		// rays and the particle stay on top.
		DrawBackground ();
		DrawBField ();
		DrawForest ();
		DrawEField ();
		DrawParticle ();

		g.drawImage( offImage, 0, 0, this );

	}

	private void DrawBackground ()
	{
		// Cyan (0,1,1) is also the colour a field element gets at zero strength, so weak field
		// parts blend into the background.
		offGraphics.setColor( new Color( 0.F, 1.F, 1.F ) );
		offGraphics.fillRect( 0, 0, CanvasWidth, CanvasHeight );
	}

	private void DrawForest ()
	{
		if ( ForestShow != 0 )
		{
			offGraphics.drawImage( ForestImage, ForestX, ForestY, this );
			// The second copy fills the gap as the first slides left; an 800-pixel image and a
			// 450-pixel canvas mean two copies always cover the width.
			offGraphics.drawImage( ForestImage,
				ForestX + ForestWidth, ForestY, this );
		}
	}

	private void DrawParticle ()
	{
		if ( ParticleShow == 0 )
		{
			return;
		}

		// Charges other than -1, 0 and 1 draw nothing; the -6 offset puts the image's top-left
		// corner 6 pixels up and left of the particle point.
		switch ( ParticleCharge )

		{
			case -1:
				offGraphics.drawImage( ElectronImage, ParticleX - 6, ParticleY - 6, this );
				return;

			case 0:
				offGraphics.drawImage( NeutronImage, ParticleX - 6, ParticleY - 6, this );
				return;

			case 1:
				offGraphics.drawImage( ProtonImage, ParticleX - 6, ParticleY - 6, this );
				return;

			default:
				return;

		}
	}

	private void DrawBField ()
	{
		int			i, j, k, a, b, h;
		double		c, d, e, gam, x;
		double		kx6, kx4, kx2, kx0;
		switch ( ParticleCharge )
		{
			case 0:
				return;

		}
		if ( BFieldType < 0 )
		{
			return;

		}
		switch ( BFieldType )
		{
			case 0:
				k	= BFieldSize;
				c	= (double) k / L_TO_PIXELS;
				i	= 5;

				// i contains a distance (from the particle's position)
				b	= CanvasWidth / 2;

				d	= ParticleVelocity;
				// Lorentz factor from the velocity; d then becomes the prefactor of the field
				// strength.
				gam	= 1. / (Math.sqrt( 1. - d * d ));

				// gam multiplied by velocity, the velocity in units of lightspeed
				d	= gam * d * c * B_TO_PIXELS * 5.;

				a	= 10;

				// Distances run 5, 15, … 215 while under 225, giving 22 lines on each side of the
				// particle.
				while ( i < b )
				{
					x		= (double) i / L_TO_PIXELS;
					x		*= x;
					// The denominator expands (gam²·x + c²)³, with x the squared scaled distance.
					// The clamp keeps e within 0..1, which the float Color constructor requires.
					e		= d / (Math.sqrt( (gam * gam * gam * gam * gam * gam * x * x * x) + (3. * gam * gam * gam * gam * c * c * x * x) + (3. * gam * gam * c * c * c * c * x) + (c * c * c * c * c * c) ));
					if ( e > 1. )
					{
						e = 1.;
					}
					offGraphics.setColor( new Color( (float) e, (float) (1. - e), (float) (1. - e) ) );
					// Each line spans from BFieldSize above the particle to BFieldSize below it.
					offGraphics.drawLine( ParticleX + i, ParticleY + k, ParticleX + i, ParticleY - k );
					offGraphics.drawLine( ParticleX - i, ParticleY + k, ParticleX - i, ParticleY - k );

					i += a;
				}
				return;

			case 1:
				k	= BFieldSize;
				c	= (double) k / L_TO_PIXELS;
				x	= ParticleVelocity;
				gam	= 1. / (Math.sqrt( 1. - x * x ));

				// the magnetic factor
				d	= gam * x * c * B_TO_PIXELS * 5.;

				// coefficients of the denominator polynomial
				kx6	= gam * gam * gam * gam * gam * gam;
				kx4	= 3. * gam * gam * gam * gam * c * c;
				kx2	= 3. * gam * gam * c * c * c * c;
				kx0	= c * c * c * c * c * c;

				// k contains the height of the ovals
				k	= 2 * k;
				// k was doubled to the full oval height and h is half of it, so each oval spans
				// ParticleY ± BFieldSize.
				h	= k / 2;
				i	= 15;

				// Centres at 15, 45, … 195 give seven ovals per side.
				while ( i < 200 )
				{
					x = (double) i / L_TO_PIXELS;
					x *= x;
					e = d / (Math.sqrt( kx6 * (x * x * x)
						+ kx4 * (x * x) + kx2 * x + kx0 ));
					if ( e > 1. )
					{
						e = 1.;
					}
					offGraphics.setColor( new Color( (float) e, (float) (1. - e),(float) (1. - e) ) );
					// Width is a tenth of the height; for example BFieldSize 75 gives height 150,
					// width 15 and b = 7, which centres each oval on ParticleX ± i.
					a = k / 10;
					b = a / 2;
					offGraphics.drawOval( ParticleX + i - b,ParticleY - h, a, k );
					offGraphics.drawOval( ParticleX - i - b,ParticleY - h, a, k );
					i = i + 30;
				}
				return;

			case 2:
				x		= ParticleVelocity;
				gam		= 1. / (Math.sqrt( 1. - x * x ));
				b		= BFieldSizeMax - BFieldSize;
				// Cell size grows as BFieldSize shrinks; for example BFieldSize 75 gives b = 125,
				// j = 15 and h = 7. The minimum of 1 keeps the loops advancing.
				j		= b / 8;
				if ( j < 1 )
				{
					j = 1;
				}
				h		= j / 2;
				k		= CanvasWidth / 2;
				a		= CanvasHeight / 2;
				// Only one quadrant is computed, with cell centres at h, h+j, …; each value is
				// mirrored into all four quadrants below.
				for ( i = h; i - h < k;i += j )
				{
					for ( b = h; b - h < a;b += j )
					{
						c	= b / L_TO_PIXELS;
						e	= gam * x * c * B_TO_PIXELS;
						c	= c * c;
						d	= i / L_TO_PIXELS;
						d	= d * d;
						// c and d reuse the names for squared scaled offsets. The result is
						// gam·v·(b/L)·B / (gam²·(i/L)² + (b/L)²)^1.5, clamped like the other
						// modes.
						c	= e / (Math.sqrt( gam * gam * gam * gam * gam * gam * d * d * d + (3. * gam * gam * gam * gam * c * d * d) + (3. * gam * gam * c * c * d) + (c * c * c) ));
						if ( c > 1. )
						{
							c = 1.;
						}
						offGraphics.setColor( new Color( (float) ( c), (float) (1. - c), (float) (1. - c) ) );
						offGraphics.fillRect( ParticleX + i - h,ParticleY + b - h, j, j );
						offGraphics.fillRect( ParticleX + i - h,ParticleY - b - h, j, j );
						offGraphics.fillRect( ParticleX - i - h,ParticleY + b - h, j, j );
						offGraphics.fillRect( ParticleX - i - h,ParticleY - b - h, j, j );
					}
				}
				return;

			default:
				return;

		}
	}

	private void DrawEField ()
	{
		int			i, j, k, count2;
		double		a, b, c, d, f, g, c2;
		double		n, m, o;

		switch ( ParticleCharge )
		{
			case 0:
				return;
		}
		if ( EFieldType < 0 )
		{
			return;
		}
		a		= ParticleVelocity;
		a		= 1. - a * a;
		a		= Math.sqrt( a );
		b		= K / (a * a);
		// With a = sqrt(1 - v²), c is the horizontal semi-axis K·a·E_TO_PIXELS and c2 the vertical
		// one K·E_TO_PIXELS/a².
		c		= K * a * E_TO_PIXELS;
		c2		= b * E_TO_PIXELS;
		k		= 24;
		count2	= 0;
		offGraphics.setColor( Color.blue );

		switch ( EFieldType )
		{
			default:
				return;

			case 0:
				offGraphics.setColor( Color.blue );
				// The step is 2π/k, so k = 24 gives 15°. Each ray is drawn with its opposite, so
				// half a turn covers the full circle.
				for ( d = 0.; d < 3.1415927; d += (6.283185307 / k) )
				{
					n		= c * c * c2 * c2;
					o		= c2 * c2;
					m		= Math.tan( d );
					// b and a satisfy b²/c² + a²/c2² = 1, so ray tips lie on an ellipse. At v = 0
					// both axes are about 86.4 px (a circle); at v = 0.6 they are about 69.1 wide
					// and 135 tall.
					b		= Math.sqrt( n / (o + c * c * m * m) );
					f		= -b;
					a		= m * b;
					g		= -a;
					i		= (int) (b);
					j		= (int) (a);
					offGraphics.drawLine( ParticleX, ParticleY, ParticleX + i, ParticleY + j );
					offGraphics.drawLine( ParticleX, ParticleY, ParticleX + (int) (f), ParticleY + (int) (g) );
				}
				return;
			case 1:
			switch ( ParticleCharge )
			{
				case -1:
					offGraphics.setColor( Color.blue );
					// Doubling to 48 rays, with alternate ones shortened below, marks the electron
					// style; count2 numbers the rays across the loop.
					k = k * 2;
					for ( d = 0.; d < 3.1415927; d += (6.283185307 / k) )
					{
						n		= c * c * c2 * c2;
						o		= c2 * c2;
						m		= Math.tan( d );
						b		= Math.sqrt( n / (o + c * c * m * m) );
						f		= -b;
						a		= m * b;
						g		= -a;

						// every second line is drawn at a third of its length
						if ( count2 % 2 == 1 )
						{
							b	= b / 3.;
							f	= f / 3.;
							a	= a / 3.;
							g	= g / 3.;
						}
						i=(int)(b);
						j=(int)(a);
						count2++;
						offGraphics.drawLine( ParticleX, ParticleY, ParticleX + i, ParticleY + j );
						offGraphics.drawLine( ParticleX, ParticleY, ParticleX + (int)(f), ParticleY + (int)(g) );
					}
					return;
				case 1:
					offGraphics.setColor( Color.blue );
					for ( d = 0.; d < 3.1415927; d += (6.283185307 / k) )
					{
						n		= c * c * c2 * c2;
						o		= c2 * c2;
						m		= Math.tan( d );
						b		= Math.sqrt( n / (o + c * c * m * m) );
						f		= -b;
						a		= m * b;
						g		= -a;
						// For the proton each ray becomes an arrow pointing away from the
						// particle.
						DrawVector( ParticleX, ParticleY, ParticleX+(int)(b), ParticleY+(int)(a) );
						DrawVector( ParticleX, ParticleY, ParticleX+(int)(f), ParticleY+(int)(g) );
					}
					return;

				default:
					return;
			}
		}
	}

	private void DrawField ()
	{
		if ( ParticleCharge == 0 )
		{
			return;

		}
		DrawBField ();
		DrawEField ();
	}

	private void DrawVector (int x1, int y1, int x2, int y2)
	{
		int		e1, e2, f1, f2;
		// The arrow arms end a third of the way back from the tip, offset sideways by a twentieth
		// of the vector. Example: (0,0)→(60,0) gives arms to (40,3) and (40,-3), using truncating
		// integer division.
		e1		= x2 - (x2 - x1) / 3 - (y2 - y1) / 20;
		e2		= y2 - (y2 - y1) / 3 + (x2 - x1) / 20;
		f1		= x2 - (x2 - x1) / 3 + (y2 - y1) / 20;
		f2		= y2 - (y2 - y1) / 3 - (x2 - x1) / 20;
		offGraphics.setColor( Color.blue );
		offGraphics.drawLine( x1, y1, x2, y2 );
		offGraphics.drawLine( x2, y2, e1, e2 );
		offGraphics.drawLine( x2, y2, f1, f2 );
	}

	/**
	 * Like the other setters, it only stores the value; the scroll thread's next repaint shows it.
	 */
	public void SetParticleShow (int f)
	{
		if ( f != ParticleShow )
		{
			ParticleShow = f;
		}
	}

	public void SetForestShow (int f)
	{
		if ( f != ForestShow )
		{
			ForestShow = f;
		}
	}
	
	public void SetEFieldType ( int s )
	{
		if ( s != EFieldType )
		{
			EFieldType = s;
		}
	}

	public void SetBFieldType ( int s )
	{
		if ( s != BFieldType )
		{
			BFieldType = s;
		}
	}
	
	public void SetParticleCharge ( int q )
	{
		if ( q != ParticleCharge )
		{
			ParticleCharge = q;
		}
	}
	
	public void SetParticleVelocity ( double v )
	{
		if ( v != ParticleVelocity )
		{
			ParticleVelocity = v;
			// Example: v = 0.5 gives 20 pixels per tick; any v below 0.025 truncates to 0, which
			// halts the landscape.
			ForestStep = (int) ( ParticleVelocity * 40. );
		}
	}
	
	public void SetBFieldSize ( int v )
	{
		if ( v != BFieldSize )
		{
			// Maps the raw scrollbar value inversely onto 0..BFieldSizeMax: 0 gives 200, 160 gives
			// 75 and 254 gives 1.
			BFieldSize = BFieldSizeMax - BFieldSizeMax * v / 255;
		}
	}

} // class cFieldCanvas
