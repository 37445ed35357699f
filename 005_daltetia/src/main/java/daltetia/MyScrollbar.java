/*
 * Pairs a vertical AWT scrollbar with a text label above it, inside a 30x120 panel placed by
 * absolute positions. Each child is created lazily by its private getter, and the public methods
 * forward to those children. Only the no-argument constructor adds them to the panel; the layout
 * constructor leaves the panel without children.
 */
package daltetia;

import java.awt.Color;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Scrollbar;

public class MyScrollbar extends Panel {
	private Label ivjPopiska = null;
	private Scrollbar ivjPosuvnik = null;
public MyScrollbar() {
	super();
	initialize();
}
public MyScrollbar(LayoutManager layout) {
	super(layout);
}
/**
 * The reported maximum excludes the thumb size, because an AWT scrollbar's value can reach only
 * its maximum minus the visible amount. setMax adds that amount back: with a visible amount of 10,
 * setMax(100) stores 110 and getMax returns 100.
 */
public int getMax() { return getPosuvnik().getMaximum() - getPosuvnik().getVisibleAmount(); }
public int getMin() { return getPosuvnik().getMinimum();}
private Label getPopiska() {
	if (ivjPopiska == null) {
		try {
			ivjPopiska = new java.awt.Label();
			ivjPopiska.setName("Popiska");
			ivjPopiska.setAlignment(java.awt.Label.CENTER);
			ivjPopiska.setText("");
			ivjPopiska.setBounds(2, 2, 25, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPopiska;
}
private Scrollbar getPosuvnik() {
	if (ivjPosuvnik == null) {
		try {
			ivjPosuvnik = new java.awt.Scrollbar();
			ivjPosuvnik.setName("Posuvnik");
			ivjPosuvnik.setBounds(7, 33, 15, 80);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPosuvnik;
}
public String getText() {
  return getPopiska().getText(); }
public int getVal() {
	return getPosuvnik().getValue();
}
private void handleException(Throwable exception) {
}
private void initialize() {
	try {
		setName("MyScrollbar");
		setLayout(null);
	setSize(30, 120);
		add(getPosuvnik(), getPosuvnik().getName());
		add(getPopiska(), getPopiska().getName());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Applies the colour to the label as well as to the panel.
 */
public void setBackground(Color c) {
	super.setBackground(c);
		getPopiska().setBackground(c);
	}
public void setMax(int newMax) {
    getPosuvnik().setMaximum(newMax + getPosuvnik().getVisibleAmount());
}
public void setMin(int newMin) {
  getPosuvnik().setMinimum(newMin);
}
public void setText(String lab) {
   getPopiska().setText(lab);
}
public void setVal(int newVal) {
	getPosuvnik().setValue(newVal);
}
}
