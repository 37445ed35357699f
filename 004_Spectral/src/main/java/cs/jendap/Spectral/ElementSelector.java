/*
 * Shows three linked combo boxes of element numbers, symbols and names. A choice in any box sets
 * the shared working Element by that key; updateAllComponents then moves all three boxes to match
 * and sends a new Element with the same atomic number to ElementSelect. Symbols and names are
 * sorted, so only the number box's index maps directly to an atomic number, and the other two
 * boxes are matched by text.
 */
package cs.jendap.Spectral;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ElementSelector extends JPanel
{
  public ElementSelector(ElementSelect es)
  {
    super();
    elementSelect = es;
    initComponents();
  }

  private void initComponents()
  {
    numbers = new String[117 + 1]; // 118 items (0 - 117)
    symbols = new String[117 + 1];
    names = new String[117 + 1];

    // Index i holds atomic number i + 1. The working element is reused to read each symbol and
    // name, so it is left at 118 afterwards.
    for (int i = 0; i <= 117; i++)
    {
      numbers[i] = String.valueOf(i + 1);
      element.setAtomicNumber(i + 1);
      symbols[i] = element.getSymbol();
      names[i] = element.getName();
    }

    // symbols and names are listed alphabetically
    Arrays.sort(symbols);
    // Sorting breaks the index link between the three arrays, so the handlers map the symbol and
    // name boxes through these arrays rather than by index + 1.
    Arrays.sort(names);

    jLabel1 = new JLabel();
    jComboBox1 = new JComboBox(numbers);
    jLabel2 = new JLabel();
    jComboBox2 = new JComboBox(symbols);
    jLabel3 = new JLabel();
    jComboBox3 = new JComboBox(names);

    jLabel1.setText("element number");
    add(jLabel1);

    jComboBox1.setToolTipText("choose an element number");
    jComboBox1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jComboBox1ActionPerformed(evt);
      }});
    add(jComboBox1);

    jLabel2.setText("symbol");
    add(jLabel2);

    jComboBox2.setToolTipText("choose an element symbol");
    jComboBox2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jComboBox2ActionPerformed(evt);
      }});
    add(jComboBox2);

    jLabel3.setText("name");
    add(jLabel3);

    jComboBox3.setToolTipText("choose an element name");
    jComboBox3.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jComboBox3ActionPerformed(evt);
      }});
    add(jComboBox3);
  }

  private void jComboBox1ActionPerformed(ActionEvent evt)
  {
    if (!iAmUpdating)
    {
      element.setAtomicNumber(jComboBox1.getSelectedIndex() + 1);
      updateAllComponents();
    }
  }

  private void jComboBox2ActionPerformed(ActionEvent evt)
  {
    if (!iAmUpdating)
    {
      element.setSymbol(symbols[jComboBox2.getSelectedIndex()]);
      updateAllComponents();
    }
  }

  private void jComboBox3ActionPerformed(ActionEvent evt)
  {
    if (!iAmUpdating)
    {
      element.setName(names[jComboBox3.getSelectedIndex()]);
      updateAllComponents();
    }
  }

  private void updateAllComponents()
  {
    // The flag blocks reentry. Each setSelectedIndex below fires its box's action listener, and
    // those handlers also check the flag, so one user choice causes one update.
    if (!iAmUpdating)
    {
      iAmUpdating = true;
      jComboBox1.setSelectedIndex(element.getAtomicNumber() - 1);
      int i = 0;
      while (i < symbols.length && symbols[i].compareTo(element.getSymbol()) != 0) i++;
      jComboBox2.setSelectedIndex(i);
      i = 0;
      while (i < names.length && names[i].compareTo(element.getName()) != 0) i++;
      jComboBox3.setSelectedIndex(i);
      // A new Element is sent, so the receiver never gets the instance this panel keeps changing.
      elementSelect.setSelectedElement(new Element(element.getAtomicNumber()));
      iAmUpdating = false;
    }
  }

  private ElementSelect elementSelect;

  private javax.swing.JLabel jLabel1;
  private javax.swing.JComboBox jComboBox1;
  private javax.swing.JLabel jLabel2;
  private javax.swing.JComboBox jComboBox2;
  private javax.swing.JLabel jLabel3;
  private javax.swing.JComboBox jComboBox3;

  private boolean iAmUpdating = false;
  private Element element = new Element();
  private String numbers[];
  private String symbols[];
  private String names[];
}
