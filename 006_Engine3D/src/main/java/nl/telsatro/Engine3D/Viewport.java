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

	Viewport(Dimension dimension, double d, double d1, double d2, double d3,
			boolean flag, Graphics graphics) {

		tempXArray = new int[maxArraySize];
		tempYArray = new int[maxArraySize];
		double d4 = 0.0D;
		CanvasSize = new Dimension(dimension);
		xmin = d;
		ymin = d1;
		xmax = d2;
		ymax = d3;
		// Still world units per pixel at this point; it is inverted after the aspect fix.
		invPixelSizeX = (xmax - xmin) / (double) (CanvasSize.width);
		invPixelSizeY = (ymax - ymin) / (double) (CanvasSize.height);
		invPI = 1.0D / Math.PI;
		// When flag is set, the axis with more room is widened about its centre so both axes share
		// one scale and shapes keep their aspect ratio.
		if (flag) {
			if ((double) (CanvasSize.width) / (xmax - xmin) <= (double) (CanvasSize.height)
					/ (ymax - ymin)) {
				d4 = (double) (CanvasSize.height) * 0.5F * invPixelSizeX - 0.5D
						* (ymax - ymin);
				ymin -= d4;
				ymax += d4;
				invPixelSizeY = invPixelSizeX;
			} else {
				d4 = (double) (CanvasSize.width) * 0.5F * invPixelSizeY - 0.5D
						* (xmax - xmin);
				xmin -= d4;
				xmax += d4;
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

	public void ArcDraw(double d, double d1, double d2, double d3, double d4,
			Color color) {

		Gr.setColor(color);
		// Angles given in radians are converted to whole degrees for drawArc; a sweep that rounds
		// to 0 draws nothing.
		int i = (int) Math.round(180D * invPI * d3);
		int j = (int) Math.round(180D * invPI * d4);
		if (j != 0)
			Gr.drawArc(Xcanvas(d - d2), Ycanvas(d1 + d2), ScaleCanvasX(2D * d2),
					ScaleCanvasY(2D * d2), i, j);
	}

	public void Line(double d, double d1, double d2, double d3, Color color) {
		Gr.setColor(color);
		Gr.drawLine(Xcanvas(d), Ycanvas(d1), Xcanvas(d2), Ycanvas(d3));
	}

	//
	// Draw a set of lines in a scene
	//

	public void LineArr(double[] ad, double[] ad1, Color color) {
		// Overwrites the entries of both arrays from index 1 on with canvas coordinates.
		Gr.setColor(color);
		int i = ad.length;
		if (i > 1) {
			int j = Xcanvas(ad[0]);
			int k = Ycanvas(ad1[0]);
			for (int l = 1; l < i; l++) {
				ad[l] = Xcanvas(ad[l]);
				ad1[l] = Ycanvas(ad1[l]);
				Gr.drawLine(j, k, (int) ad[l], (int) ad1[l]);
				j = (int) ad[l];
				k = (int) ad1[l];
			}

		}
	}

	// Zoomed as in Xcanvas and Ycanvas, which the bounds apply to.
	public boolean OnScreen(double d, double d1) {
		if ((d * zoom < xmin) | (d * zoom > xmax) | (d1 * zoom < ymin)
				| (d1 * zoom > ymax)) {
			return false;
		}
		return true;
	}

	/**
	 * The polygon can have at most maxArraySize (500) points; more throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void Plane(double[] ad, double[] ad1, Color color) {
		for (int i = 0; i < ad.length; i++) {
			tempXArray[i] = Xcanvas(ad[i]);
			tempYArray[i] = Ycanvas(ad1[i]);
		}
		Gr.setColor(color);
		Gr.fillPolygon(tempXArray, tempYArray, ad.length);
	}

	public int ScaleCanvasX(double d) {
		return (int) Math.round(d * zoom * invPixelSizeX);
	}

	public int ScaleCanvasY(double d) {
		return (int) Math.round(d * zoom * invPixelSizeY);
	}

	public void Sphere(double d, double d1, double d2, Color Color) {
		Gr.setColor(Color);
		Gr.fillOval(Xcanvas(d - d2), Ycanvas(d1 + d2), ScaleCanvasX(2D * d2),
				ScaleCanvasY(2D * d2));
	}

	public void StringDraw(double d, int i, int j) {
		Gr.drawString(String.valueOf(d), i, j);
	}
	//
	// Draw string on real world coordinates on the screen
	//
	public void StringDraw(String s, double d, double d1, Color Color) {
		Gr.setColor(Color);
		Gr.drawString(s, Xcanvas(d), Ycanvas(d1));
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
