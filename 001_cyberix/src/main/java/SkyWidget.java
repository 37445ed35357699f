import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * The widget which actually displays the sky.
 */
class SkyWidget extends Canvas {

  /*
   * doubleBuffer is only set to false for benchmarking
   * purposes.  Note that the buf for double-buffering is gotten
   * from the parent Constellations.
   */
  private boolean doubleBuffer = true;

  /*
   * For efficiency, we compute brightness values once.
   */
  private double [] brightnesses =
    { 1.0, 0.9, 0.7, 1.0, 0.7, 0.4, 0.1 };

  private Dimension d;
  private int xmid, ymid;
  private Constellations top;

  /**
   * Create a Canvas to display the sky.
   * Takes values of center and angle from
   * its parent Object.
   */
  public SkyWidget(Constellations top) {
    this.top = top;
    setBackground(Color.black);
    setForeground(Color.white);
  }

  /**
   * Draw text centered on the given point.
   */
  private void drawCenteredString(Graphics g, String text, int x, int y) {
    FontMetrics fm = getFontMetrics(getFont());
    g.drawString(text, x - fm.stringWidth(text)/2, y + fm.getHeight()/2);
  }

  /**
   * Draw the stars on the screen.
   */
  protected void paintStars(Graphics g) {

    // Pixels per unit of tangent: half the view angle reaches the nearer edge. An angle of π/2 on
    // a 400x300 canvas gives scale 150.
    double scale = Math.min(xmid, ymid)/Math.tan(top.angle / 2.0);

    // sinra and cosra are constant, but put here for readability
    double sinra = Math.sin(top.ra);
    double cosra = Math.cos(top.ra);

    double sindc = Math.sin(top.dec);
    double cosdc = Math.cos(top.dec);

    // top.usestars limits how many rows of top.stars are drawn.
    for (int i = top.usestars-1 ; i >= 0 ; i--) {
      int type = (int)top.stars[i][2];  // type = magnitude
      // Clamped to 0..6 so it can index brightnesses.
      if (type < 0) type = 0; if (type > 6) type = 6;
      g.setColor(Color.getHSBColor(0.0f, 0.0f, (float)brightnesses[type]));

      // Columns are bound in the order x0, x2, x3, x1. The constellation and line tables use the
      // same order.
      double x0 = top.stars_math[i][0];
      double x2 = top.stars_math[i][1];
      double x3 = top.stars_math[i][2];
      double x1 = top.stars_math[i][3];

      // Depth along the view direction. Points at or below 0.1 are skipped, which keeps the
      // divisor away from zero; at 0.1 an offset is scaled tenfold.
      double den = cosdc*x1*(cosra*x2 + sinra*x0) + sindc*x3;
      if (den>0.1) {
          // ymid plus the offset, because screen y grows downward.
          int iz = (int)(-scale*(-x1*(sinra*x2 - cosra*x0))/den) + xmid;
          int ipsi = (int)(-scale*(-sindc*x1*(cosra*x2 + sinra*x0) +
                                          cosdc*x3)/den) + ymid;

          // Type 0 draws a five-pixel cross, types 1 and 2 a 2x2 block, and the rest a single
          // pixel.
          switch (type) {
            case 0:
              g.drawLine(iz-1, ipsi, iz+1, ipsi);
              g.drawLine(iz, ipsi-1, iz, ipsi+1);
              break;
            case 1:
            case 2:
              g.drawLine(iz, ipsi, iz+1, ipsi);
              g.drawLine(iz, ipsi-1, iz+1, ipsi-1);
              break;
            default:
              g.drawLine(iz, ipsi, iz, ipsi);
          }

        }
    }
  }

  /**
   * Draw the constellation names.
   */
  protected void paintNames(Graphics g) {

    double scale = Math.min(xmid, ymid)/Math.tan(top.angle / 2.0);

    // sinra and cosra are constant, but put here for readability
    g.setColor(Color.red);
    double sinra = Math.sin(top.ra);
    double cosra = Math.cos(top.ra);

    double sindc = Math.sin(top.dec);
    double cosdc = Math.cos(top.dec);

    for (int i = top.numconst-1; i >= 0; i--) {
	double x0 = top.constcoords_math[i][0];
	double x2 = top.constcoords_math[i][1];
	double x3 = top.constcoords_math[i][2];
	double x1 = top.constcoords_math[i][3];
	double den = cosdc*x1*(cosra*x2 + sinra*x0) + sindc*x3;
	if (den>0.1) {
	    int iz = (int)(-scale*(-x1*(sinra*x2 - cosra*x0))/den) + xmid;
	    int ipsi = (int)(-scale*(-sindc*x1*(cosra*x2 + sinra*x0) +
				     cosdc*x3)/den) + ymid;
	    drawCenteredString(g, top.constnames[i], iz, ipsi);
	}
    }
  }

