package daltetia;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// pohyb elektronu v elmg. poli

public class DalteTia extends Applet {
	private Panel ivjPanel1 = null;
	private MyScrollbar ivjSEx = null;
	private MyScrollbar ivjSEy = null;
	private MyScrollbar ivjSEz = null;
	private CheckboxGroup ivjCbg = null;
	private Panel ivjPanel2 = null;
	private MyScrollbar ivjSBx = null;
	private MyScrollbar ivjSBy = null;
	private MyScrollbar ivjSBz = null;
	private MyScrollbar ivjSVx = null;
	private MyScrollbar ivjSVy = null;
	private MyScrollbar ivjSVz = null;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private DrawPanelElmg ivjDrawPanelElmg1 = null;
	private Panel ivjPanel31 = null;
	private Panel ivjPanel3 = null;
	private Panel ivjPanel4 = null;
	private Panel ivjPanel41 = null;
	private Panel ivjPanel42 = null;
	private Button ivjButt41 = null;
	private Checkbox ivjCh31 = null;
	private Checkbox ivjCh32 = null;
	private Checkbox ivjCh33 = null;
	private Label ivjLab21 = null;
	private Label ivjLab22 = null;
	private Label ivjLab23 = null;
	private Label ivjLabel31 = null;
	private Label ivjLabel411 = null;
	private Label ivjLabel421 = null;
	private Label ivjLabel422 = null;
	private Label ivjLabel423 = null;
	private Scrollbar ivjScrollbar421 = null;
	private TextField ivjTextField21 = null;
	private TextField ivjTextField411 = null;

