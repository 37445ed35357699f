/*
 * Shows the velocity as "v = x.xx c" by padding the float text with zeros and cutting it to four
 * characters, so 0.5 becomes "0.50"; it repaints only on change.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

class cVelocityDisplay
	extends Canvas
{
	private float Value;

	cVelocityDisplay ( float v )
	{
		setSize( 100, 10 );
		Value = v;
	}

	public void paint ( Graphics g )
	{
		g.setColor( Color.black );
		g.drawString( "v = "
			+ (Float.toString(Value)+"000").substring(0,4) + " c",
			10, 14 );
	}

	public void SetValue ( float t )
	{
		if ( Value != t )
		{
			Value = t;
			repaint();
		}
	}

	public float GetValue ()
	{
		return Value;
	}

} // cVelocityDisplay
