/*
 * An AWT panel pairing a checkbox with three MyTextField inputs captioned "x =", "y =" and "z =",
 * placed at fixed pixel positions. Each child is built lazily by its private getter and reused
 * after that. The no-argument constructor adds the children and registers the inner listener on
 * the checkbox. Ticking or unticking the box, or calling setState, enables or disables all three
 * fields together. The public accessors delegate straight to the child components.
 */
package valladex;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class StartPosition extends Panel {
    private MyTextField ivjMyTextField1 = null;
    private Checkbox ivjCheckbox = null;
    private MyTextField ivjMyTextField2 = null;
    private MyTextField ivjMyTextField3 = null;

    /**
     * Single listener instance, attached to the checkbox only in initConnections.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();

    class IvjEventHandler implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
            // Only events from the panel's own checkbox trigger the enable or disable update.
            if (e.getSource() == StartPosition.this.getCheckbox()) 
                connEtoC1();
        };
    };

    public StartPosition() {
        super();
        initialize();
    }

    /**
     * Skips initialize, so no children are added and no listener is attached; the getters still
     * create children on demand, but those children never appear on this panel.
     */
    public StartPosition(LayoutManager layout) {
        super(layout);
    }

    private void connEtoC1() {
        try {
            this.checkState();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private Checkbox getCheckbox() {
        if (ivjCheckbox == null) {
            try {
                ivjCheckbox = new Checkbox();
                ivjCheckbox.setName("Checkbox");
                ivjCheckbox.setFont(new Font("dialog", 1, 12));
                ivjCheckbox.setBounds(10, 2, 85, 23);
                ivjCheckbox.setForeground(Color.black);
                ivjCheckbox.setLabel("");
                // Starting checked matches the default enabled state of the fields, so no initial
                // checkState call is needed.
                ivjCheckbox.setState(true);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCheckbox;
    }

    public String getLabel() {
        return getCheckbox().getLabel();
    }

    private MyTextField getMyTextField1() {
        if (ivjMyTextField1 == null) {
            try {
                ivjMyTextField1 = new MyTextField();
                ivjMyTextField1.setName("MyTextField1");
                ivjMyTextField1.setPopis("x =");
                // The fields sit 25 pixels apart at y 25, 50 and 75, just below the checkbox,
                // which spans y 2 to 25.
                ivjMyTextField1.setLocation(15, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjMyTextField1;
    }

    private MyTextField getMyTextField2() {
        if (ivjMyTextField2 == null) {
            try {
                ivjMyTextField2 = new MyTextField();
                ivjMyTextField2.setName("MyTextField2");
                ivjMyTextField2.setPopis("y =");
                ivjMyTextField2.setLocation(15, 50);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjMyTextField2;
    }

    private MyTextField getMyTextField3() {
        if (ivjMyTextField3 == null) {
            try {
                ivjMyTextField3 = new MyTextField();
                ivjMyTextField3.setName("MyTextField3");
                ivjMyTextField3.setPopis("z =");
                ivjMyTextField3.setLocation(15, 75);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjMyTextField3;
    }

    public boolean getState() {
        return getCheckbox().getState();
    }

    public String getTextX() {
        return getMyTextField1().getText();
    }

    public String getTextY() {
        return getMyTextField2().getText();
    }

    public String getTextZ() {
        return getMyTextField3().getText();
    }

    /**
     * Returns the value of the x field; getValY and getValZ do the same for y and z.
     */
    public int getValX() {
        return getMyTextField1().getVal();
    }

    public int getValY() {
        return getMyTextField2().getVal();
    }

    public int getValZ() {
        return getMyTextField3().getVal();
    }

    private void handleException(Throwable exception) {}

    private void checkState() {
        // The three fields always share one enabled state, copied from the checkbox.
        if (getCheckbox().getState()) {
            getMyTextField1().setEnabled(true);
            getMyTextField2().setEnabled(true);
            getMyTextField3().setEnabled(true);
        } else {
            getMyTextField1().setEnabled(false);
            getMyTextField2().setEnabled(false);
            getMyTextField3().setEnabled(false);
        }
    }

    private void initConnections() throws Exception {
        getCheckbox().addItemListener(ivjEventHandler);
    }

    private void initialize() {
        try {
            setName("StartPosition");
            // With no layout manager, the setBounds and setLocation calls on the children are
            // absolute positions, and the 105-pixel height leaves room for the field starting at y
            // 75.
            setLayout(null);
            setSize(100, 105);
            add(getMyTextField2(), getMyTextField2().getName());
            add(getMyTextField3(), getMyTextField3().getName());
            add(getMyTextField1(), getMyTextField1().getName());
            add(getCheckbox(), getCheckbox().getName());
            // Done last, so the listener attaches to the checkbox that was already added to the
            // panel.
            initConnections();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    public void setBackground(Color c) {
        // The panel's colour is copied to every child, so the panel shows one uniform background.
        super.setBackground(c);
        getCheckbox().setBackground(c);
        getMyTextField1().setBackground(c);
        getMyTextField2().setBackground(c);
        getMyTextField3().setBackground(c);
    }

    public void setForeground(Color c) {
        // Only the checkbox text colour changes; super is not called, so the panel and the fields
        // keep their foreground.
        getCheckbox().setForeground(c);
    }

    public void setLabel(String lab) {
        getCheckbox().setLabel(lab);
    }

    public void setState(boolean state) {
        getCheckbox().setState(state);
        // Needed because Checkbox.setState does not fire an ItemEvent, so the listener would not
        // update the fields.
        checkState();
    }

    public void setTextX(String x) {
        getMyTextField1().setText(x);
    }

    public void setTextY(String y) {
        getMyTextField2().setText(y);
    }

    public void setTextZ(String z) {
        getMyTextField3().setText(z);
    }
}
