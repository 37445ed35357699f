/*
 * A 70x25 panel holding a right-aligned caption label and a small text field, placed by fixed
 * bounds with no layout manager. The no-argument constructor adds both; each is created on first
 * use by its getter. getVal reads the field as an integer between -130 and 130.
 */
package valladex;

import java.awt.Color;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.TextField;

public class MyTextField extends Panel {
	private TextField ivjTextField = null;
	private Label ivjLabel = null;
public MyTextField() {
	  super();
	  initialize();
}
/**
 * Passes the layout on without running initialize, so the label and text field are not added to
 * this panel.
 */
public MyTextField(LayoutManager layout) {
	super(layout);
}
public boolean getEnabled() {
	return getTextField().isEnabled();
}
private Label getLabel() {
	if (ivjLabel == null) {
	  try {
	
    ivjLabel = new java.awt.Label();
    ivjLabel.setName("Label");
    ivjLabel.setFont(new java.awt.Font("dialog", 0, 12));
    ivjLabel.setAlignment(java.awt.Label.RIGHT);
    ivjLabel.setText("");
    ivjLabel.setBounds(3, 3, 24, 19);
	  } catch (java.lang.Throwable ivjExc) {handleException(ivjExc);}
	}
	return ivjLabel;
}
public String getPopis() {
	return getLabel().getText();
}
public String getText() {
	return getTextField().getText();
}
private TextField getTextField() {
	if (ivjTextField == null) {
	  try {
	ivjTextField = new java.awt.TextField();
	ivjTextField.setName("TextField");
	ivjTextField.setFont(new java.awt.Font("dialog",0,10));
	ivjTextField.setText("0");
	ivjTextField.setBounds(33, 3, 33, 20);
	  } catch (java.lang.Throwable ivjExc) {handleException(ivjExc);}
	}
	return ivjTextField;
}
/**
 * Unparsable text or a value outside -130..130, such as "200", resets the field to "0" and returns
 * 0.
 */
public int getVal() {
	int val;
	try {
	  val=Integer.parseInt(getTextField().getText());
	  if ((val<-130)||(val>130)) throw new NumberFormatException();
	  } catch (NumberFormatException e) {
	  	val=0;
               getTextField().setText("0");	    
	}
	
	return val;
}
private void handleException(Throwable exception) {}
private void initialize() {
  try {
          setName("MyTextField");
	  setLayout(null);
      setSize(70, 25);
      add(getLabel(), getLabel().getName());
      add(getTextField(), getTextField().getName());
	  } catch (java.lang.Throwable ivjExc) {handleException(ivjExc);}
}
/**
 * Also colours the label so it matches the panel; the text field keeps its own background.
 */
public void setBackground(Color c) {
	super.setBackground(c);
	getLabel().setBackground(c);
}
/**
 * Only the text field is enabled or disabled; the label is left as it is.
 */
public void setEnabled(boolean nastav) {
	getTextField().setEnabled(nastav);
}
public void setPopis(String lab) {
	getLabel().setText(lab);
}
public void setText(String text) {
	getTextField().setText(text);
}
}
