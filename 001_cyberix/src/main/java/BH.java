/*
 * Shows how a black hole evolves for a chosen starting mass. An Engine computes time, mass,
 * radius, temperature and intensity, a Graph plots four of these as BHLines, and labels, an AHole
 * and a ColMap show the values at a movable time pointer. The Engine is one shared object whose
 * time is moved by every setTime call, whether from a curve's getFx or from showValues, so its
 * fields are read only right after the setTime meant for them. A background thread animates the
 * pointer from 0 to the end time, posting each move to the AWT event thread.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class BH extends Applet
    implements ActionListener, ItemListener, Runnable {

    Engine  e;

    Panel    wall, sett, bottom, data;
    Graph  g;
    TextField tfMs;
    Choice   chMassUnit;
    Button   btnSetM;
    Choice   chWhat;
    Button   btnAnim;
    Label    lbt, lbM, lbR, lbT, lbI;
    /**
     * Divisors that convert engine values into the units chosen in chtU, chMU and chRU. Each one
     * is an entry of the matching Settings table.
     */
    double   ccT, ccM, ccR;
    Choice   chtU, chMU, chRU;

    AHole hole;
    ColMap colormap;
    Thread   animTh;
    /**
     * Animation position, end and per-frame step in graph x units, all written by run.
     */
    double   animCurX, animMaxX, animXStep;
    /**
     * Sleep between frames in milliseconds, reloaded from Settings.animDelay at the start of each
     * run.
     */
    int	      animDelay=50;
    GraphLine lRad, lTemp, lMass, lInt;

    public BH()
    {
        super();
        e = new Engine();
    }

    /**
     * Copies applet parameters into the static Settings fields, each one only when it is present,
     * so absent parameters keep their Settings defaults. Must run before initControls, which
     * builds labels, choices and colors from Settings.
     */
    public void fetchParams()
    {
        String s;
        ParamHelper prh=new ParamHelper(this);
        int i;
        boolean paramsOk=true;

        i=1;

        // testStr becomes testStr1, then one "0" per fractional digit, then testStr2. With Digits
        // 3, for example, "000" goes in the middle.
        s=new String( Settings.testStr1 );

        // If this first lookup throws NullPointerException, paramsOk stays false. Every later
        // parameter is then skipped and the Settings defaults are kept, though the digit string is
        // still built.
        try { prh.setParamName( "Digits" ); }
        catch( NullPointerException ne )
        {
            System.out.println(
                "Cannot fetch parameters: "+ne.toString() );

            paramsOk=false;
        }

        if( paramsOk && prh.hasValue() )
            Settings.fdigs=prh.asIntBounds( Settings.fdigs, 1, Integer.MAX_VALUE );

        for( i=1; i<=Settings.fdigs; i++ )
            s=s+"0";

        Settings.testStr=s+Settings.testStr2;

        if( paramsOk )
        {
            prh.setParamName( "str-Kg" );
            if( prh.hasValue() ) Settings.strKg=prh.asString();

            prh.setParamName( "str-Ms" );
            if( prh.hasValue() ) Settings.strMs=prh.asString();

            prh.setParamName( "str-Me" );
            if( prh.hasValue() ) Settings.strMe=prh.asString();

            prh.setParamName( "str-S" );
            if( prh.hasValue() ) Settings.strS=prh.asString();

            prh.setParamName( "str-Years" );
            if( prh.hasValue() ) Settings.strYears=prh.asString();

            prh.setParamName( "str-M" );
            if( prh.hasValue() ) Settings.strM=prh.asString();

            prh.setParamName( "str-Km" );
            if( prh.hasValue() ) Settings.strKm=prh.asString();

            prh.setParamName( "str-Mm" );
            if( prh.hasValue() ) Settings.strMm=prh.asString();

            prh.setParamName( "str-SetCmd" );
            if( prh.hasValue() ) Settings.strSet=prh.asString();

            prh.setParamName( "str-AnimCmd" );
            if( prh.hasValue() ) Settings.strAnimate=prh.asString();

            prh.setParamName( "str-StopCmd" );
            if( prh.hasValue() ) Settings.strStop=prh.asString();

            prh.setParamName( "str-InitMass" );
            if( prh.hasValue() ) Settings.striMass=prh.asString();

            prh.setParamName( "str-TimePos" );
            if( prh.hasValue() ) Settings.strtPos=prh.asString();

            prh.setParamName( "Font-Name" );
            if( prh.hasValue() ) Settings.Font=prh.asString();

            prh.setParamName( "Font-Size" );
            if( prh.hasValue() )
                Settings.FontSize=prh.asIntBounds( Settings.FontSize, 3, Integer.MAX_VALUE );

            prh.setParamName( "Labels-X" );
            if( prh.hasValue() )
                Settings.labelsX=prh.asIntBounds( Settings.labelsX, 2, Integer.MAX_VALUE );

            prh.setParamName( "Labels-Y" );
            if( prh.hasValue() )
                Settings.labelsY=prh.asIntBounds( Settings.labelsY, 2, Integer.MAX_VALUE );

            prh.setParamName( "Labels-Length" );
            if( prh.hasValue() )
                Settings.labelLen=prh.asIntBounds( Settings.labelLen, 0, Integer.MAX_VALUE );
    
            prh.setParamName( "Hole-Size" );
            if( prh.hasValue() )
                Settings.holeSize=prh.asIntBounds( Settings.holeSize, 1, Integer.MAX_VALUE );
    
            prh.setParamName( "ColorMap-Width" );
            if( prh.hasValue() )
                Settings.mapWidth=prh.asIntBounds( Settings.mapWidth, 1, Integer.MAX_VALUE );
    
            prh.setParamName( "Corr-Time" );
            if( prh.hasValue() )
                Settings.timeCorr=prh.asDoubleBounds( Settings.timeCorr, 0.8, 0.999999999999 );
    
            prh.setParamName( "Corr-Time2" );
            if( prh.hasValue() )
                Settings.timeCorr2=prh.asDoubleBounds( Settings.timeCorr2, 0.7, 1.0 );
    
            prh.setParamName( "Corr-Intensity" );
            if( prh.hasValue() )
                Settings.intCorr=prh.asDoubleBounds( Settings.intCorr, 1.1, 100000.0 );
    
            prh.setParamName( "Color-Axis" );
            if( prh.hasValue() )
                Settings.axisCol=prh.asColor( Settings.axisCol );
    
            prh.setParamName( "Color-Mass" );
            if( prh.hasValue() )
                Settings.colMass=prh.asColor( Settings.colMass );
    
            prh.setParamName( "Color-Radius" );
            if( prh.hasValue() )
                Settings.colRad=prh.asColor( Settings.colRad );

            prh.setParamName( "Color-Temperature" );
            if( prh.hasValue() )
                Settings.colTemp=prh.asColor( Settings.colTemp );

            prh.setParamName( "Color-Intensity" );
            if( prh.hasValue() )
                Settings.colInt=prh.asColor( Settings.colInt );

            prh.setParamName( "Anim-Delay" );
            if( prh.hasValue() )
                Settings.animDelay=prh.asIntBounds( Settings.animDelay, 1, 1000 );

            // Read after Anim-Delay because its lower bound is the delay just set. This keeps
            // Settings.animLength/animDelay in run at 1 or more.
            prh.setParamName( "Anim-Length" );
            if( prh.hasValue() )
                Settings.animLength=prh.asIntBounds( Settings.animLength, Settings.animDelay,
                    Integer.MAX_VALUE );
        }
    }

    /**
     * Standard Applet hook listing each parameter as name, accepted range and description. It only
     * documents the parameters; fetchParams does not read it.
     */
    public String[][] getParameterInfo()
    {
        String[][] o = {
            { "Digits", "1-18", "digits in fractional part of numbers" },
            { "str-Kg", "string", "'Kilograms' measurement unit name" },
            { "str-Ms", "string", "Mass of Sun" },
            { "str-Me", "string", "Mass of Earth" },
            { "str-S", "string", "seconds" },
            { "str-Years", "string", "years" },
            { "str-M", "string", "meter" },
            { "str-Km", "string", "kilometer" },
            { "str-Mm", "string", "milimeter" },
            { "str-SetCmd", "string", "'Set' string" },
            { "str-AnimCmd", "string", "'Animate' string" },
            { "str-StopCmd", "string", "'Stop' string" },
            { "str-InitMass", "string", "'initial mass' string" },
            { "str-TimePos", "string", "'time position' string" },
            { "Font-Name", "font face name", "font face used to render texts" },
            { "Font-Size", "3 - MaxInt", "font size in pixels" },

            { "Labels-X", "2 - MaxInt", "count of value ticks on X-axis" },
            { "Labels-Y", "2 - MaxInt", "count of value ticks on Y-axis" },
            { "Labels-Length", "0 - MaxInt", "length of value ticks in pixels" },
            { "Hole-Size", "1 - MaxInt", "hole image dimensions (square) in pixels" },
            { "ColorMap-Width", "1 - MaxInt", "color ramp width in pixels" },

            { "Corr-Time", "0.8 - 0.999999999", "used to shorten time when counting peek value of Temperature" },
            { "Corr-Time2", "0.7 - 1.0", "used to shorten time when counting peek value of Temperature for color ramp" },
            { "Corr-Intensity", "1.1 - 1.0e5", "peek value of Intensity=Intensity(0)*'Corr-Intensity'" },

            { "Anim-Delay", "1-1000", "delay between frames" },
            { "Anim-Length", "'Anim-Delay'-MaxInt", "requested animation length in seconds" },

            { "Color-Axis", "HTML-hexa-color", "color used to paint axises" },
            { "Color-Mass", "HTML-hexa-color", "color used to paint Mass line" },
            { "Color-Radius", "HTML-hexa-color", "color used to paint Radius line" },
            { "Color-Temperature", "HTML-hexa-color", "color used to paint Temperature line" },
            { "Color-Intensity", "HTML-hexa-color", "color used to paint Intensity line" }
        };

        return o;
    }

    /**
     * Order matters: parameters come before controls, and controls come before changeMass, which
     * uses the animation button, graph lines, hole and color ramp. 2E30 equals C.Ms, so the start
     * mass is one Sun mass.
     */
    public void init()
    {
        fetchParams();
        
        initControls();
        changeMass( 2E30 );
        System.out.println("BHVap Initialized!");
        System.out.println(Settings.VersionInfo);

        System.out.println(
            "Error-less MATH: ((1.0e-5)/5.0)*3="+Double.toString( ((1.0e-5)/5.0)*3 )+
                " insted of 6.0e-6 :-((("+
                "."
                );
    }

    public void start()
    {
        System.out.println("BHVap Started!");
    }

    public void stop()
    {
          System.out.println("BHVap Stopped!");
      
    }

    public String getAppletInfo()
    {
        return  Settings.VersionInfo;
    }

    /**
     * Body of the animation thread. Every animDelay milliseconds it moves the pointer by animXStep
     * from time 0 toward e.Tt. The frame count is the integer quotient
     * Settings.animLength/animDelay; with 5000 and 50 that is 100 frames, so each step is Tt/100.
     */
    public void run()
    {
        animCurX=0;
        animMaxX=e.Tt;

        animDelay=Settings.animDelay;
        animXStep=(animMaxX-animCurX)/( Settings.animLength/animDelay );

        // The loop ends when animStop clears animTh, when a newer animStart replaces it, or when
        // the position passes the end.
        while(
            animTh == Thread.currentThread() && //Scanea si hubo una inicialización del thread .
            animCurX<=animMaxX )
        {
            // An interrupt only cuts the sleep short, and the loop carries on.
            try { Thread.sleep( animDelay ); }
            catch( InterruptedException ie ) {/*ok*/ }

            // The engine is shared with the graph's paint and the controls, so the pointer is
            // moved on the event thread.
            try { EventQueue.invokeAndWait( () -> setPtrLine( animCurX ) ); }
            catch( Exception ex ) { System.out.println( ex ); }
            animCurX+=animXStep;
        }

        // The final jump to the end happens only if the animation was not stopped early; a
        // thread stopped and replaced by a new one leaves the new one running.
        if( animTh == Thread.currentThread() )
        {
            try { EventQueue.invokeAndWait( () -> setPtrLine( animMaxX ) ); }
            catch( Exception ex ) { System.out.println( ex ); }
            // Clears animTh and resets the button label, so a new animation can be started.
            animStop();
        }
    }

    /**
     * Allows at most one animation thread: a start while animTh is set does nothing. The button
     * switches to the stop label, so the same button later ends the run.
     */
    public void animStart()
    {	
        if( animTh != null )
            return;

        animTh=new Thread( this );
        btnAnim.setLabel( Settings.strStop );
        animTh.start();
        
        
        
        
    }

    /**
     * Neither interrupts nor joins the thread. Clearing animTh makes run leave its loop at its
     * next check and skip the final jump to the end. With no animation running it only resets the
     * label.
     */
    public void animStop()
    {	
        
            
            animTh=null;
        btnAnim.setLabel( Settings.strAnimate  );
        
    }

    /**
     * Control events
     */
    public void actionPerformed( ActionEvent ev )
    {
        Object o;

        o=ev.getSource();

        if( o==btnSetM )
        {
            // A NumberFormatException from parsing the text field is only printed, so mass and
            // pointer stay unchanged.
            try {

                // chWhat decides what the text field sets: index 0 sets a new start mass, index 1
                // sets the pointer time.
                switch( chWhat.getSelectedIndex() )
                {
                    case 0:
                    {
                        double m=1;
                        // Unit factor in kg, taken from chMassUnit in the order its items were
                        // added: kilograms, Sun masses, Earth masses. For example, "3" with Sun
                        // masses gives 3*2.0e30 = 6.0e30 kg.
                        switch( chMassUnit.getSelectedIndex() ) {
                            case 0: m=1; break;
                            case 1: m=C.Ms; break;
                            case 2: m=C.Me; break;
                        }
                        changeMass( m*(new Double( tfMs.getText() )).doubleValue()
                        );
                    }
                    break;

                    case 1:
                        // The typed number is used directly as a graph x value; the time unit
                        // chosen in chtU is not applied here.
                        setPtrLine(
                            (new Double( tfMs.getText() )).doubleValue() );
                    break;
                }

            }
            catch( NumberFormatException nfe )
                { System.out.println( nfe );
            }
        }

        if( o==btnAnim )
        {
                // The same button toggles: a non-null animTh means an animation is running.
                if( animTh != null )
                {
                    animStop();
                }
                else  
                {
                    animStart();
                }
        }
    }

    /**
     * Selection change events
     */
    public void itemStateChanged( ItemEvent ev )
    {
        Object o;
        Choice ch;

        o=ev.getSource();
        // The cast holds because every item listener registered here is on a Choice (chWhat and
        // the three unit choices). A chWhat change matches none of the branches below and only
        // refreshes the readouts.
        ch=(Choice)o;

        if( o==chtU )
        {
            // The unit tables are indexed by item position, so each Choice's items must stay in
            // the same order as Settings.ccTime, ccMass and ccRadius.
            ccT=Settings.ccTime[ ch.getSelectedIndex() ];
        }

        if( o==chMU )
        {
            ccM=Settings.ccMass[ ch.getSelectedIndex() ];
        }

        if( o==chRU )
        {
            ccR=Settings.ccRadius[ ch.getSelectedIndex() ];
        }

        // Recomputes the readouts at the current pointer, so a new unit shows at once.
        showValues(g.ptrLn);
    }

    /**
     * Moves pointer line and updates values readouts
     */
    public void setPtrLine(double x)
    {
        g.setPtrLn(x);
        showValues(x);
    }

    public void setPtrLine(int x)
    {
        // Converts the pixel x of a mouse click into a graph x value before moving the pointer.
        setPtrLine(g.getXcoordXvalue(x));
    }

    public void showValues(double time)
    {
        // Moves the shared engine to this time. Every field read below depends on it, so this step
        // must come first.
        e.setTime(time);

        // Time, mass and radius are divided by the chosen unit factor. Intensity and temperature
        // are shown raw, matching the fixed W/m^2 and K labels.
        lbt.setText( Settings.dTos( e.Tm/ccT ));
        lbM.setText( Settings.dTos( e.Mc/ccM ));
        lbR.setText( Settings.dTos( e.Rc/ccR ));
        lbI.setText( Settings.dTos( e.Ic      ));
        lbT.setText( Settings.dTos( e.Tc      ));

        // The hole's color comes from the temperature through the color ramp. Its inner disc is
        // the current mass relative to the mass given to setOrigM.
        hole.setColor(ColMap.colorIndexToColor(colormap.getColorIndex(e.Tc)));
        hole.setCurM(e.Mc);

    }

    /**
     * Changes mass of Black Hole
     */
    public void changeMass(double mass)
    {
        // Stops any running animation first, because run computed its end point and step from the
        // old Tt.
        animStop();

        e.setMass( mass );

        // The graph's x range ends at the engine's Tt for the new mass.
        g.xMax=e.Tt;

        // Samples temperature at time 0 and at Ttcorr to set the color ramp range. This leaves the
        // engine at Ttcorr until showValues moves it again.
        e.setTime(0);
        double Tz=e.Tc;
        e.setTime(e.Ttcorr);
        double Ta=e.Tc;

        colormap.setTempRange(Tz, Ta);

        // Sets the hole's reference mass; later setCurM calls size the disc relative to it.
        hole.setOrigM(mass);

        // Sets the y ranges. Radius gets 0.1% headroom above its start value, and mass spans 0 to
        // its start value. Temperature runs from its start value to its value at timeCorr times
        // the end time. Intensity runs from its start value to intCorr times that, so intCorr 10
        // gives a tenfold range. Each getFx call moves the shared engine time.
        lRad.yMin=0;
        lRad.yMax=lRad.getFx(g.xMin)*1.001;

        lMass.yMin=0;
        lMass.yMax=lMass.getFx(g.xMin);
        
        lTemp.yMin = lTemp.getFx(g.xMin);
        lTemp.yMax = lTemp.getFx( g.xMax*Settings.timeCorr);

        lInt.yMin = lInt.getFx(g.xMin);
        lInt.yMax  = lInt.getFx(g.xMin)*Settings.intCorr;

            double curt;
        // Keeps the pointer inside the new x range, which a smaller mass can shorten. For example,
        // a pointer at 5e9 with a new xMax of 1e9 moves to 1e9.
        curt=Math.max( g.ptrLn, g.xMin );
        curt=Math.min( curt, g.xMax );
        g.setPtrLn( curt );

        // Notifies the graph first; showValues then puts the engine back at the pointer time and
        // refreshes labels and hole.
        g.dataChanged();
        showValues(g.ptrLn);
        System.out.println("Mass changed to Ms = "+mass+" kg.");
    }

    public Label createLabel( String text, int align, Color fg )
    {
        Label l;

        l=new Label( text, align );
        l.setForeground( fg );

        return l;
    }

    /**
     * Builds the layout: graph in the center, input row at the top, and readouts, hole and color
     * ramp at the bottom. Must run before changeMass, which uses btnAnim, g, the four lines, hole
     * and colormap.
     */
    public void initControls()
    {
        String blank=" ";
        getSize();
        
        setLayout( new BorderLayout() );
        wall=new Panel( new BorderLayout() );

        add( wall, "Center" );

        g=new Graph();
        g.xMin = 0;
        // Takes xMax from the engine before any mass is set; changeMass replaces it.
        g.xMax = e.Tt;

        g.addMouseListener(
            new MouseAdapter() {
                public void mouseClicked( MouseEvent ev )
                {
                    // Only clicks with the left button move the pointer.
                    int mod=ev.getModifiers();
                    if( (mod&ev.BUTTON1_MASK) != 0 )
                        setPtrLine( ev.getX() );
                }
            });


        // All four curves share the one Engine e and the graph's initial x range. Their y ranges
        // are reset in changeMass.
        lRad  =new BHLines(e, BHLines.RAD,  g.xMin, g.xMax);
        lRad.col = Settings.colRad;
        
        (g.lines).addElement(lRad);
        
        
        lMass=new BHLines(e, BHLines.MASS, g.xMin, g.xMax);
        lMass.col = Settings.colMass;
        (g.lines).addElement(lMass);
        
        lTemp=new BHLines(e, BHLines.TEMP, g.xMin, g.xMax);
        lTemp.col=Settings.colTemp;
        (g.lines).addElement(lTemp);
        
        lInt =new BHLines(e, BHLines.INT,  g.xMin, g.xMax);
        lInt.col=Settings.colInt;
        (g.lines).addElement(lInt);
        
       
        
        wall.add( g, "Center" );

        sett=new Panel( new GridLayout( 1,1 ) );
        add(sett,"North");
        tfMs=new TextField( 20 );
        sett.add( tfMs );
        chMassUnit=new Choice();

        chMassUnit.addItem( Settings.strKg );
        chMassUnit.addItem( Settings.strMs );
        chMassUnit.addItem( Settings.strMe );

        sett.add(chMassUnit);
        btnSetM=new Button( Settings.strSet );
        btnSetM.addActionListener(this);
        sett.add( btnSetM );
        chWhat=new Choice();
        chWhat.addItem( Settings.striMass );
        chWhat.addItem( Settings.strtPos );
        chWhat.addItemListener(this);
        sett.add( chWhat );
        btnAnim=new Button( Settings.strAnimate  );
        btnAnim.addActionListener(this);
        sett.add( btnAnim );

        data=new Panel( new GridLayout(6, 3) );
        data.setBackground( Color.white );
        data.add( new Label( "t = ", Label.RIGHT ) );
        data.add( lbt=new Label( blank, Label.CENTER ) );
        data.add( chtU=new Choice() );
        // Each unit factor starts at index 0, matching the first item a new Choice shows as
        // selected.
        ccT=Settings.ccTime[0];
        chtU.addItem( Settings.strS );
        chtU.addItem( Settings.strYears );
        chtU.addItemListener(this);
        data.add( createLabel( "m = ", Label.RIGHT, Settings.colMass ) );
        data.add( lbM=createLabel( blank, Label.CENTER, Settings.colMass ) );
        data.add( chMU=new Choice() );
        chMU.setForeground( Settings.colMass );
        ccM=Settings.ccMass[0];
        chMU.addItem( Settings.strKg );
        chMU.addItem( Settings.strMs );
        chMU.addItem( Settings.strMe );
        chMU.addItemListener(this);
        data.add( createLabel( "R = ", Label.RIGHT, Settings.colRad ) );
        data.add( lbR=createLabel( blank, Label.CENTER, Settings.colRad ) );
        data.add( chRU=new Choice() );
        chRU.setForeground( Settings.colRad );
        ccR=Settings.ccRadius[0];
        chRU.addItem( Settings.strM );
        chRU.addItem( Settings.strKm );
        chRU.addItem( Settings.strMm );
        chRU.addItemListener(this);
        data.add( createLabel( "T = ", Label.RIGHT, Settings.colTemp ) );
        data.add( lbT=createLabel( blank, Label.CENTER, Settings.colTemp ) );
        data.add( createLabel( "K", Label.LEFT, Settings.colTemp ) );
        data.add( createLabel( "I = ", Label.RIGHT, Settings.colInt ) );
        data.add( lbI=createLabel( blank, Label.CENTER, Settings.colInt ) );
        data.add( createLabel( "W/m^2", Label.LEFT, Settings.colInt ) );

        bottom=new Panel( new BorderLayout() );

        hole=new AHole();
        // The initial color range of 0 to 273 is replaced by changeMass with the real temperature
        // range.
        colormap=new ColMap( 0, 273.0 );
        bottom.add( data, "West");
        bottom.add( hole, "Center");
        bottom.add( colormap, "East");
        

        add(bottom,"South");
    }
}
