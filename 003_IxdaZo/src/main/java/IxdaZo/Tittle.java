/*
 * Builds a two-row heading panel: a gray strip holding the large title sits above a white row of
 * three legend labels.
 */
package IxdaZo;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class Tittle extends Panel {
  GridLayout gridLayout1 = new GridLayout();
  Panel panel1 = new Panel();
  Label label1 = new Label();
  GridLayout gridLayout2 = new GridLayout();
  Panel panel2 = new Panel();
  Label label2 = new Label();
  Label label3 = new Label();
  Label label4 = new Label();
  GridLayout gridLayout3 = new GridLayout();

  public Tittle() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    // Two rows in one column, so the title strip and the legend row each get half the height.
    gridLayout1.setRows(2);
    gridLayout1.setColumns(1);
    this.setLayout(gridLayout1);
    this.setBackground(Color.white);
    panel1.setBackground(Color.gray);
    panel1.setLayout(gridLayout2);
    label1.setAlignment(Label.CENTER);
    label1.setFont(new Font("Dialog", 1, 24));
    label1.setText("Magnetoakusticke vlny");
    label2.setAlignment(Label.CENTER);
    label2.setFont(new Font("Dialog", 1, 16));
    // The blue here and the red below match the fast and slow curve colours in GraphCanvas. label3
    // sets no colour, and the Alfvén lobes are drawn in black.
    label2.setForeground(Color.blue);
    label2.setText("Rychla vlna (F)");
    label3.setAlignment(Label.CENTER);
    label3.setFont(new Font("Dialog", 1, 16));
    label3.setText("Alfvenova vlna (AW)");
    label4.setAlignment(Label.CENTER);
    label4.setFont(new Font("Dialog", 1, 16));
    label4.setForeground(Color.red);
    label4.setText("Pomala vlna (S)");
    panel2.setBackground(Color.white);
    panel2.setLayout(gridLayout3);
    gridLayout3.setColumns(3);
    // Add order decides the grid cells: the title on top, then the fast, Alfvén and slow legends
    // from left to right.
    this.add(panel1, null);
    panel1.add(label1, null);
    this.add(panel2, null);
    panel2.add(label2, null);
    panel2.add(label3, null);
    panel2.add(label4, null);
  }
}