  /**
   * Draw the constellation lines.
   */
  protected void paintLines(Graphics g) {

    double scale = Math.min(xmid, ymid)/Math.tan(top.angle / 2.0);

    // sinra and cosra are constant but put here for readability
    g.setColor(Color.blue);
    double sinra = Math.sin(top.ra);
    double cosra = Math.cos(top.ra);

    double sindc = Math.sin(top.dec);
    double cosdc = Math.cos(top.dec);

    for (int i = top.numlines-1; i >= 0; i--) {
	double x0 = top.lines_math[i][0];
	double x2 = top.lines_math[i][1];
	double x3 = top.lines_math[i][2];
	double x1 = top.lines_math[i][3];
	double u0 = top.lines_math[i][4];
	double u2 = top.lines_math[i][5];
	double u3 = top.lines_math[i][6];
	double u1 = top.lines_math[i][7];
	double den = cosdc*x1*(cosra*x2 + sinra*x0) + sindc*x3;
	double den2 = cosdc*u1*(cosra*u2 + sinra*u0) + sindc*u3;
	// A line is dropped whole if either endpoint fails the depth test.
	if (den>0.1 && den2>0.1) {
	    int iz = (int)(-scale*(-x1*(sinra*x2 - cosra*x0))/den) + xmid;
	    int iz2 = (int)(-scale*(-u1*(sinra*u2 - cosra*u0))/den2) + xmid;
	    int ipsi = (int)(-scale*(-sindc*x1*(cosra*x2 + sinra*x0) +
				     cosdc*x3)/den) + ymid;
	    int ipsi2 = (int)(-scale*(-sindc*u1*(cosra*u2 + sinra*u0) +
				      cosdc*u3)/den2) + ymid;
	    g.drawLine(iz, ipsi, iz2, ipsi2);
	}
    }
  }

  /**
   * Draw the alternative constellation lines.
   */
  protected void paintAltLines(Graphics g) {

    double scale = Math.min(xmid, ymid)/Math.tan(top.angle / 2.0);

    // sinra and cosra are constant but put here for readability
    g.setColor(Color.blue);
    double sinra = Math.sin(top.ra);
    double cosra = Math.cos(top.ra);

    double sindc = Math.sin(top.dec);
    double cosdc = Math.cos(top.dec);

    for (int i = top.altnumlines-1; i >= 0; i--) {
      double x0 = top.altlines_math[i][0];
      double x2 = top.altlines_math[i][1];
      double x3 = top.altlines_math[i][2];
      double x1 = top.altlines_math[i][3];
      double u0 = top.altlines_math[i][4];
      double u2 = top.altlines_math[i][5];
      double u3 = top.altlines_math[i][6];
      double u1 = top.altlines_math[i][7];
      double den = cosdc*x1*(cosra*x2 + sinra*x0) + sindc*x3;
      double den2 = cosdc*u1*(cosra*u2 + sinra*u0) + sindc*u3;
      if (den>0.1 && den2>0.1) {
        int iz = (int)(-scale*(-x1*(sinra*x2 - cosra*x0))/den) + xmid;
        int iz2 = (int)(-scale*(-u1*(sinra*u2 - cosra*u0))/den2) + xmid;
        int ipsi = (int)(-scale*(-sindc*x1*(cosra*x2 + sinra*x0) +
                     cosdc*x3)/den) + ymid;
        int ipsi2 = (int)(-scale*(-sindc*u1*(cosra*u2 + sinra*u0) +
                    cosdc*u3)/den2) + ymid;
        g.drawLine(iz, ipsi, iz2, ipsi2);
      }
    }
  }

  /**
   * Draw all the sky components on a graphics buf.
   */
  protected void paintSky(Graphics g) {
    // Read on every paint so a resized canvas stays centred.
    d = size();
    xmid = d.width / 2; ymid = d.height / 2;
    g.setColor(Color.black);
    g.fillRect(0, 0, d.width, d.height);
    // Alternate lines replace the normal ones. Lines go first, then names, then stars, so stars
    // end up on top.
    if (top.uselines)
      if (top.usealtlines)
	paintAltLines(g);
      else
	paintLines(g);
    if (top.usenames)
      paintNames(g);
    paintStars(g);
  }

