import java.awt.Color;

public class Spectrum {
/* Farben des sichtbaren Spektrums von 380 nm bis 780 nm als Stützstellen;
   Farben für dazwischenliegende Wellenlängen werden linear interpoliert.
*/

   static Color color(double lambda, double I) {
      double[][] taf = {{380,0.25,0.00,0.35}, {400,0.35,0.00,0.45},
         {425,0.35,0.00,0.55}, {450,0.15,0.00,0.75}, {475,0.00,0.40,0.60},
         {500,0.00,0.80,0.20}, {525,0.20,0.90,0.00}, {550,0.35,0.85,0.00},
         {575,0.85,0.90,0.00}, {600,0.90,0.85,0.00}, {625,0.90,0.60,0.00},
         {650,0.90,0.40,0.00}, {675,1.00,0.20,0.00}, {700,0.90,0.10,0.00},
         {750,0.80,0.05,0.00}, {780,0.60,0.00,0.00}};
      double x = 1.0e9*lambda; /* x in nm */
      int k = 0;
      while (k < taf.length-1 && !(x >= taf[k][0] && x <= taf[k+1][0])) k++;
      // Wavelengths outside 380–780 nm, NaN included, are drawn black.
      if (k >= taf.length-1) return Color.black;
      x = (x-taf[k][0])/(taf[k+1][0]-taf[k][0]); /* 0-1 zwischen zwei Spektralfarben */
      double red = taf[k][1]+x*(taf[k+1][1]-taf[k][1]);
      double green = taf[k][2]+x*(taf[k+1][2]-taf[k][2]);
      double blue = taf[k][3]+x*(taf[k+1][3]-taf[k][3]);
      red *= I; green *= I; blue *= I;
      int r = (int)(256*red); if (r > 255) r = 255;
      int g = (int)(256*green); if (g > 255) g = 255;
      int b = (int)(256*blue); if (b > 255) b = 255;
      return new Color(r,g,b);
   }
   // color

   static Color color(double lambda) {
      return color(lambda,1.0);
   }
   // color

   static Color color2(double lambda, double I) {
   /* Die Helligkeit wird nicht linear, sondern mit der dritten Wurzel
      der Intensität abgeschwächt, so dass auch geringe Intensitäten
      noch sichtbar bleiben. Es gilt c(0) = 0 und c(1) = 1.
   */
      return color(lambda,Math.pow(I,1.0/3));
   }
   // color2

}
