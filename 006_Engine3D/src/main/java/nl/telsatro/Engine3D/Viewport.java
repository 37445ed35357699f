package nl.telsatro.Engine3D;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

//
// Class : Viewport
//
// Description : Definition of real world scene viewport coordinates
//
// Events : -
//

public class Viewport {

	// Fields

	public Dimension CanvasSize;
	private int maxArraySize = 500;
	private int[] tempXArray;
	private int[] tempYArray;
	private double xmin;
	private double ymin;
	private double xmax;
	private double ymax;
	private double invPixelSizeX;
	private double invPixelSizeY;

	// Viewport zoom factor

	public double zoom = 100.0D;
	private Graphics Gr;
	private double invPI;

	// Constructors

	public Viewport() {
	}

	//
	// Constructor mapping real world coordinates onto the canvas
	//

	Viewport(Dimension dimension, double left, double bottom, double right, double top,
			boolean keepAspect, Graphics graphics) {

		tempXArray = new int[maxArraySize];
		tempYArray = new int[maxArraySize];
		double margin = 0.0D;
		CanvasSize = new Dimension(dimension);
		xmin = left;
		ymin = bottom;
		xmax = right;
		ymax = top;
		// Still world units per pixel at this point; it is inverted after the aspect fix.
		invPixelSizeX = (xmax - xmin) / (double) (CanvasSize.width);
		invPixelSizeY = (ymax - ymin) / (double) (CanvasSize.height);
		invPI = 1.0D / Math.PI;
		// When keepAspect is set, the axis with more room is widened about its centre so both axes share
		// one scale and shapes keep their aspect ratio.
		if (keepAspect) {
			if ((double) (CanvasSize.width) / (xmax - xmin) <= (double) (CanvasSize.height)
					/ (ymax - ymin)) {
				margin = (double) (CanvasSize.height) * 0.5F * invPixelSizeX - 0.5D
						* (ymax - ymin);
				ymin -= margin;
				ymax += margin;
				invPixelSizeY = invPixelSizeX;
			} else {
				margin = (double) (CanvasSize.width) * 0.5F * invPixelSizeY - 0.5D
						* (xmax - xmin);
				xmin -= margin;
				xmax += margin;
				invPixelSizeX = invPixelSizeY;
			}
		}
		Gr = graphics;
		invPixelSizeX = 1.0D / invPixelSizeX;
		invPixelSizeY = 1.0D / invPixelSizeY;
	}

	//
	// Draw a part of a circle or a circle itself on the screen
	//

	public void ArcDraw(double x, double y, double radius, double start, double sweep,
			Color color) {

		Gr.setColor(color);
		// Angles given in radians are converted to whole degrees for drawArc; a sweep that rounds
		// to 0 draws nothing.
		int startDeg = (int) Math.round(180D * invPI * start);
		int sweepDeg = (int) Math.round(180D * invPI * sweep);
		if (sweepDeg != 0)
			Gr.drawArc(Xcanvas(x - radius), Ycanvas(y + radius), ScaleCanvasX(2D * radius),
					ScaleCanvasY(2D * radius), startDeg, sweepDeg);
	}

	public void Line(double x1, double y1, double x2, double y2, Color color) {
		Gr.setColor(color);
		Gr.drawLine(Xcanvas(x1), Ycanvas(y1), Xcanvas(x2), Ycanvas(y2));
	}

	//
	// Draw a set of lines in a scene
	//

	public void LineArr(double[] xs, double[] ys, Color color) {
		// Overwrites the entries of both arrays from index 1 on with canvas coordinates.
		Gr.setColor(color);
		int n = xs.length;
		if (n > 1) {
			int prevX = Xcanvas(xs[0]);
			int prevY = Ycanvas(ys[0]);
			for (int l = 1; l < n; l++) {
				xs[l] = Xcanvas(xs[l]);
				ys[l] = Ycanvas(ys[l]);
				Gr.drawLine(prevX, prevY, (int) xs[l], (int) ys[l]);
				prevX = (int) xs[l];
				prevY = (int) ys[l];
			}

		}
	}

	// Zoomed as in Xcanvas and Ycanvas, which the bounds apply to.
	public boolean OnScreen(double x, double y) {
		if ((x * zoom < xmin) | (x * zoom > xmax) | (y * zoom < ymin)
				| (y * zoom > ymax)) {
			return false;
		}
		return true;
	}

	/**
	 * The polygon can have at most maxArraySize (500) points; more throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void Plane(double[] xs, double[] ys, Color color) {
		for (int i = 0; i < xs.length; i++) {
			tempXArray[i] = Xcanvas(xs[i]);
			tempYArray[i] = Ycanvas(ys[i]);
		}
		Gr.setColor(color);
		Gr.fillPolygon(tempXArray, tempYArray, xs.length);
	}

	public int ScaleCanvasX(double d) {
		return (int) Math.round(d * zoom * invPixelSizeX);
	}

	public int ScaleCanvasY(double d) {
		return (int) Math.round(d * zoom * invPixelSizeY);
	}

	public void Sphere(double x, double y, double radius, Color Color) {
		Gr.setColor(Color);
		Gr.fillOval(Xcanvas(x - radius), Ycanvas(y + radius), ScaleCanvasX(2D * radius),
				ScaleCanvasY(2D * radius));
	}

	public void StringDraw(double value, int x, int y) {
		Gr.drawString(String.valueOf(value), x, y);
	}
	//
	// Draw string on real world coordinates on the screen
	//
	public void StringDraw(String s, double x, double y, Color Color) {
		Gr.setColor(Color);
		Gr.drawString(s, Xcanvas(x), Ycanvas(y));
	}

	//
	// Update graphics
	//

	public void UpdateGr(Graphics graphics) {
		Gr = graphics;
	}

	//
	// Calculate position of a point on the real world X axis
	//

	public final int Xcanvas(double d) {
		// The coordinate is multiplied by zoom before xmin is taken off, so the bounds apply to
		// zoomed values.
		return (int) ((d * zoom - xmin) * invPixelSizeX);
	}

	//
	// Calculate position of a point on the real world Y axis
	//

	public final int Ycanvas(double d) {
		// Measured down from ymax and negated, because canvas y grows downward.
		return (-1 * (int) ((d * zoom - ymax) * invPixelSizeY));
	}
}