  /**
   * draw the sky using double buffering.
   * The code here is somewhat complicated by the need to
   * work even if double buffering is flipped off.
   *
   */
  public void paint(Graphics g) {
    // Renders into the parent's buffer and copies it out; mouseUp relies on that buffer to erase
    // the label.
    if (doubleBuffer) {
      paintSky(top.gBuf);
      g.drawImage(top.buf, 0, 0, this);
    } else
      paintSky(g);
  }

  /**
   * what we want to do here is avoid the clear() method
   * so as to avoid flicker.
   */
  public void update(Graphics g) {
    // Skipping the default clear avoids flicker, since paintSky fills the whole area anyway.
    paint(g);
  }

  /**
   * mouseDown computes where you clicked, and prints the coords.
   * It uses the inverse of the math in paintStars.
   */
  public boolean mouseDown(Event e, int x, int y) {
    // Draws straight to the screen, not the buffer, so mouseUp can erase it by copying the buffer
    // back.
    Graphics g = getGraphics();
    double x0, x1, x2, x3, u0, u1, u2, u3;
    int u, v;
    Dimension d = size();
    u = d.width / 2; v = d.height / 2;
    double scale = Math.min(u, v)/Math.tan(top.angle / 2.0);
    // sinra and cosra are constant but put here for readability
    double sinra = Math.sin(top.ra);
    double cosra = Math.cos(top.ra);
    double sindc = Math.sin(top.dec);
    double cosdc = Math.cos(top.dec);

    double hours, minutes, secs;
    int ih, im, is;

    double ra, dec;
    String decsign;

    // Screen offsets are negated and scale is used as depth: the inverse of the projection in
    // paintStars.
    x0 = -(x - u);
    x1 = -(y - v);
    x2 = scale;
    x3 = Math.sqrt(x0*x0 + x1*x1 + x2*x2);

    // Normalised to a unit vector, so the rotated components are direction cosines.
    x0 /= x3; x1 /= x3; x2 /= x3;

    // Rotates the view direction back by dec and then ra.
    u0 = cosra*x0 - sinra*sindc*x1 + sinra*cosdc*x2;
    u2 = cosdc*x1 + sindc*x2;
    u3 = -sinra*x0 - cosra*sindc*x1 +  cosra*cosdc*x2;

    u1 = Math.sqrt(u0*u0 + u3*u3);

    // Radians to hours: π maps to 12 h, so π/2 gives 6 h.
    ra = Math.atan2(u0, u3)*12/Math.PI;
    dec = Math.atan2(u2, u1)*180/Math.PI;

    // atan2 gives -12..12 h; negative values are shifted into 0..24.
    if (ra < 0)
	ra += 24;
    // Split into sexagesimal parts: 5.5 h gives 5, 30, 0.
    hours = ra;
    ih = (int)hours;
    minutes = (hours - ih)*60;
    im = (int)minutes;
    secs = (minutes - im)*60;
    is = (int)secs;

    // The sign is kept apart so degrees and minutes stay non-negative: -10.25 shows as "-10:15".
    if (dec < 0) {
	decsign = "-";
	dec = -dec;
    } else
      decsign = "+";

    int idec = (int)dec;
    double decmins = (dec - idec)*60;
    int idecmins = (int)decmins;
    int idecsecs = (int)((decmins - idecmins)*60);

    g.setColor(Color.green);
    // Only hours:minutes and degrees:minutes are shown.
    g.drawString("RA " + ih + ":" + im + " Dec " +
		 decsign + idec + ":" + idecmins, x, y);
    g.dispose();
    return true;
  }

  /**
   * Restore the sky picture.
   */
  public boolean mouseUp(Event e, int x, int y) {
    Graphics g = getGraphics();
    if (doubleBuffer)
      g.drawImage(top.buf, 0, 0, this);
    else
      paintSky(g);
    g.dispose();
    return true;
  }

  /**
   * mouseDrag is implemented in terms of up/down.
   */
  public boolean mouseDrag(Event e, int x, int y) {
    // Restore first, then redraw the label at the new point, so only one label is visible.
    mouseUp(e, x, y);
    mouseDown(e, x, y);
    return true;
  }
}
