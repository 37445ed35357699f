/*
 * Builds a periodic-table panel from element buttons and disabled blank buttons, with elements
 * 57-70 and 89-102 in their own rows below a blank row.
 */
package cs.jendap.Spectral;

import java.awt.GridLayout;

import javax.swing.JPanel;

public class ElementTable extends JPanel
{
  public ElementTable(ElementSelect elementSelect)
  {
    super();
    // GridLayout fills cells row by row, and the 190 components exactly fill ten rows of 19, so
    // every run length sets all later positions. For example, 1, 17 blanks and 2 make row one, and
    // 3-4, 11 blanks and 5-10 make row two, with 11-12 starting row three.
    setLayout(new GridLayout(10, 19));
    add(new ElementButton(elementSelect, 1));
    for (int i = 0; i < 17; i++) add(new NullButton());
    add(new ElementButton(elementSelect, 2));
    for (int i = 3; i <= 4; i++) add(new ElementButton(elementSelect, i));
    for (int i = 0; i < 11; i++) add(new NullButton());
    for (int i = 5; i <= 12; i++) add(new ElementButton(elementSelect, i));
    for (int i = 0; i < 11; i++) add(new NullButton());
    for (int i = 13; i <= 20; i++) add(new ElementButton(elementSelect, i));
    add(new NullButton());
    for (int i = 21; i <= 38; i++) add(new ElementButton(elementSelect, i));
    add(new NullButton());
    for (int i = 39; i <= 56; i++) add(new ElementButton(elementSelect, i));
    add(new NullButton());
    for (int i = 71; i <= 88; i++) add(new ElementButton(elementSelect, i));
    add(new NullButton());
    for (int i = 103; i <= 118; i++) add(new ElementButton(elementSelect, i));
    for (int i = 0; i < 22; i++) add(new NullButton());
    for (int i = 57; i <= 70; i++) add(new ElementButton(elementSelect, i));
    for (int i = 0; i < 5; i++) add(new NullButton());
    for (int i = 89; i <= 102; i++) add(new ElementButton(elementSelect, i));
    for (int i = 0; i < 2; i++) add(new NullButton());
  }
}