	/**
	 * One handler serves all controls and dispatches by event source. Button, both text fields and
	 * the zoom scrollbar all lead to startComputing, while the three projection checkboxes lead to
	 * projectionChange.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.AdjustmentListener, java.awt.event.ItemListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Each getter returns the same lazily created instance, so comparing the source by
			// identity with the getter result matches the registered component.
			if (e.getSource() == DalteTia.this.getButt41()) connEtoC1();
			if (e.getSource() == DalteTia.this.getTextField21()) connEtoC2();
			if (e.getSource() == DalteTia.this.getTextField411()) connEtoC7();
		};
		public void adjustmentValueChanged(java.awt.event.AdjustmentEvent e) {
			if (e.getSource() == DalteTia.this.getScrollbar421()) connEtoC6(e);
		};
		public void itemStateChanged(java.awt.event.ItemEvent e) {
			if (e.getSource() == DalteTia.this.getCh31()) connEtoC3(e);
			if (e.getSource() == DalteTia.this.getCh32()) connEtoC4(e);
			if (e.getSource() == DalteTia.this.getCh33()) connEtoC5(e);
		};
	};
/**
 * Connection from the applet to method: startComputing()
 */
private void connEtoC1() {
	// Any throwable from the recomputation is passed to handleException, which does nothing, so a
	// failure leaves the panel with whatever values were set before it.
	try {
		startComputing();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Connection from the applet to method: startComputing()
 */
private void connEtoC2() {
	try {
		startComputing();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Connection from the applet to method: projectionChange()
 */
private void connEtoC3(ItemEvent arg1) {
	try {
		projectionChange();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Connection from the applet to method: projectionChange()
 */
private void connEtoC4(ItemEvent arg1) {
	try {
		projectionChange();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Connection from the applet to method: projectionChange()
 */
private void connEtoC5(ItemEvent arg1) {
	try {
		projectionChange();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Connection from the applet to method: startComputing()
 */
private void connEtoC6(AdjustmentEvent arg1) {
	try {
		startComputing();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Connection from the applet to method: startComputing()
 */
private void connEtoC7() {
	try {
		startComputing();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the Applet's AppletInfo.
 * @return java.lang.String
 */
public String getAppletInfo() {
	return "daltetia.DalteTia created using VisualAge for Java.";
}
/**
 * Return the Butt41 property value.
 * @return java.awt.Button
 */
private java.awt.Button getButt41() {
	// Every getter creates its component on first call only and caches it; a failure during
	// construction is swallowed, so a later call may return a partly configured or null component.
	if (ivjButt41 == null) {
		try {
			ivjButt41 = new java.awt.Button();
			ivjButt41.setName("Butt41");
			ivjButt41.setFont(new java.awt.Font("dialog", 1, 12));
			ivjButt41.setBounds(155, 5, 50, 30);
			ivjButt41.setLabel("Start");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButt41;
}
/**
 * Return the Cbg property value.
 * @return java.awt.CheckboxGroup
 */
private CheckboxGroup getCbg() {
	if (ivjCbg == null) {
		try {
			ivjCbg = new java.awt.CheckboxGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCbg;
}
/**
 * Return the DrawPanelElmg1 property value.
 * @return daltetia.DrawPanelElmg
 */
private DrawPanelElmg getDrawPanelElmg1() {
	if (ivjDrawPanelElmg1 == null) {
		try {
			ivjDrawPanelElmg1 = new daltetia.DrawPanelElmg();
			ivjDrawPanelElmg1.setName("DrawPanel1");
			ivjDrawPanelElmg1.setBackground(new java.awt.Color(175,215,255));
			ivjDrawPanelElmg1.setBounds(120, 80, 370, 270);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDrawPanelElmg1;
}
/**
 * Return the Ch31 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCh31() {
	if (ivjCh31 == null) {
		try {
			ivjCh31 = new java.awt.Checkbox();
			ivjCh31.setName("Ch31");
			ivjCh31.setCheckboxGroup(getCbg());
			ivjCh31.setLabel("x-y");
			// Only x-y starts selected, matching the default projection set by projectionChange
			// when 0 is chosen.
			ivjCh31.setState(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCh31;
}
/**
 * Return the Ch32 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCh32() {
	if (ivjCh32 == null) {
		try {
			ivjCh32 = new java.awt.Checkbox();
			ivjCh32.setName("Ch32");
			ivjCh32.setCheckboxGroup(getCbg());
			ivjCh32.setLabel("y-z");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCh32;
}
/**
 * Return the Ch33 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCh33() {
	if (ivjCh33 == null) {
		try {
			ivjCh33 = new java.awt.Checkbox();
			ivjCh33.setName("Ch33");
			ivjCh33.setCheckboxGroup(getCbg());
			ivjCh33.setLabel("z-x");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCh33;
}
/**
 * Return the Lab21 property value.
 * @return java.awt.Label
 */
private Label getLab21() {
	if (ivjLab21 == null) {
		try {
			ivjLab21 = new java.awt.Label();
			ivjLab21.setName("Lab21");
			ivjLab21.setText("m+");
			ivjLab21.setBackground(Color.gray);
			ivjLab21.setForeground(Color.red);
			ivjLab21.setFont(new java.awt.Font("dialog", 1, 12));
			ivjLab21.setAlignment(Label.RIGHT);
			ivjLab21.setBounds(10, 7, 21, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLab21;
}
/**
 * Return the Lab22 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLab22() {
	if (ivjLab22 == null) {
		try {
			ivjLab22 = new java.awt.Label();
			ivjLab22.setName("Lab22");
			ivjLab22.setFont(new java.awt.Font("dialog", 1, 12));
			ivjLab22.setAlignment(Label.CENTER);
			ivjLab22.setText("/");
			ivjLab22.setBounds(32, 7, 9, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLab22;
}
/**
 * Return the Lab23 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLab23() {
	if (ivjLab23 == null) {
		try {
			ivjLab23 = new java.awt.Label();
			ivjLab23.setName("Lab23");
			ivjLab23.setFont(new java.awt.Font("dialog", 1, 12));
			ivjLab23.setText("m-");
			ivjLab23.setBounds(45, 7, 21, 23);
			ivjLab23.setForeground(Color.blue);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLab23;
}
/**
 * Return the Label31 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel31() {
	if (ivjLabel31 == null) {
		try {
			ivjLabel31 = new java.awt.Label();
			ivjLabel31.setName("Label31");
			ivjLabel31.setAlignment(Label.CENTER);
			ivjLabel31.setText("Projection");
			ivjLabel31.setBounds(35, 3, 128, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel31;
}
/**
 * Return the Label411 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel411() {
	if (ivjLabel411 == null) {
		try {
			ivjLabel411 = new java.awt.Label();
			ivjLabel411.setName("Label411");
			ivjLabel411.setFont(new java.awt.Font("dialog", 0, 10));
			ivjLabel411.setAlignment(Label.RIGHT);
			ivjLabel411.setText("Step:");
			ivjLabel411.setBounds(10, 5, 35, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel411;
}
/**
 * Return the Label421 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel421() {
	if (ivjLabel421 == null) {
		try {
			ivjLabel421 = new java.awt.Label();
			ivjLabel421.setName("Label421");
			ivjLabel421.setFont(new java.awt.Font("dialog", 0, 10));
			ivjLabel421.setAlignment(Label.RIGHT);
			ivjLabel421.setText("Out");
			ivjLabel421.setBounds(10, 17, 25, 15);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel421;
}
/**
 * Return the Label422 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel422() {
	if (ivjLabel422 == null) {
		try {
			ivjLabel422 = new java.awt.Label();
			ivjLabel422.setName("Label422");
			ivjLabel422.setAlignment(Label.CENTER);
			ivjLabel422.setFont(new java.awt.Font("dialog", 0, 10));
			ivjLabel422.setText("Zoom");
			ivjLabel422.setBounds(45, 2, 50, 15);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel422;
}
/**
 * Return the Label423 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel423() {
	if (ivjLabel423 == null) {
		try {
			ivjLabel423 = new java.awt.Label();
			ivjLabel423.setName("Label423");
			ivjLabel423.setFont(new java.awt.Font("dialog", 0, 10));
			ivjLabel423.setText("In");
			ivjLabel423.setBounds(110, 17, 20, 15);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel423;
}
/**
 * Return the Panel1 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			ivjPanel1.setLayout(null);
			ivjPanel1.setBackground(Color.gray);
			ivjPanel1.setBounds(10, 10, 100, 380);
			// Calling getPanel1 inside its own creation block is fine because the field was
			// already assigned above, so the null check skips re-creation.
			getPanel1().add(getSEx(), getSEx().getName());
			getPanel1().add(getSEy(), getSEy().getName());
			getPanel1().add(getSEz(), getSEz().getName());
			getPanel1().add(getSBx(), getSBx().getName());
			getPanel1().add(getSBy(), getSBy().getName());
			getPanel1().add(getSBz(), getSBz().getName());
			getPanel1().add(getSVx(), getSVx().getName());
			getPanel1().add(getSVy(), getSVy().getName());
			getPanel1().add(getSVz(), getSVz().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel1;
}
/**
 * Return the Panel2 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel2() {
	if (ivjPanel2 == null) {
		try {
			ivjPanel2 = new java.awt.Panel();
			ivjPanel2.setName("Panel2");
			ivjPanel2.setLayout(null);
			ivjPanel2.setBackground(Color.gray);
			ivjPanel2.setBounds(120, 10, 70, 60);
			getPanel2().add(getLab21(), getLab21().getName());
			getPanel2().add(getLab22(), getLab22().getName());
			getPanel2().add(getLab23(), getLab23().getName());
			getPanel2().add(getTextField21(), getTextField21().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel2;
}
/**
 * Return the Panel3 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel3() {
	if (ivjPanel3 == null) {
		try {
			ivjPanel3 = new java.awt.Panel();
			ivjPanel3.setName("Panel3");
			ivjPanel3.setLayout(null);
			ivjPanel3.setBounds(220, 10, 270, 60);
			getPanel3().add(getPanel31(), getPanel31().getName());
			getPanel3().add(getLabel31(), getLabel31().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel3;
}
/**
 * Return the Panel31 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel31() {
	if (ivjPanel31 == null) {
		try {
			ivjPanel31 = new java.awt.Panel();
			ivjPanel31.setName("Panel31");
			ivjPanel31.setLayout(new java.awt.GridLayout());
			ivjPanel31.setBounds(3, 27, 264, 30);
			ivjPanel31.add(getCh31(), getCh31().getName());
			ivjPanel31.add(getCh32(), getCh32().getName());
			ivjPanel31.add(getCh33(), getCh33().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel31;
}
/**
 * Return the Panel4 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel4() {
	if (ivjPanel4 == null) {
		try {
			ivjPanel4 = new java.awt.Panel();
			ivjPanel4.setName("Panel4");
			ivjPanel4.setLayout(null);
			ivjPanel4.setBounds(120, 355, 370, 40);
			getPanel4().add(getButt41(), getButt41().getName());
			getPanel4().add(getPanel41(), getPanel41().getName());
			getPanel4().add(getPanel42(), getPanel42().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel4;
}
/**
 * Return the Panel41 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel41() {
	if (ivjPanel41 == null) {
		try {
			ivjPanel41 = new java.awt.Panel();
			ivjPanel41.setName("Panel41");
			ivjPanel41.setLayout(null);
			ivjPanel41.setBounds(5, 5, 120, 30);
			getPanel41().add(getLabel411(), getLabel411().getName());
			getPanel41().add(getTextField411(), getTextField411().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel41;
}
/**
 * Return the Panel42 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel42() {
	if (ivjPanel42 == null) {
		try {
			ivjPanel42 = new java.awt.Panel();
			ivjPanel42.setName("Panel42");
			ivjPanel42.setLayout(null);
			ivjPanel42.setBounds(225, 2, 140, 35);
			getPanel42().add(getLabel422(), getLabel422().getName());
			getPanel42().add(getLabel421(), getLabel421().getName());
			getPanel42().add(getScrollbar421(), getScrollbar421().getName());
			getPanel42().add(getLabel423(), getLabel423().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel42;
}

/**
 * Return the SBx property value.
 * @return MyScrollbar
 */
private MyScrollbar getSBx() {
	if (ivjSBx == null) {
		try {
			ivjSBx = new MyScrollbar();
			ivjSBx.setName("SBx");
			// Max is set before min so that the range ends as -100..0 for the B sliders; the
			// velocity sliders use the same range and the E sliders -70..0.
			ivjSBx.setMax(0);
			ivjSBx.setMin(-100);
			ivjSBx.setText("Bx");
			ivjSBx.setLocation(2, 130);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSBx;
}
/**
 * Return the SBy property value.
 * @return MyScrollbar
 */
private MyScrollbar getSBy() {
	if (ivjSBy == null) {
		try {
			ivjSBy = new MyScrollbar();
			ivjSBy.setName("SBy");
			ivjSBy.setMax(0);
			ivjSBy.setMin(-100);
			ivjSBy.setText("By");
			ivjSBy.setLocation(34, 130);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSBy;
}
/**
 * Return the SBz property value.
 * @return MyScrollbar
 */
private MyScrollbar getSBz() {
	if (ivjSBz == null) {
		try {
			ivjSBz = new MyScrollbar();
			ivjSBz.setName("SBz");
			ivjSBz.setMax(0);
			ivjSBz.setMin(-100);
			ivjSBz.setText("Bz");
			ivjSBz.setLocation(66, 130);
			// Starting Bz at its minimum -100 means startComputing passes 100 as the initial Bz
			// magnitude, while Bx and By start at whatever MyScrollbar defaults to.
			ivjSBz.setVal(-100);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSBz;
}
/**
 * Return the Scrollbar421 property value.
 * @return java.awt.Scrollbar
 */
private java.awt.Scrollbar getScrollbar421() {
	if (ivjScrollbar421 == null) {
		try {
			ivjScrollbar421 = new java.awt.Scrollbar();
			ivjScrollbar421.setName("Scrollbar421");
			ivjScrollbar421.setUnitIncrement(1);
			// Value is set before max and min; the scrollbar ends with range 1 to 110 and initial
			// value 10, which becomes a zoom of 1.0.
			ivjScrollbar421.setValue(10);
			ivjScrollbar421.setMaximum(110);
			ivjScrollbar421.setMinimum(1);
			ivjScrollbar421.setBounds(40, 20, 65, 10);
			ivjScrollbar421.setOrientation(java.awt.Scrollbar.HORIZONTAL);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjScrollbar421;
}
/**
 * Return the SEx property value.
 * @return MyScrollbar
 */
private MyScrollbar getSEx() {
	if (ivjSEx == null) {
		try {
			ivjSEx = new MyScrollbar();
			ivjSEx.setName("SEx");
			ivjSEx.setMax(0);
			ivjSEx.setMin(-70);
			ivjSEx.setText("Ex");
			ivjSEx.setLocation(2, 5);
			// Ex starts at -70, the end of its range, so the initial Ex magnitude sent to the
			// panel is 70.
			ivjSEx.setVal(-70);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSEx;
}
/**
 * Return the SEy property value.
 * @return MyScrollbar
 */
private MyScrollbar getSEy() {
	if (ivjSEy == null) {
		try {
			ivjSEy = new MyScrollbar();
			ivjSEy.setName("SEy");
			ivjSEy.setMax(0);
			ivjSEy.setMin(-70);
			ivjSEy.setText("Ey");
			ivjSEy.setLocation(34, 5);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSEy;
}
/**
 * Return the SEz property value.
 * @return MyScrollbar
 */
private MyScrollbar getSEz() {
	if (ivjSEz == null) {
		try {
			ivjSEz = new MyScrollbar();
			ivjSEz.setName("SEz");
			ivjSEz.setMax(0);
			ivjSEz.setMin(-70);
			ivjSEz.setText("Ez");
			ivjSEz.setLocation(66, 5);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSEz;
}
/**
 * Return the SVx property value.
 * @return MyScrollbar
 */
private MyScrollbar getSVx() {
	if (ivjSVx == null) {
		try {
			ivjSVx = new MyScrollbar();
			ivjSVx.setName("SVx");
			ivjSVx.setMax(0);
			ivjSVx.setMin(-100);
			ivjSVx.setText("vx");
			ivjSVx.setLocation(2, 255);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSVx;
}
/**
 * Return the SVy property value.
 * @return MyScrollbar
 */
private MyScrollbar getSVy() {
	if (ivjSVy == null) {
		try {
			ivjSVy = new MyScrollbar();
			ivjSVy.setName("SVy");
			ivjSVy.setMax(0);
			ivjSVy.setMin(-100);
			ivjSVy.setText("vy");
			ivjSVy.setLocation(34, 255);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSVy;
}
/**
 * Return the SVz property value.
 * @return MyScrollbar
 */
private MyScrollbar getSVz() {
	if (ivjSVz == null) {
		try {
			ivjSVz = new MyScrollbar();
			ivjSVz.setName("SVz");
			ivjSVz.setMax(0);
			ivjSVz.setMin(-100);
			ivjSVz.setText("vz");
			ivjSVz.setLocation(66, 255);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSVz;
}
/**
 * Return the TextField21 property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextField21() {
	if (ivjTextField21 == null) {
		try {
			ivjTextField21 = new java.awt.TextField();
			ivjTextField21.setName("TextField21");
			// Default mass ratio is 1, the same value startComputing falls back to on bad input.
			ivjTextField21.setText("1");
			ivjTextField21.setBounds(10, 30, 50, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField21;
}
/**
 * Return the TextField411 property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextField411() {
	if (ivjTextField411 == null) {
		try {
			ivjTextField411 = new java.awt.TextField();
			ivjTextField411.setName("TextField411");
			ivjTextField411.setFont(new java.awt.Font("dialog", 0, 10));
			// Default step count 10000 matches the fallback used in startComputing.
			ivjTextField411.setText("10000");
			ivjTextField411.setBounds(50, 5, 60, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField411;
}
/**
 * Called whenever the part throws an exception; exceptions are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	getButt41().addActionListener(ivjEventHandler);
	getTextField21().addActionListener(ivjEventHandler);
	getCh31().addItemListener(ivjEventHandler);
	getCh32().addItemListener(ivjEventHandler);
	getCh33().addItemListener(ivjEventHandler);
	getScrollbar421().addAdjustmentListener(ivjEventHandler);
	getTextField411().addActionListener(ivjEventHandler);
}
/**
 * Initialize the applet.
 * Called by the browser or applet viewer to inform
 * this applet that it has been loaded into the system. It is always
 * called before the first time that the start method is called.
 */
public void init() {
	try {
		super.init();
		setName("EInElmg");
		setLayout(null);
		setBackground(Color.lightGray);
		setSize(500, 400);
		// The applet uses a null layout, so every panel relies on the absolute bounds set in its
		// getter.
		add(getPanel1(), getPanel1().getName());
		add(getPanel3(), getPanel3().getName());
		add(getPanel2(), getPanel2().getName());
		add(getDrawPanelElmg1(), getDrawPanelElmg1().getName());
		add(getPanel4(), getPanel4().getName());
		// Listeners are attached only after every component has been built and added, so no event
		// can reach startComputing while controls are still being created.
		initConnections();
		// Computing once at the end of init pushes the initial slider, zoom, mass and step values
		// to the drawing panel, so the first paint uses them without any user action. It must come
		// after initConnections and after all components exist, since it reads each control.
		startComputing();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		java.awt.Frame frame = new java.awt.Frame();
		// Both names must resolve at run time; if either lookup or the instantiation fails, the
		// catch below prints the trace and no frame is shown.
		Class iiCls = Class.forName("daltetia.DalteTia");
		ClassLoader iiClsLoader = iiCls.getClassLoader();
		DalteTia aDalteTia = (DalteTia) java.beans.Beans.instantiate(iiClsLoader, "daltetia.DalteTia");
		// Sizing the frame from the applet relies on getSize of the instantiated bean; for an applet
		// Beans.instantiate calls init, which sets the size to 500 by 400.
		frame.add("Center", aDalteTia);
		frame.setSize(aDalteTia.getSize());
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {System.exit(0);}
			});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.applet.Applet");
		exception.printStackTrace(System.out);
	}
}


// vybrano zpusob projekce
// 0 - rovina x-y
// 1 - rovina y-z
// 2 - rovina z-x
 
public void projectionChange() {
	// The three checkboxes share one CheckboxGroup, so at most one of these states is true; the
	// panel receives 0 for x-y, 1 for y-z and 2 for z-x.
	if (getCh31 ().getState()) {
		getDrawPanelElmg1 ().setProjekce (0);
 	}
	if (getCh32 ().getState()) {
		getDrawPanelElmg1 ().setProjekce (1);
		}
	if (getCh33 ().getState()) {
		getDrawPanelElmg1 ().setProjekce (2);
		}
}
/**
 * Empty handler stub for container events of sub-parts.
 */
public void sEx_ContainerEvents() {
}
/**
 * Passes the current control values to the drawing panel and repaints it.
 * Invalid mass ratio or step inputs are reset to their defaults.
 */
private void startComputing() {
	// Every MyScrollbar here spans a negative range with max 0, so the value is negated to get a
	// non-negative magnitude; for example SEx set to -70 gives 70, and a slider at 0 gives 0.
	getDrawPanelElmg1().setVOEx(-getSEx().getVal());
	getDrawPanelElmg1().setVOEy(-getSEy().getVal());
	getDrawPanelElmg1().setVOEz(-getSEz().getVal());

	getDrawPanelElmg1().setVOBx(-getSBx().getVal());
	getDrawPanelElmg1().setVOBy(-getSBy().getVal());
	getDrawPanelElmg1().setVOBz(-getSBz().getVal());

	getDrawPanelElmg1().setVOVx(-getSVx().getVal());
	getDrawPanelElmg1().setVOVy(-getSVy().getVal());
	getDrawPanelElmg1().setVOVz(-getSVz().getVal());

	
	// The zoom scrollbar runs from 1 to 110 and is divided by 10, so the panel receives a factor
	// between 0.1 and 11.0; the initial value 10 gives 1.0.
	// The division must be done in double, which is why the scrollbar value is divided by 10.0; integer
	// division would collapse 1..9 to 0.
	getDrawPanelElmg1().setZoom(getScrollbar421().getValue()/10.0 ); 
	int val;
	try {
		val=Integer.parseInt(getTextField21().getText());
		getDrawPanelElmg1().setVOm(val );
		// The value is handed to the panel before the range check, so an out-of-range number such
		// as 25 reaches setVOm first and is then replaced by 1 in the catch; a non-numeric entry
		// fails in parseInt and goes straight to the reset. Accepted range is 1 to 20 inclusive.
		if ((val<1)||(val>20)) throw new NumberFormatException();
	}
	catch (NumberFormatException e) {
		getDrawPanelElmg1().setVOm(1 );
		getTextField21().setText("1");
	}
	int val2;
	try {
		val2=Integer.parseInt(getTextField411().getText());
		getDrawPanelElmg1().setStep(val2 );
		// As with the mass ratio, setStep receives the parsed value before it is checked; anything
		// outside 1 to 100000 is overwritten by the default 10000 in the catch, and the text field
		// is reset to match.
		if ((val2<1)||(val2>100000)) throw new NumberFormatException();
	}
	catch (NumberFormatException e) {
		getDrawPanelElmg1().setStep(10000 );
		getTextField411().setText("10000");
	}
	getDrawPanelElmg1 ().repaint ();

}
}
