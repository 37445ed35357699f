/*
 * Builds an AWT applet form of fixed-position controls around a DrawPanelWire and copies the
 * form's values into that panel. Each component is built lazily by its getter and cached in a
 * field. init adds four panels plus the drawing area, registers one shared IvjEventHandler and
 * runs startComputing once. The handler dispatches by event source: projection checkboxes go to
 * projectionChange, Scrollbar111 goes to scrollAction, and the two text fields, the Start button
 * and the zoom slider go to startComputing. startComputing pushes both StartPosition blocks, the
 * negated velocity sliders, I, zoom and two range-checked integers into the panel, then requests a
 * repaint.
 */
package valladex;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Beans;

import daltetia.MyScrollbar;

/**
 * Every component comes from its getter and is cached in its ivj field. init is the first caller
 * for each one, through the panel getters, so later calls from the handler and from startComputing
 * reuse the same instances.
 */
public class VallaDex extends Applet
{

    /**
     * Cached component fields: each stays null until its getter first runs, and the getters are
     * the only code that assigns them.
     */
    private Panel ivjPanel1 = null;
    private Panel ivjPanel3 = null;
    private CheckboxGroup ivjCbg = null;
    private Panel ivjPanel2 = null;
    /**
     * Velocity sliders. startComputing passes each one's value to the drawing panel with its sign
     * flipped.
     */
    private MyScrollbar ivjSVx = null;
    private MyScrollbar ivjSVy = null;
    private MyScrollbar ivjSVz = null;
    private Button ivjButt41 = null;
    /**
     * One handler instance serves every listener that initConnections registers. It already exists
     * when the object is constructed, before init wires it in.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();

    /**
     * Dispatches by comparing the event source with the cached components, using independent ifs,
     * so a source that matches none of them is ignored. The identity test works because each
     * getter returns the same instance on every call.
     */
    class IvjEventHandler implements ActionListener, AdjustmentListener, ItemListener
    {

        /**
         * An action event from TextField21, TextField411 or Butt41 each ends in startComputing,
         * through its connEtoC wrapper.
         */
        public void actionPerformed(ActionEvent e)
        {
            if(e.getSource() == VallaDex.this.getTextField21())
            {
                connEtoC4();
            }
            if(e.getSource() == VallaDex.this.getTextField411())
            {
                connEtoC5();
            }
            if(e.getSource() == VallaDex.this.getButt41())
            {
                connEtoC6();
            }
        }

        public void adjustmentValueChanged(AdjustmentEvent e)
        {
            if(e.getSource() == VallaDex.this.getScrollbar421())
            {
                connEtoC7(e);
            }
            if(e.getSource() == VallaDex.this.getScrollbar111())
            {
                connEtoC8(e);
            }
        }

        /**
         * All three projection checkboxes lead to projectionChange. That method reads the state of
         * the whole group rather than the event, so it does not matter which box fired.
         */
        public void itemStateChanged(ItemEvent e)
        {
            if(e.getSource() == VallaDex.this.getCh33())
            {
                connEtoC1(e);
            }
            if(e.getSource() == VallaDex.this.getCh32())
            {
                connEtoC2(e);
            }
            if(e.getSource() == VallaDex.this.getCh31())
            {
                connEtoC3(e);
            }
        }
    }

    private Checkbox ivjCh31 = null;
    private Checkbox ivjCh32 = null;
    private Checkbox ivjCh33 = null;
    private Label ivjLab21 = null;
    private Label ivjLab22 = null;
    private Label ivjLab23 = null;
    private Label ivjLabel111 = null;
    private Label ivjLabel31 = null;
    private Label ivjLabel411 = null;
    private Label ivjLabel421 = null;
    private Label ivjLabel422 = null;
    private Label ivjLabel423 = null;
    private Panel ivjPanel11 = null;
    private Panel ivjPanel31 = null;
    private Panel ivjPanel4 = null;
    private Panel ivjPanel41 = null;
    private Panel ivjPanel42 = null;
    /**
     * Slider for I, read raw by startComputing. Its sign also picks the text of Label111.
     */
    private Scrollbar ivjScrollbar111 = null;
    private Scrollbar ivjScrollbar421 = null;
    /**
     * Integer field that startComputing accepts only from 1 to 20; any other content is reset to
     * 1.
     */
    private TextField ivjTextField21 = null;
    /**
     * Step-count field, accepted from 1 to 100000 and reset to 50000 otherwise.
     */
    private TextField ivjTextField411 = null;
    /**
     * Start-position inputs for the two particles. startComputing reads their x, y and z values
     * and their checkbox state.
     */
    private StartPosition ivjStartPosition11 = null;
    private StartPosition ivjStartPosition12 = null;
    /**
     * Receives every value that startComputing and projectionChange gather. This class only calls
     * its setters and repaint and never reads anything back from it.
     */
    private DrawPanelWire ivjDrawPanelWire1 = null;

