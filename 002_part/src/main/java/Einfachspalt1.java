/*
 * Simulates single-slit diffraction. A projected 3D view shows a wall with a slit and a
 * half-cylindrical screen lit in the wavelength's colour, with rays to the central and secondary
 * maxima. Below it, a strip shows either the fringe pattern or the intensity curve. Wavelength,
 * slit width and angle come from text fields or scroll bars; both handlers keep the two in step,
 * refresh the minimum and maximum lists, the slit outline and the intensity label, then repaint.
 * start must set theta and phi and call calcCoeff before setPolygons, because every polygon point
 * and minAlpha depend on the projection coefficients.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.geom.Line2D;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JTextField;

public class Einfachspalt1 extends WFApplet implements ActionListener, AdjustmentListener {

   /**
    * height1 is the pixel height of the experiment view; xM and yM are the screen position of the
    * model origin, the slit centre.
    */
   int height1, xM, yM;
   final Color BG = Color.yellow,PAN = Color.green,BLACK = Color.black,
               WHITE = Color.white;

   Font fH;
   FontMetrics fmH;
   Canvas1 cv;
   GBLJPanel pan;
   JTextField tfLambda, tfB, tfAlpha;
   JScrollBar scrLambda, scrB, scrAlpha;
   JRadioButton rb1, rb2;
   JComboBox coMax, coMin;
   JLabel lbI;
   /**
    * lambda and b are in metres, alpha and minAlpha in rad; minAlpha is only set by setPolygons.
    */
   double lambda, b, alpha, minAlpha;
   final double DEG = Math.PI / 180; /* 1 Grad */
   final int MAX = 90;
   /* "alpha" ist der gewählte Winkel in rad; die Eingabe erfolgt
      in Grad im Bereich 0° bis MAX.
   */
   final double RAD = 200;
   /* Die Grundform des Versuchsaufbaus ist ein Halbkreis vom
      Radius "RAD" als Mittellinie des Schirms.
   */
   double theta, phi;
   /* "theta" und "phi" sind die Winkel, die die Projektion der
      3D-Koordinaten auf den Bildschirm festlegen.
   */
   double a1, a2, b1, b2, b3;
   /* Koeffizienten für (u, v)-Koordinaten des am Bildschirm
      gezeigten zweidimensionalen Bildes:
      u = xM + a1*x + a2*y
      v = yM - b1*x - b2*y - b3*z
   */
   Polygon poly1, slit, poly2, poly3;

   public void start() {
      super.start();
      fH = new Font("Helvetica",Font.BOLD,12);
      fmH = getFontMetrics(fH);
      height1 = 300; xM = 210; yM = 200;
      cp.setLayout(null);
      cv = new Canvas1(this);
      cv.setBounds(0,0,height,height);
      cp.add(cv);
      pan = new GBLJPanel(PAN);
      pan.setBounds(height,0,width-height,height);
      pan.add(new JLabel(text(2)+":"),PAN,0,0,1,10,10,0,0);
      tfLambda = new JTextField(); // Wellenlänge des Lichts in nm
      pan.add(tfLambda,WHITE,1,0,1,10,0,0,0);
      pan.add(new JLabel("nm"),PAN,2,0,1,10,5,0,10);
      // The bar value is the offset from 380 nm; with maximum 450 and extent 50 it reaches 400, so
      // the bar covers 380 to 780 nm.
      scrLambda = new JScrollBar(JScrollBar.HORIZONTAL, 220,50,0,450);
      pan.add(scrLambda,Color.gray,0,1,3,0,10,0,10);
      pan.add(new JLabel(text(3)+":"),PAN,0,2,1,10,10,0,0);
      tfB = new JTextField(); // Spaltbreite in nm
      pan.add(tfB,WHITE,1,2,1,10,0,0,0);
      pan.add(new JLabel("nm"),PAN,2,2,1,10,5,0,10);
      // Offset from 500 nm; maximum 4600 minus extent 100 gives 0 to 4500, so 500 to 5000 nm.
      scrB = new JScrollBar(JScrollBar.HORIZONTAL, 500,100,0,4600);
      pan.add(scrB,Color.gray,0,3,3,0,10,0,10);
      pan.add(new JLabel(text(4)+":"),PAN,0,4,1,10,10,0,0);
      tfAlpha = new JTextField(); // Winkel in Grad
      pan.add(tfAlpha,WHITE,1,4,1,10,0,0,0);
      pan.add(new JLabel("\u00b0"),PAN,2,4,1,10,5,0,10);
      // Tenths of a degree: 0 to 900 usable, so 0° to 90°.
      scrAlpha = new JScrollBar(JScrollBar.HORIZONTAL, 0,100,0,1000);
      pan.add(scrAlpha,Color.gray,0,5,3,0,10,0,10);
      pan.add(new JLabel(text(7)+":"),PAN,0,6,1,10,10,0,0);
      coMax = new JComboBox();
      pan.add(coMax,WHITE,1,6,2,10,0,0,10);
      pan.add(new JLabel(text(8)+":"),PAN,0,7,1,0,10,0,0);
      coMin = new JComboBox();
      pan.add(coMin,WHITE,1,7,2,0,0,0,10);
      pan.add(new JLabel(text(9)+":"),PAN,0,8,1,10,10,0,0);
      lbI = new JLabel(); lbI.setText(toString(1.0,4));
      pan.add(lbI,PAN,1,8,1,10,0,0,0);
      ButtonGroup group = new ButtonGroup();
      rb1 = new JRadioButton(text(5),true);
      pan.add(rb1,PAN,0,9,3,10,10,0,10);
      group.add(rb1);
      rb2 = new JRadioButton(text(6));
      pan.add(rb2,PAN,0,10,3,0,10,0,10);
      group.add(rb2);
      pan.add(new JLabel(text(10)),PAN,0,11,3,40,10,0,10);
      pan.add(new JLabel(text(11)),PAN,0,12,3,0,10,10,10);
      cp.add(pan); pan.repaint();
      tfLambda.addActionListener(this);
      scrLambda.addAdjustmentListener(this);
      tfB.addActionListener(this);
      scrB.addAdjustmentListener(this);
      tfAlpha.addActionListener(this);
      scrAlpha.addAdjustmentListener(this);
      rb1.addActionListener(this);
      rb2.addActionListener(this);
      // Defaults match the initial bar values: 380+220 = 600 nm and 500+500 = 1000 nm.
      lambda = 1.0e-9*600; b = 1.0e-9*1000; alpha = 0;
      tfLambda.setText(toString(1.0e9*lambda,0));
      tfB.setText(toString(1.0e9*b,0));
      tfAlpha.setText(toString(alpha/DEG,1));
      // Needs lambda and b set first, since the lists are built from b/lambda.
      updateMaxMin();
      // The order matters: setPolygons projects through a1 to b3, which calcCoeff derives from
      // these angles.
      theta = 200*DEG; phi = 40*DEG;
      calcCoeff(); // Koeffizienten für die Projektion auf den Bildschirm
      setPolygons();
   }
   // start

   public void stop() {
      cp.removeAll();
   }
   // stop

   void updateSlit() {
      // The local b1 shadows the projection coefficient field; for b = 1000 nm it is about 0.83
      // model units.
      double b1 = b/1.2e-6; // halbe Spaltbreite in Modellkoordinaten
      // Clamping each edge to at least one pixel either side of xM keeps very narrow slits
      // visible.
      int u1 = Math.max(screenU(0,-b1),xM+1);
      /* Der Spalt wird mindestens 2 Pixel breit dargestellt.
      */
      slit.xpoints[0] = u1;
      // z = ±30 gives the slit a height of 60 units, inside the wall's ±50.
      slit.ypoints[0] = screenV(0,-b1,-30);
      slit.xpoints[1] = u1;
      slit.ypoints[1] = screenV(0,-b1,30);
      int u2 = Math.min(screenU(0,b1),xM-1);
      slit.xpoints[2] = u2;
      slit.ypoints[2] = screenV(0,b1,30);
      slit.xpoints[3] = u2;
      slit.ypoints[3] = screenV(0,b1,-30);
   }
   // updateSlit

   Polygon newPolygon(int n) {
   /* Neues Polygon mit "n" Punkten, zunächst alle (0,0).
   */
      Polygon poly = new Polygon();
      // Points are preset so that setPoint can overwrite xpoints and ypoints by index.
      for (int k=0; k<n; k++) poly.addPoint(0,0);
      return poly;
   }
   // newPolygon

   void setPolygons() {
      // The wall is a square in the plane x = 0 with y and z from -50 to 50, listed in outline
      // order.
      poly1 = newPolygon(4); // Blendenwand
      setPoint(poly1,0,0,50,50);
      setPoint(poly1,1,0,-50,50);
      setPoint(poly1,2,0,-50,-50);
      setPoint(poly1,3,0,50,-50);
      slit = newPolygon(4); // Spalt in der Blende
      updateSlit();
      /* Der Schirm ist ein halbzylindrisches Band um die Blende
         (Winkel von -90° bis 90°, Höhe von -50 bis 50).
      */
      poly2 = newPolygon(362); // Bildschirm
      int i;
      for (i=0; i<=180; i++) {
         double phi = (i-90)*DEG;
         double y = RAD*Math.cos(phi), z = RAD*Math.sin(phi);
         setPoint(poly2,i,y,z,50);
         setPoint(poly2,361-i,y,z,-50);
      }
      // u along the screen is extremal where tan β = a2/a1, so this is the silhouette angle. With
      // theta = 200°, a1 ≈ 0.342 and a2 ≈ -0.940, giving about -70° and u ≈ xM+200.
      minAlpha = Math.atan(a2/a1); // Grenzwinkel des verdeckenden Teils
      int k = (int)Math.round(-minAlpha/DEG); // Dito in ganzen Grad
      // With k = 70 this holds 42 points covering -90° to -70°, the part of the screen drawn over
      // the rays.
      poly3 = newPolygon(2*(MAX-k+1)); // Schutzschirm
      for (i=0; i<=MAX-k; i++) {
         double phi = (i-90)*DEG;
         double y = RAD*Math.cos(phi), z = RAD*Math.sin(phi);
         setPoint(poly3,i,y,z,50);
         setPoint(poly3,2*(MAX-k)+1-i,y,z,-50);
      }
   }
   // setPolygons

   void updateMaxMin() {
      coMax.removeAllItems();
      coMin.removeAllItems();
      // Minima lie at sin α = kλ/b, so k runs up to floor(b/λ). For λ = 600 and b = 1000 nm there
      // is one minimum, at asin(0.6) ≈ 36.9°.
      int k, k1 = (int)(b/lambda);
      for (k=1; k<=k1; k++) {
         String s = toString(Math.asin(Math.min(k*lambda/b,1))/DEG,1);
         s = s+"\u00b0  (k = "+k+")";
         coMin.addItem(s);
      }
      coMax.addItem("0,0\u00b0"); // für den zentralen Peak
      // Candidates up to round(b/λ) = 2 here. maximum(1) gives 59.1°, and maximum(2) returns -1,
      // which ends the loop.
      k1 = (int)(b/lambda+0.5);
      for (k=1; k<=k1; k++) {
         double a = maximum(k)/DEG;
         if (a < 0) break;
         String s = toString(a,1);
         s = s+"\u00b0  (k = "+k+")";
         coMax.addItem(s);
      }
   }
   // updateMaxMin

   void calcCoeff() {
      // These coefficients must be recomputed whenever theta or phi change, before any screenU or
      // screenV call.
      a1 = -Math.sin(theta); a2 = Math.cos(theta);
      b1 = -Math.sin(phi)*a2; b2 = Math.sin(phi)*a1;
      b3 = Math.cos(phi);
   }
   // calcCoeff

   int screenU(double x, double y) {
      return (int)Math.round(xM+a1*x+a2*y);
   }
   // screenU

   int screenV(double x, double y, double z) {
      return (int)Math.round(yM-b1*x-b2*y-b3*z);
   }
   // screenV

   void setPoint(Polygon poly, int k, double x, double y, double z) {
      poly.xpoints[k] = screenU(x,y); poly.ypoints[k] = screenV(x,y,z);
   }
   // setPoint

   double amplitude(double beta) {
   /* "beta" ist der gesuchte Winkel in rad im 2-dimensionalen Modell. */
      if (beta == 0) return 1;
      // sinc argument. It is zero at sin β = kλ/b, matching the minima listed by updateMaxMin; β =
      // 0 is handled above to avoid 0/0.
      double z = Math.PI*b*Math.sin(beta)/lambda;
      return Math.sin(z)/z;
   }
   // amplitude

   double intensity(double alpha) {
      double z = amplitude(alpha);
      return z*z;
   }
   // intensity

   double maximum(int k) {
      /* Es wird die Lösung von "tan(z) = z" zwischen "k*PI" und
         "(k+0.5)*PI" durch Intervallhalbierung gesucht.
         Rückgabewert -1, falls zu diesem "k" kein Maximum existiert.
      */
      double z1 = Math.PI*k, z2 = (k+0.5)*Math.PI, z = (z1+z2)/2;
      // tan rises from 0 to infinity on this interval; when tan z > z the root lies below z, so
      // the upper bound moves down. For k = 1 this converges to about 4.4934.
      while (z2-z1 > 1.0e-10)
         {if (Math.tan(z) > z) z2 = z; else z1 = z;
          z = (z1+z2)/2;
         }
      // A root whose sine would exceed 1 has no real angle.
      if (z*lambda > Math.PI*b) return -1;
      return Math.asin(z*lambda/(Math.PI*b));
   }
   // maximum

   public void actionPerformed(ActionEvent ev) {
      Object source = ev.getSource();
      // All three fields are reread whatever the source, so each event recomputes the whole state.
      lambda = 1.0e-9*inputTF(tfLambda, 380, 780, 0);
      b = 1.0e-9*inputTF(tfB, 500, 5000, 0);
      alpha = DEG*inputTF(tfAlpha, 0, MAX, 1);
      // Bar values are the inverse of the offsets used in adjustmentValueChanged; setting them can
      // fire that handler, which writes the field back from the bar.
      int i = (int)Math.round(lambda/1.0e-9-380); scrLambda.setValue(i);
      i = (int)Math.round(b/1.0e-9-500); scrB.setValue(i);
      i = (int)Math.round(alpha*10/DEG); scrAlpha.setValue(i);
      lbI.setText(toString(intensity(alpha),4));
      // The radio buttons only switch the display, so the lists are not rebuilt.
      if (source instanceof JRadioButton) ;
      else updateMaxMin();
      updateSlit(); cv.repaint();
   }
   // actionPerformed

   public void adjustmentValueChanged(AdjustmentEvent ev) {
      Object source = ev.getSource();
      if (source == scrLambda)
         {lambda = 1.0e-9*(380+scrLambda.getValue());
          tfLambda.setText(toString(1.0e9*lambda,0));
         }
      else
      if (source == scrB)
         {b = 1.0e-9*(500+scrB.getValue());
          tfB.setText(toString(1.0e9*b,0));
         }
      else
      if (source == scrAlpha)
         {alpha = DEG*scrAlpha.getValue()/10;
          tfAlpha.setText(toString(alpha/DEG,1));
         }
      if (source == scrLambda || source == scrB) updateMaxMin();
      // Only the width changes the slit outline.
      if (source == scrB) updateSlit();
      lbI.setText(toString(intensity(alpha),4));
      cv.repaint();
   }
   // adjustmentValueChanged


   static class Canvas1 extends JPanel {

      private final Einfachspalt1 applet;

      Canvas1(Einfachspalt1 parent) {
         super();
         applet = parent;
      }

      public void paint(Graphics g) {
      g.setFont(applet.fH); g.setColor(Color.darkGray);
      // The experiment fills the top height1 pixels. The yellow strip is painted afterwards, so
      // anything the experiment draws below it is covered.
      g.fillRect(0,0,applet.height,applet.height1);
      paintExperiment(g);
      g.setColor(applet.BG);
      g.fillRect(0,applet.height1,applet.height,applet.height-applet.height1);
      if (applet.rb1.isSelected()) paintPattern(g); else paintIntensity(g);
      }
      // paint

      void arrowDown(Graphics g, int x1, int y1) {
         g.setColor(applet.WHITE);
         g.drawLine(x1,y1,x1,y1+20); g.drawLine(x1,y1+20,x1-2,y1+12);
         g.drawLine(x1,y1+20,x1+2,y1+12);
      }
      // arrowDown

      void horAxis(Graphics g, int x, int y) {
      String s; int k, x1;
         g.drawLine(30,y,applet.height-30,y);
         g.drawLine(30,y,40,y-3); g.drawLine(30,y,40,y+3);
         g.drawLine(applet.height-30,y,applet.height-40,y-3);
         g.drawLine(applet.height-30,y,applet.height-40,y+3);
         // 55 px per 30° matches DY = 330/π px per rad, since π/6 × 330/π = 55.
         for (k = -3; k <= 3; k++)
            {g.drawLine(x+55*k,y-2,x+55*k,y+2);
             s = ""+30*Math.abs(k);
             x1 = x+55*k-applet.fmH.stringWidth(s)/2;
             g.drawString(s+"\u00b0",x1,y+18);
            }
      }
      // horAxis

      void paintExperiment(Graphics g) {
         Graphics2D g2 = (Graphics2D)g;
         BasicStroke dicker = new BasicStroke(5);
         BasicStroke duenn = new BasicStroke(1);
         g2.setStroke(duenn); g2.setColor(applet.BLACK);
         g2.fillPolygon(applet.poly2);
         int i;
         // Quarter-degree steps from -90° to 90° give 721 short strokes at the screen's
         // mid-height, each tinted by the intensity there.
         for (i=-360; i <= 360; i++) {
            double beta = i*applet.DEG/4, y = applet.RAD*Math.cos(beta),
                   z = applet.RAD*Math.sin(beta);
            int u = applet.screenU(y,z), v = applet.screenV(y,z,0);
            g2.setColor(Spectrum.color2(applet.lambda,applet.intensity(beta)));
            g2.drawLine(u,v-1,u,v+1);
         }
         g2.setColor(applet.WHITE);
         double y = applet.RAD*Math.cos(applet.alpha), 
                z = applet.RAD*Math.sin(applet.alpha);
         arrowDown(g2,applet.screenU(y,z),applet.screenV(y,z,35));
         // The mirror arrow is skipped when -alpha falls in the hidden part: with minAlpha ≈ -70°,
         // alpha = 80° shows only one arrow.
         if (-applet.alpha > applet.minAlpha)
            arrowDown(g2,applet.screenU(y,-z),applet.screenV(y,-z,35));
         g2.setColor(Spectrum.color(applet.lambda));
         int u = applet.screenU(applet.RAD,0), v = applet.screenV(applet.RAD,0,0);
         Line2D.Double line = new Line2D.Double(applet.xM,applet.yM,u,v);
         g2.setStroke(new BasicStroke(3)); g2.draw(line); g2.setStroke(duenn);
         // The same candidate bound and -1 stop as in updateMaxMin; each maximum gets rays at
         // +theta and -theta.
         int k1 = (int)(applet.b/applet.lambda+0.5);
         for (i=1; i <= k1; i++) {
            double theta = applet.maximum(i);
            if (theta < 0) break;
            y = applet.RAD*Math.cos(theta); z = applet.RAD*Math.sin(theta);
            u = applet.screenU(y,z); v = applet.screenV(y,z,0);
            g2.draw(new Line2D.Double(applet.xM,applet.yM,u,v));
            u = applet.screenU(y,-z); v = applet.screenV(y,-z,0);
            g2.draw(new Line2D.Double(applet.xM,applet.yM,u,v));
         }
         // Drawn after the rays, so those in the hidden part of the screen are covered.
         g2.setColor(applet.BLACK); g2.fillPolygon(applet.poly3);
         g2.setColor(Color.darkGray);
         y = applet.RAD*Math.cos(applet.minAlpha);
         z = applet.RAD*Math.sin(applet.minAlpha);
         // A 10-px dark strip starting at the silhouette u covers whatever lies right of the
         // screen edge.
         g2.fillRect(applet.screenU(y,z),0,10,300);
         g2.setColor(Color.gray); g2.fillPolygon(applet.poly1);
         g2.setColor(applet.BLACK); g2.setStroke(duenn);
         g2.drawPolygon(applet.poly1); g2.fillPolygon(applet.slit);
         // The incoming beam from (-RAD,0) to the slit is drawn last, so it lies over the wall.
         u = applet.screenU(-applet.RAD,0); v = applet.screenV(-applet.RAD,0,0);
         g2.setColor(Spectrum.color(applet.lambda));
         Line2D.Double line4 = new Line2D.Double(u,v,applet.xM,applet.yM);
         g2.setStroke(dicker); g2.draw(line4);
         g2.setStroke(duenn);
      }
      // paintExperiment

      void paintPattern(Graphics g) {
         // 330 px span π rad, so DY ≈ 105 px/rad. x runs from G-165 to G+165, and β = (G-x)/DY
         // goes from +π/2 to -π/2.
         int S1 = 330; double DY = S1/Math.PI;
         int G = applet.height/2, x_0 = G - S1/2, x1 = G + S1/2,
             y1 = applet.height-80;
         g.setColor(applet.BLACK);
         g.fillRect(20,y1-40,applet.height-39,80+21);
         for (int x = x_0; x <= x1; x++)
            {double beta = (G-x)/DY;
             g.setColor(Spectrum.color2(applet.lambda,applet.intensity(beta)));
             g.drawLine(x,y1-1,x,y1+1);
            }
         // For alpha = 30°, 0.5236 × 105 ≈ 55 px, so the arrows land on the 30° ticks.
         int x_2 = (int)Math.round(applet.alpha*DY);
         arrowDown(g,G-x_2,y1-30); arrowDown(g,G+x_2,y1-30);
         horAxis(g,G,applet.height-50);
      }
      // paintPattern

      void paintIntensity(Graphics g) {
         int S1 = 330; double DY = S1/Math.PI;
         int G = applet.height/2, x_0 = G-S1/2, x1 = G+S1/2, y1 = applet.height-30;
         g.setColor(applet.BLACK); horAxis(g,G,y1);
         g.drawLine(G,y1+5,G,y1-100); g.drawLine(G,y1-100,G-3,y1-90);
         g.drawLine(G,y1-100,G+3,y1-90);
         // Intensity 1 is drawn 80 px above the axis.
         double DYi = 80;
         int x, y2, y = (int)Math.round(y1-applet.intensity(-Math.PI/2)*DYi);
         // Starting from β = -π/2 at x_0, each step joins the current point to the next pixel's
         // value, so the curve is a polyline.
         for (x = x_0; x < x1; y = y2)
            {y2 = (int)Math.round(y1-applet.intensity((x+1-G)/DY)*DYi);
             g.drawLine(x,y,x+1,y2); x++;
            }
         g.setColor(Color.red);
         // Both dots share y2 because the intensity is symmetric in the angle.
         int x2 = (int)Math.round(G+DY*applet.alpha);
         y2 = (int)Math.round(y1-applet.intensity(applet.alpha)*DYi);
         g.fillOval(x2-2,y2-2,5,5);
         g.fillOval((int)Math.round(G-DY*applet.alpha)-2,y2-2,5,5);
      }
      // paintIntensity

   }   // class Canvas1

}
