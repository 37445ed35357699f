/*
 * Draws the fixed black label "Options:" as a small heading canvas in the option column.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

class cOptionDisplay
	extends Canvas
{
	cOptionDisplay ()
	{
		setSize( 105, 10 );
	}

	public void paint ( Graphics g )
	{
		g.setColor( Color.black );
		g.drawString( "Options:", 0, 14 );
	}

} // cOptionDisplay
