/*
 * Shared helpers: a default 300 by 300 size and point addition into a new point.
 */
package cyberix;

import java.awt.Dimension;
import java.awt.geom.Point2D;

/**
 * Utilitky :
 */

public class Utils {
	public static Dimension STDRES=new Dimension(300,300);

	public static Point2D.Double addPoint2D(Point2D.Double a,Point2D.Double b) {
		 return new Point2D.Double(a.x+b.x,a.y+b.y);
	}
}
