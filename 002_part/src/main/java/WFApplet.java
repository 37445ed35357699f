import java.awt.Container;
import java.util.Locale;

import javax.swing.JApplet;
import javax.swing.JTextField;

/**
 * Grundklasse der Applets: Inhaltsbereich, Größe, Beschriftungen
 * sowie Ausgabe und Eingabe von Zahlen mit Dezimalkomma.
 */
public class WFApplet extends JApplet {

   Container cp; // Inhaltsbereich (content pane)
   int width, height; // Größe des Applets in Pixeln

   /**
    * cp, width and height are set only here; before start they are null and 0.
    */
   public void start() {
      cp = getContentPane();
      width = getSize().width; height = getSize().height;
   }
   // start

   String text(int i) {
   /* Beschriftungen der Bedienelemente (Index wie im Applet). */
      switch (i) {
         case 2: return "Wellenl\u00e4nge";
         case 3: return "Spaltbreite";
         case 4: return "Winkel";
         case 5: return "Beugungsbild";
         case 6: return "Intensit\u00e4tsverlauf";
         case 7: return "Maxima";
         case 8: return "Minima";
         case 9: return "Rel. Intensit\u00e4t";
         case 10: return "Beugung von Licht";
         case 11: return "am Einfachspalt";
         default: return "";
      }
   }
   // text

   String toString(double value, int decimals) {
   /* Zahl mit "decimals" Nachkommastellen und Dezimalkomma. */
      return String.format(Locale.GERMANY,"%."+decimals+"f",value);
   }
   // toString

   double inputTF(JTextField tf, double min, double max, int decimals) {
   /* Liest das Textfeld (Dezimalkomma oder Punkt), begrenzt den Wert
      auf den Bereich von "min" bis "max", schreibt ihn gerundet zurück
      und gibt den angezeigten Wert zurück. Unlesbare Eingabe gilt als "min".
   */
      double x;
      try {x = Double.parseDouble(tf.getText().trim().replace(',','.'));}
      catch (NumberFormatException e) {x = min;}
      // Clamps the value: 900 within 380..780 becomes 780.
      x = Math.max(min,Math.min(x,max));
      String s = toString(x,decimals);
      tf.setText(s);
      // The returned value is parsed back from the rounded text, so the caller and the field
      // agree: 12.46 with 1 decimal gives 12.5.
      return Double.parseDouble(s.replace(',','.'));
   }
   // inputTF

}
