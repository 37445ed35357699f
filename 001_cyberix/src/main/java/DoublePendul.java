/*
 * An applet that edits the parameters of a pendulum-and-spring model held by TPhysCalcs and
 * animates it. The init method builds the panels and hands the model's own canvas and oscilloscope
 * to the layout. The start method then copies the model's values into the fields. Each field's
 * Enter key and both buttons go to actionPerformed, which first pushes the field values into the
 * model. A TickTimer calls tick repeatedly, and tick only redraws the two views.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import nl.telsatro.Engine3D.TVector3D;
import nl.telsatro.Engine3D.TickTimer;
import nl.telsatro.Engine3D.TimerCallback;

public class DoublePendul extends Applet implements TimerCallback, ActionListener
{
        private ActionListener theListner;
        private TextField textFMass;
        private TextField textFLength;
        private TextField textFalpha0, textFbeta0;
        private TextField textFK;
        private TextField textFC;

        private Panel TopPanel = new Panel();
        private Panel RightPanel = new Panel();
        private Panel TextFieldPanel = new Panel();
        private Panel BottomPanel = new Panel();
        private Panel LeftPanel = new Panel();

        private Button PlayPauseButton;
        private Button ResetButton;

        private String Splay = "Pusť/Zastav";
        private String Sreset = "Reštartuj";

        private int HeightApplet;
        private int WidthApplet;

        private TickTimer timer;
        private TPhysCalcs PhysCalcs;

    public void init() {
        setBackground(Color.white);
        setLayout(new BorderLayout());

        // The applet passes itself as the callback, so the timer drives tick with the interval 50.
        timer = new TickTimer(this, 50);
        PhysCalcs = new TPhysCalcs();
        //init of TextBoxes:
        textFMass = new TextField(4);
        textFLength = new TextField(4);
        textFalpha0 = new TextField(4);
        textFbeta0 = new TextField(4);
        textFK = new TextField(4);
        textFC = new TextField(4);
        //end TextBoxes:
        textFMass.setBackground(Color.white);
        textFLength.setBackground(Color.white);
        textFalpha0.setBackground(Color.white);
        textFbeta0.setBackground(Color.white);
        textFK.setBackground(Color.white);
        textFC.setBackground(Color.white);
        //add listners for boxes:
        textFMass.addActionListener(this);
        textFLength.addActionListener(this);
        textFalpha0.addActionListener(this);
        textFbeta0.addActionListener(this);
        textFK.addActionListener(this);
        textFC.addActionListener(this);
        //end add listners

        //Top panel init:
        GridLayout gl = new GridLayout(4,3,2,2);
        TextFieldPanel.setLayout(gl);
        TextFieldPanel.add(new Label("Hmotnosť m (kg)"));
        TextFieldPanel.add(new Label("Dĺžka l (m)"));
        TextFieldPanel.add(new Label(new String("Odchýlka α")+"_0 (deg)"));
        TextFieldPanel.add(textFMass);
        TextFieldPanel.add(textFLength);
        TextFieldPanel.add(textFalpha0);
        TextFieldPanel.add(new Label("Tuhosť k (N/m)"));
        TextFieldPanel.add(new Label("Poloha pružiny C (m)"));
        TextFieldPanel.add(new Label(new String("Odchýlka β")+"_0 (deg)"));
        TextFieldPanel.add(textFK);
        TextFieldPanel.add(textFC);
        TextFieldPanel.add(textFbeta0);

        PlayPauseButton = new Button(Splay);
        ResetButton = new Button(Sreset);
        PlayPauseButton.addActionListener(this);
        ResetButton.addActionListener(this);


        TopPanel.setBackground(Color.white);
        TopPanel.add(PlayPauseButton);
        TopPanel.add(ResetButton);
        //end Top panel
        //left panel
        LeftPanel.setBackground(Color.white);
        LeftPanel.setLayout(new BorderLayout(1,1));
        LeftPanel.add(TextFieldPanel,"North");
        // The oscilloscope and canvas belong to PhysCalcs, so PhysCalcs must be created before
        // these panels are filled.
        LeftPanel.add(PhysCalcs.Oscilloscope,"South");
        //end left panel
        //right panel
        RightPanel.setBackground(Color.white);
        RightPanel.setLayout(new BorderLayout());
        RightPanel.add(PhysCalcs.PhysCanvas,"Center");
        RightPanel.add(TopPanel,"North");
        //end right panel

        this.add(LeftPanel,"West");
        this.add(RightPanel,"Center");

        setFont(new Font("Arial",Font.BOLD,12));

    }//end init

    public void start(){
        // The angles are stored in radians and shown in degrees. All six fields use the same
        // Double2String argument, 3.
        textFMass.setText(TVector3D.Double2String(PhysCalcs.MASS, 3));
        textFLength.setText(TVector3D.Double2String(PhysCalcs.HEIGHTPENDUL, 3));
        textFalpha0.setText(TVector3D.Double2String(PhysCalcs.ALPHA0 * 180 / Math.PI, 3));
        textFbeta0.setText(TVector3D.Double2String(PhysCalcs.BETA0 * 180 / Math.PI, 3));
        textFK.setText(TVector3D.Double2String(PhysCalcs.K, 3));
        textFC.setText(TVector3D.Double2String(PhysCalcs.C, 3));

        // The model's graphics are set up only after the fields show its current values.
        PhysCalcs.initGraphics();
    }//end start

    public void actionPerformed(ActionEvent t)
    {
        // Every text field does the same work, re-reading all six fields, so pressing Enter in any
        // one applies edits made in the others too.
        if(t.getSource() == textFMass)
        {
            readTextBoxes();
        }
        else if(t.getSource() == textFLength)
        {
            readTextBoxes();
        }
        else if(t.getSource() == textFalpha0)
        {
            readTextBoxes();
        }
        else if(t.getSource() == textFbeta0)
        {
            readTextBoxes();
        }
        else if(t.getSource() == textFK)
        {
            readTextBoxes();
        }
        else if(t.getSource() == textFC)
        {
            readTextBoxes();
        }
        else if(t.getSource() == PlayPauseButton)
        {
            readTextBoxes();
            // A null timerThread makes this press a first start, so the model and timer are both
            // started. Otherwise both are toggled together, which keeps the animation and the
            // model in the same running state.
            if(timer.timerThread == null){
                PhysCalcs.start();
                timer.start();
            }else{
                timer.switchActive();
                PhysCalcs.switchActive();
            }
        }
        else if(t.getSource() == ResetButton)
        {
            // A forced read applies the settings and rewrites the fields even when nothing was
            // edited.
            readTextBoxes(true);
            timer.stop();
            PhysCalcs.stop();
        }
    }//end actionPerformed

    public void readTextBoxes(){
       readTextBoxes(false);
    }

    /**
     * Reads every field, and any value that differs from the stored one marks a reset.
     * Out-of-range values are not stored, but they still mark a reset. The field is then rewritten
     * with the stored value, so rejected input reverts on screen. Non-numeric text reads as NaN,
     * which differs from every stored value and fits no range, so it is rejected the same way.
     */
    public void readTextBoxes(boolean forcereset){
        boolean reset = false;
        double temp = read(textFMass);
        // A mass is accepted if 0 < m <= 1000. For example, typing 2000 marks a reset but keeps
        // the old mass, and the field then shows the old mass again.
        if (temp != PhysCalcs.MASS) {
            reset = true;
            if ((temp <= 1000) & (temp > 0)) PhysCalcs.MASS = temp;
        }
        temp = read(textFLength);
        if (temp != PhysCalcs.HEIGHTPENDUL) {
            reset = true;
            if ((temp <= 2) & (temp > 0)) {
                PhysCalcs.HEIGHTPENDUL = temp;
                // When the pendulum gets shorter than the spring position, the spring moves to
                // mid-length. For example, shortening from 2 to 1 with C = 1.5 gives C = 0.5. The
                // C field below still reads 1.5, which now exceeds the length, so that value is
                // rejected and C stays 0.5.
                if(PhysCalcs.C > temp)PhysCalcs.C = 0.5 * temp;
            }
        }
        temp = read(textFalpha0);
        // The typed degrees are converted before comparing, because ALPHA0 holds radians.
        if (temp * Math.PI / 180 !=  PhysCalcs.ALPHA0) {
            reset = true;
            // The angle must lie strictly between -90 and 90 degrees, and only such values are
            // stored.
            if ((temp < 90) & (temp > -90)) {
                PhysCalcs.ALPHA0 = (temp * Math.PI / 180);
            }
        }
        temp = read(textFbeta0);
        if (temp * Math.PI / 180 != PhysCalcs.BETA0) {
            reset = true;
            if ((temp < 90) & (temp > -90)) {
                PhysCalcs.BETA0 = (temp * Math.PI / 180);
            }
        }
        temp = read(textFK);
        if (temp != PhysCalcs.K) {
            reset = true;
            // Unlike mass and length, a stiffness of 0 is accepted.
            if ((temp <= 1000) & (temp >= 0)) PhysCalcs.K = temp;
        }
        temp = read(textFC);
        if (temp != PhysCalcs.C) {
            reset = true;
            // This check uses HEIGHTPENDUL after any change made above, so length must be read
            // before C.
            if ((temp <= PhysCalcs.HEIGHTPENDUL) & (temp > 0)) PhysCalcs.C = temp;
        }

        if(reset | forcereset){
            // The model takes the new values first. Then all six fields are rewritten from the
            // model, which reverts rejected input.
            PhysCalcs.activateChanges();
            textFalpha0.setText(TVector3D.Double2String(PhysCalcs.ALPHA0 * 180 / Math.PI, 3));
            textFbeta0.setText(TVector3D.Double2String(PhysCalcs.BETA0 * 180 / Math.PI, 3));
            textFLength.setText(TVector3D.Double2String(PhysCalcs.HEIGHTPENDUL, 3));
            textFMass.setText(TVector3D.Double2String(PhysCalcs.MASS, 3));
            textFC.setText(TVector3D.Double2String(PhysCalcs.C, 3));
            textFK.setText(TVector3D.Double2String(PhysCalcs.K, 3));
        }
    }//end readTextBoxes

    private double read(TextField field) {
        try {
            // Text that Double cannot parse ends up as NaN instead of an exception.
            return new Double(field.getText()).doubleValue();
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * The model is not stepped here. Each tick only redraws the pendulum canvas and the
     * oscilloscope.
     */
    public void tick(){
        PhysCalcs.PhysCanvas.redraw();
        PhysCalcs.Oscilloscope.redraw();
    }//end tick
}//end class DoublePendul
