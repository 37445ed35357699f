import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * JPanel mit GridBagLayout.
 */
public class GBLJPanel extends JPanel {

   GridBagLayout gbl;

   public GBLJPanel(Color background) {
      gbl = new GridBagLayout();
      setLayout(gbl);
      setBackground(background);
   }

   public void add(Component c, Color background, int gridx, int gridy, int gridwidth,
                   int top, int left, int bottom, int right) {
   /* Komponente in Spalte "gridx", Zeile "gridy" über "gridwidth" Spalten,
      mit den Abständen oben, links, unten, rechts; sie füllt ihre Zellen aus.
   */
      GridBagConstraints con = new GridBagConstraints();
      // gridheight stays 1 and the weights stay 0, so extra room goes to the panel's margins and
      // not to the cells.
      con.gridx = gridx; con.gridy = gridy; con.gridwidth = gridwidth;
      con.fill = GridBagConstraints.BOTH;
      con.insets = new Insets(top,left,bottom,right);
      c.setBackground(background);
      gbl.setConstraints(c,con);
      add(c);
   }
   // add

}