    /**
     * The connEtoC methods each wrap one action in a try block. A Throwable from startComputing,
     * projectionChange or scrollAction goes to handleException instead of escaping into the AWT
     * event thread. IvjEventHandler picks which overload runs for each source.
     */
    private void connEtoC1()
    {
        try
        {
            startComputing();
            return;
        }
        catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    /**
     * Item-event variant: the event is ignored, because projectionChange reads the checkbox states
     * itself.
     */
    private void connEtoC1(ItemEvent e)
    {
        try
        {
            projectionChange();
            return;
        }
        catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    private void connEtoC2()
    {
        try
        {
            startComputing();
            return;
        }
        catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    private void connEtoC2(ItemEvent e)
    {
        try
        {
            projectionChange();
            return;
        }
        catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    private void connEtoC3(ItemEvent e)
    {
        try
        {
            projectionChange();
            return;
        }
        catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    private void connEtoC4()
    {
        try
        {
            startComputing();
            return;
        }
        catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    private void connEtoC4(ItemEvent e)
    {
        try
        {
            projectionChange();
            return;
        }
        catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    private void connEtoC5()
    {
        try
        {
            startComputing();
            return;
        }
        catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    private void connEtoC5(ItemEvent e)
    {
        try
        {
            projectionChange();
            return;
        }
        catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    private void connEtoC6()
    {
        try
        {
            startComputing();
            return;
        }
        catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    private void connEtoC7()
    {
        try
        {
            startComputing();
            return;
        }
        catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    /**
     * Runs for the zoom slider. The event is not used, since startComputing reads the slider's
     * value directly.
     */
    private void connEtoC7(AdjustmentEvent e)
    {
        try
        {
            startComputing();
            return;
        }
        catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    private void connEtoC8(AdjustmentEvent e)
    {
        try
        {
            scrollAction();
            return;
        }
        catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    public String getAppletInfo()
    {
        return "rezack.einelmg.EInElmg created using VisualAge for Java.";
    }

    /**
     * Every get method follows the same pattern: build the component on the first call, configure
     * it, cache it in the field, and return the cached instance afterwards. Font style 1 is bold
     * and 0 is plain. Bounds are in pixels relative to the parent panel, which uses a null layout.
     */
    private Button getButt41()
    {
        if(ivjButt41 == null)
        {
            try
            {
                ivjButt41 = new Button();
                ivjButt41.setName("Butt41");
                ivjButt41.setFont(new Font("dialog", 1, 12));
                // Sits at x 155 to 205 in Panel4, between Panel41 (5 to 125) and Panel42 (starting
                // at 225).
                ivjButt41.setBounds(155, 5, 50, 30);
                ivjButt41.setLabel("Start");
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjButt41;
    }

    /**
     * Shared group that makes Ch31, Ch32 and Ch33 mutually exclusive. Each checkbox getter fetches
     * it through this method, so all three join the same group.
     */
    private CheckboxGroup getCbg()
    {
        if(ivjCbg == null)
        {
            try
            {
                ivjCbg = new CheckboxGroup();
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjCbg;
    }

    private DrawPanelWire getDrawPanelWire1()
    {
        if(ivjDrawPanelWire1 == null)
        {
            try
            {
                ivjDrawPanelWire1 = new DrawPanelWire();
                ivjDrawPanelWire1.setName("DrawPanelWire1");
                ivjDrawPanelWire1.setBackground(new Color(175, 215, 255));
                // The drawing area's right edge at 490 lines up with Panel3 (220 + 270) and with
                // Panel4 below (120 + 370). Its bottom edge at 365 leaves five pixels above
                // Panel4, which starts at 370.
                ivjDrawPanelWire1.setBounds(120, 80, 370, 285);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjDrawPanelWire1;
    }

    private Checkbox getCh31()
    {
        if(ivjCh31 == null)
        {
            try
            {
                ivjCh31 = new Checkbox();
                ivjCh31.setName("Ch31");
                ivjCh31.setCheckboxGroup(getCbg());
                ivjCh31.setLabel("x-y");
                // x-y starts as the group's selected box.
                ivjCh31.setState(true);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjCh31;
    }

    private Checkbox getCh32()
    {
        if(ivjCh32 == null)
        {
            try
            {
                ivjCh32 = new Checkbox();
                ivjCh32.setName("Ch32");
                ivjCh32.setCheckboxGroup(getCbg());
                ivjCh32.setLabel("y-z");
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjCh32;
    }

    private Checkbox getCh33()
    {
        if(ivjCh33 == null)
        {
            try
            {
                ivjCh33 = new Checkbox();
                ivjCh33.setName("Ch33");
                ivjCh33.setCheckboxGroup(getCbg());
                ivjCh33.setLabel("z-x");
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjCh33;
    }

    private Label getLab21()
    {
        if(ivjLab21 == null)
        {
            try
            {
                ivjLab21 = new Label();
                ivjLab21.setName("Lab21");
                ivjLab21.setText("m+");
                ivjLab21.setBackground(Color.gray);
                ivjLab21.setForeground(Color.red);
                ivjLab21.setFont(new Font("dialog", 1, 12));
                ivjLab21.setAlignment(Label.RIGHT);
                ivjLab21.setBounds(10, 7, 21, 23);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjLab21;
    }

    private Label getLab22()
    {
        if(ivjLab22 == null)
        {
            try
            {
                ivjLab22 = new Label();
                ivjLab22.setName("Lab22");
                ivjLab22.setFont(new Font("dialog", 1, 12));
                ivjLab22.setAlignment(Label.CENTER);
                ivjLab22.setText("/");
                ivjLab22.setBounds(32, 7, 9, 23);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjLab22;
    }

    private Label getLab23()
    {
        if(ivjLab23 == null)
        {
            try
            {
                ivjLab23 = new Label();
                ivjLab23.setName("Lab23");
                ivjLab23.setFont(new Font("dialog", 1, 12));
                ivjLab23.setText("m-");
                ivjLab23.setBounds(45, 7, 21, 23);
                ivjLab23.setForeground(Color.blue);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjLab23;
    }

    private Label getLabel111()
    {
        if(ivjLabel111 == null)
        {
            try
            {
                ivjLabel111 = new Label();
                ivjLabel111.setName("Label111");
                ivjLabel111.setAlignment(Label.CENTER);
                ivjLabel111.setFont(new Font("dialog", 1, 12));
                // The initial text matches Scrollbar111's starting value of 40, so the label is
                // correct before scrollAction first runs.
                ivjLabel111.setText("I > 0");
                ivjLabel111.setBounds(20, 5, 50, 20);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjLabel111;
    }

    private Label getLabel31()
    {
        if(ivjLabel31 == null)
        {
            try
            {
                ivjLabel31 = new Label();
                ivjLabel31.setName("Label31");
                ivjLabel31.setAlignment(Label.CENTER);
                ivjLabel31.setText("Projection");
                ivjLabel31.setBounds(35, 3, 128, 23);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjLabel31;
    }

    private Label getLabel411()
    {
        if(ivjLabel411 == null)
        {
            try
            {
                ivjLabel411 = new Label();
                ivjLabel411.setName("Label411");
                ivjLabel411.setFont(new Font("dialog", 0, 10));
                ivjLabel411.setAlignment(Label.RIGHT);
                ivjLabel411.setText("Step:");
                ivjLabel411.setBounds(10, 5, 35, 20);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjLabel411;
    }

    private Label getLabel421()
    {
        if(ivjLabel421 == null)
        {
            try
            {
                ivjLabel421 = new Label();
                ivjLabel421.setName("Label421");
                ivjLabel421.setFont(new Font("dialog", 0, 10));
                ivjLabel421.setAlignment(Label.RIGHT);
                ivjLabel421.setText("Out");
                ivjLabel421.setBounds(10, 17, 25, 15);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjLabel421;
    }

    private Label getLabel422()
    {
        if(ivjLabel422 == null)
        {
            try
            {
                ivjLabel422 = new Label();
                ivjLabel422.setName("Label422");
                ivjLabel422.setAlignment(Label.CENTER);
                ivjLabel422.setFont(new Font("dialog", 0, 10));
                ivjLabel422.setText("Zoom");
                ivjLabel422.setBounds(45, 2, 50, 15);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjLabel422;
    }

    private Label getLabel423()
    {
        if(ivjLabel423 == null)
        {
            try
            {
                ivjLabel423 = new Label();
                ivjLabel423.setName("Label423");
                ivjLabel423.setFont(new Font("dialog", 0, 10));
                ivjLabel423.setText("In");
                ivjLabel423.setBounds(110, 17, 20, 15);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjLabel423;
    }

    private Panel getPanel1()
    {
        if(ivjPanel1 == null)
        {
            try
            {
                ivjPanel1 = new Panel();
                ivjPanel1.setName("Panel1");
                // Null layout: the children keep the bounds or locations their getters set. The
                // getPanel1() calls below return the field just assigned rather than building a
                // new panel, because the field is no longer null.
                ivjPanel1.setLayout(null);
                ivjPanel1.setBackground(Color.gray);
                // Left column, 10 to 110 across and 10 to 410 down. Inside it, the StartPosition
                // blocks sit at y 0 and 110, the velocity sliders at y 220 and Panel11 at y 345.
                ivjPanel1.setBounds(10, 10, 100, 400);
                getPanel1().add(getSVx(), getSVx().getName());
                getPanel1().add(getSVy(), getSVy().getName());
                getPanel1().add(getSVz(), getSVz().getName());
                getPanel1().add(getPanel11(), getPanel11().getName());
                getPanel1().add(getStartPosition11(), getStartPosition11().getName());
                getPanel1().add(getStartPosition12(), getStartPosition12().getName());
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjPanel1;
    }

    private Panel getPanel11()
    {
        if(ivjPanel11 == null)
        {
            try
            {
                ivjPanel11 = new Panel();
                ivjPanel11.setName("Panel11");
                ivjPanel11.setLayout(null);
                ivjPanel11.setBounds(5, 345, 90, 50);
                getPanel11().add(getScrollbar111(), getScrollbar111().getName());
                getPanel11().add(getLabel111(), getLabel111().getName());
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjPanel11;
    }

    private Panel getPanel2()
    {
        if(ivjPanel2 == null)
        {
            try
            {
                ivjPanel2 = new Panel();
                ivjPanel2.setName("Panel2");
                ivjPanel2.setLayout(null);
                ivjPanel2.setBackground(Color.gray);
                ivjPanel2.setBounds(120, 10, 70, 60);
                getPanel2().add(getLab21(), getLab21().getName());
                getPanel2().add(getLab22(), getLab22().getName());
                getPanel2().add(getLab23(), getLab23().getName());
                getPanel2().add(getTextField21(), getTextField21().getName());
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjPanel2;
    }

    private Panel getPanel3()
    {
        if(ivjPanel3 == null)
        {
            try
            {
                ivjPanel3 = new Panel();
                ivjPanel3.setName("Panel3");
                ivjPanel3.setLayout(null);
                ivjPanel3.setBounds(220, 10, 270, 60);
                getPanel3().add(getPanel31(), getPanel31().getName());
                getPanel3().add(getLabel31(), getLabel31().getName());
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjPanel3;
    }

    private Panel getPanel31()
    {
        if(ivjPanel31 == null)
        {
            try
            {
                ivjPanel31 = new Panel();
                ivjPanel31.setName("Panel31");
                // A no-argument GridLayout puts the three checkboxes in one row of equal-width
                // cells, overriding any bounds they have.
                ivjPanel31.setLayout(new GridLayout());
                ivjPanel31.setBounds(3, 27, 264, 30);
                getPanel31().add(getCh31(), getCh31().getName());
                getPanel31().add(getCh32(), getCh32().getName());
                getPanel31().add(getCh33(), getCh33().getName());
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjPanel31;
    }

    private Panel getPanel4()
    {
        if(ivjPanel4 == null)
        {
            try
            {
                ivjPanel4 = new Panel();
                ivjPanel4.setName("Panel4");
                ivjPanel4.setLayout(null);
                // Bottom strip under the drawing area, holding the Start button, the step field
                // and the zoom controls.
                ivjPanel4.setBounds(120, 370, 370, 40);
                getPanel4().add(getButt41(), getButt41().getName());
                getPanel4().add(getPanel41(), getPanel41().getName());
                getPanel4().add(getPanel42(), getPanel42().getName());
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjPanel4;
    }

    private Panel getPanel41()
    {
        if(ivjPanel41 == null)
        {
            try
            {
                ivjPanel41 = new Panel();
                ivjPanel41.setName("Panel41");
                ivjPanel41.setLayout(null);
                ivjPanel41.setBounds(5, 5, 120, 30);
                getPanel41().add(getLabel411(), getLabel411().getName());
                getPanel41().add(getTextField411(), getTextField411().getName());
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjPanel41;
    }

    private Panel getPanel42()
    {
        if(ivjPanel42 == null)
        {
            try
            {
                ivjPanel42 = new Panel();
                ivjPanel42.setName("Panel42");
                ivjPanel42.setLayout(null);
                ivjPanel42.setBounds(225, 2, 140, 35);
                getPanel42().add(getLabel422(), getLabel422().getName());
                getPanel42().add(getLabel421(), getLabel421().getName());
                getPanel42().add(getScrollbar421(), getScrollbar421().getName());
                getPanel42().add(getLabel423(), getLabel423().getName());
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjPanel42;
    }

    private Scrollbar getScrollbar111()
    {
        if(ivjScrollbar111 == null)
        {
            try
            {
                ivjScrollbar111 = new Scrollbar();
                ivjScrollbar111.setName("Scrollbar111");
                // With AWT's default visible amount of 10, a maximum of 60 and a minimum of -50
                // give reachable values from -50 to 50. For example, 40 is in range and yields "I
                // > 0".
                ivjScrollbar111.setMaximum(60);
                ivjScrollbar111.setMinimum(-50);
                ivjScrollbar111.setBounds(0, 30, 90, 20);
                ivjScrollbar111.setValue(40);
                ivjScrollbar111.setOrientation(Scrollbar.HORIZONTAL);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjScrollbar111;
    }

    private Scrollbar getScrollbar421()
    {
        if(ivjScrollbar421 == null)
        {
            try
            {
                ivjScrollbar421 = new Scrollbar();
                ivjScrollbar421.setName("Scrollbar421");
                ivjScrollbar421.setUnitIncrement(1);
                // The value 50 is set while the range is still AWT's default 0 to 100. It stays 50
                // after the later setMaximum and setMinimum calls.
                ivjScrollbar421.setValue(50);
                ivjScrollbar421.setMaximum(110);
                ivjScrollbar421.setMinimum(1);
                // The slider spans x 40 to 105, with "Out" to its left and "In" to its right.
                // Moving it right raises the value, and so raises the zoom that startComputing
                // derives from it.
                ivjScrollbar421.setBounds(40, 20, 65, 10);
                ivjScrollbar421.setOrientation(Scrollbar.HORIZONTAL);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjScrollbar421;
    }

    private StartPosition getStartPosition11()
    {
        if(ivjStartPosition11 == null)
        {
            try
            {
                ivjStartPosition11 = new StartPosition();
                ivjStartPosition11.setName("StartPosition11");
                // Particle 1's x text starts at "10" and Particle 2's at "-5". startComputing
                // reads them back through getValX.
                ivjStartPosition11.setTextX("10");
                ivjStartPosition11.setLocation(0, 0);
                ivjStartPosition11.setForeground(Color.blue);
                ivjStartPosition11.setLabel(" Particle 1");
                // A checked state is passed to the panel by setP1 in startComputing. Particle 2
                // uses setP2 the same way.
                ivjStartPosition11.setState(true);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjStartPosition11;
    }

    private StartPosition getStartPosition12()
    {
        if(ivjStartPosition12 == null)
        {
            try
            {
                ivjStartPosition12 = new StartPosition();
                ivjStartPosition12.setName("StartPosition12");
                ivjStartPosition12.setTextX("-5");
                // Placed 110 pixels below Particle 1 inside Panel1.
                ivjStartPosition12.setLocation(0, 110);
                ivjStartPosition12.setForeground(Color.red);
                ivjStartPosition12.setLabel(" Particle 2");
                ivjStartPosition12.setState(true);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjStartPosition12;
    }

    private MyScrollbar getSVx()
    {
        if(ivjSVx == null)
        {
            try
            {
                ivjSVx = new MyScrollbar();
                ivjSVx.setName("SVx");
                // Range -100 to 0. startComputing negates whatever value the slider reports before
                // it reaches the panel.
                ivjSVx.setMax(0);
                ivjSVx.setMin(-100);
                ivjSVx.setText("vx");
                // The three velocity sliders sit side by side at x 3, 35 and 67, which is 32
                // pixels apart, all at y 220 in Panel1.
                ivjSVx.setLocation(3, 220);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjSVx;
    }

    private MyScrollbar getSVy()
    {
        if(ivjSVy == null)
        {
            try
            {
                ivjSVy = new MyScrollbar();
                ivjSVy.setName("SVy");
                ivjSVy.setMax(0);
                ivjSVy.setMin(-100);
                ivjSVy.setText("vy");
                ivjSVy.setLocation(35, 220);
                // Starts at -60, which startComputing sends to the panel as 60.
                ivjSVy.setVal(-60);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjSVy;
    }

    private MyScrollbar getSVz()
    {
        if(ivjSVz == null)
        {
            try
            {
                ivjSVz = new MyScrollbar();
                ivjSVz.setName("SVz");
                ivjSVz.setMax(0);
                ivjSVz.setMin(-100);
                ivjSVz.setText("vz");
                ivjSVz.setLocation(67, 220);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjSVz;
    }

    private TextField getTextField21()
    {
        if(ivjTextField21 == null)
        {
            try
            {
                ivjTextField21 = new TextField();
                ivjTextField21.setName("TextField21");
                // The initial text equals the fallback that startComputing restores, and it is
                // inside 1 to 20, so the first run accepts it unchanged.
                ivjTextField21.setText("1");
                ivjTextField21.setBounds(10, 30, 50, 23);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjTextField21;
    }

    private TextField getTextField411()
    {
        if(ivjTextField411 == null)
        {
            try
            {
                ivjTextField411 = new TextField();
                ivjTextField411.setName("TextField411");
                ivjTextField411.setFont(new Font("dialog", 0, 10));
                // Same as TextField21: 50000 is both the starting text and the fallback.
                ivjTextField411.setText("50000");
                ivjTextField411.setBounds(50, 5, 60, 20);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjTextField411;
    }

    /**
     * Empty body: every Throwable caught by the getters, the connEtoC wrappers and init ends here
     * and is discarded. Execution then continues with whatever fields were set before the failure.
     */
    private void handleException(Throwable exception)
    {
    }

    public void init()
    {
        try
        {
            // The applet uses absolute positioning at 500 by 420. Panels are added first, then
            // listeners are wired, then one startComputing call gives the drawing panel values
            // without waiting for user input. Everything is in one try, so a Throwable while
            // adding or wiring skips that first startComputing.
            super.init();
            setName("VallaDex");
            setLayout(null);
            setBackground(Color.lightGray);
            setSize(500, 420);
            add(getPanel1(), getPanel1().getName());
            add(getPanel2(), getPanel2().getName());
            add(getPanel3(), getPanel3().getName());
            add(getPanel4(), getPanel4().getName());
            add(getDrawPanelWire1(), getDrawPanelWire1().getName());
            initConnections();
            startComputing();
        }
        catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    /**
     * Registers the shared handler on each control listed here. The velocity sliders and
     * StartPosition inputs get no listener, so their changes reach the panel only on the next
     * startComputing call.
     */
    private void initConnections()
        throws java.lang.Exception
    {
        getCh33().addItemListener(ivjEventHandler);
        getCh32().addItemListener(ivjEventHandler);
        getCh31().addItemListener(ivjEventHandler);
        getTextField21().addActionListener(ivjEventHandler);
        getTextField411().addActionListener(ivjEventHandler);
        getButt41().addActionListener(ivjEventHandler);
        getScrollbar421().addAdjustmentListener(ivjEventHandler);
        getScrollbar111().addAdjustmentListener(ivjEventHandler);
    }

    /**
     * Runs the applet as a desktop program inside a Frame.
     */
    public static void main(String args[])
    {
        try
        {
            Frame frame = new Frame();
            Class iiCls = Class.forName("valladex.VallaDex");
            ClassLoader iiClsLoader = iiCls.getClassLoader();
            // Beans.instantiate runs init on an applet created from its class. getSize on the
            // lines below therefore already returns init's 500 by 420.
            VallaDex aVallaDex = (VallaDex)Beans.instantiate(iiClsLoader, "valladex.VallaDex");
            frame.add("Center", aVallaDex);
            frame.setSize(aVallaDex.getSize());
            frame.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent e)
                {
                    // Closing the window ends the whole JVM.
                    System.exit(0);
                }

            }
);
            frame.setVisible(true);
        }
        catch(Throwable exception)
        {
            System.err.println("Exception occurred in main() of java.applet.Applet");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Maps the selected checkbox to a projection index: x-y gives 0, y-z gives 1 and z-x gives 2.
     * The group allows one selection, so at most one setProjekce call happens. Unlike the other
     * handlers, this one does not call startComputing or repaint.
     */
    public void projectionChange()
    {
        if(getCh31().getState())
            getDrawPanelWire1().setProjekce(0);
        if(getCh32().getState())
            getDrawPanelWire1().setProjekce(1);
        if(getCh33().getState())
            getDrawPanelWire1().setProjekce(2);
    }

    public void scrollAction()
    {
        // Exactly one of the three tests matches any int value; for example, -3 gives "I < 0". The
        // label is set before startComputing, so the text and the panel agree.
        if(getScrollbar111().getValue() == 0)
            getLabel111().setText("I = 0");
        if(getScrollbar111().getValue() > 0)
            getLabel111().setText("I > 0");
        if(getScrollbar111().getValue() < 0)
            getLabel111().setText("I < 0");
        startComputing();
    }

    public void sEx_ContainerEvents()
    {
    }

    /**
     * Copies every control's current value into the drawing panel, then repaints. The controls are
     * read fresh on each call, so the panel reflects them as they are now.
     */
    private void startComputing()
    {
        getDrawPanelWire1().setP1x(getStartPosition11().getValX());
        getDrawPanelWire1().setP1y(getStartPosition11().getValY());
        getDrawPanelWire1().setP1z(getStartPosition11().getValZ());
        getDrawPanelWire1().setP2x(getStartPosition12().getValX());
        getDrawPanelWire1().setP2y(getStartPosition12().getValY());
        getDrawPanelWire1().setP2z(getStartPosition12().getValZ());
        // Sign flip: for example, SVy's initial -60 reaches the panel as 60.
        getDrawPanelWire1().setVOVx(-getSVx().getVal());
        getDrawPanelWire1().setVOVy(-getSVy().getVal());
        getDrawPanelWire1().setVOVz(-getSVz().getVal());
        getDrawPanelWire1().setP1(getStartPosition11().getState());
        getDrawPanelWire1().setP2(getStartPosition12().getState());
        // The raw slider value, from -50 to 50, is passed unscaled.
        getDrawPanelWire1().setI(getScrollbar111().getValue());
        // With AWT's default visible amount of 10, this scrollbar reaches values from 1 to 100,
        // not up to 110. Dividing by 10 gives a zoom of 0.1 to 10.0, and the default 50 gives 5.0.
        // Integer slider steps become tenths of zoom.
        getDrawPanelWire1().setZoom(getScrollbar421().getValue() / 10D);
        // Unparsable or out-of-range input falls back to the default value
        try
        {
            // setVOm runs before the range test. So "25" is set first and then replaced by 1 in
            // the catch, while "abc" fails inside parseInt and never reaches setVOm. A value such
            // as "7" is kept.
            int val = Integer.parseInt(getTextField21().getText());
            getDrawPanelWire1().setVOm(val);
            if(val < 1 || val > 20)
                throw new NumberFormatException();
        }
        catch(NumberFormatException e)
        {
            // The text is reset as well, so the field shows the value actually in use.
            getDrawPanelWire1().setVOm(1);
            getTextField21().setText("1");
        }
        try
        {
            // Same pattern for the step count, accepted from 1 to 100000. For example, "200000" is
            // set first and then replaced by 50000.
            int val2 = Integer.parseInt(getTextField411().getText());
            getDrawPanelWire1().setStep(val2);
            if(val2 < 1 || val2 > 100000)
                throw new NumberFormatException();
        }
        catch(NumberFormatException e)
        {
            getDrawPanelWire1().setStep(50000);
            getTextField411().setText("50000");
        }
        // A single repaint is requested after all the setters, so the redraw sees the complete set
        // of new values.
        getDrawPanelWire1().repaint();
    }
}
