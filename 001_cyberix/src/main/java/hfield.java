/*
 * Applet that lays out a cFieldCanvas together with the controls that drive it: charge,
 * electric-field and magnetic-field radio groups, option checkboxes, a velocity slider at the
 * bottom and a vertical field-size scrollbar on the right. The constructor only creates
 * components. init arranges them, brings the canvas in line with the initial control states,
 * registers this object as listener and loads the images. Each listener call re-reads every
 * relevant control and pushes all values into the canvas setters, which ignore unchanged ones.
 * start and stop turn on and off the canvas thread whose repaints make changes visible.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class hfield
	extends Applet
	implements ItemListener, AdjustmentListener
{
	/**
	 * The drawing surface; every control value ends up in one of its setters.
	 */
	private cFieldCanvas		FieldCanvas;
	private cVelocityDisplay	VelocityDisplay;
	private cChargeDisplay		ChargeDisplay;
	private cBFieldDisplay		BFieldDisplay;
	private cEFieldDisplay		EFieldDisplay;
	private cOptionDisplay		OptionDisplay;

	private Panel				VelocityPanel;
	private Panel				SwitchPanel;
	private Panel				SwitchChargePanel;
	private Panel				SwitchEFieldPanel;
	private Panel				SwitchBFieldPanel;
	private Panel				SwitchOptionPanel;
	private Panel				SettingPanel;
	
	private Scrollbar			VelocityScroll;
	private Scrollbar			BFieldScroll;

	private CheckboxGroup		ChargeCheckbox;
	private Checkbox			ChargeCheckbox1;
	private Checkbox			ChargeCheckbox2;
	private Checkbox			ChargeCheckbox3;

	private CheckboxGroup		EFieldCheckbox;
	private Checkbox			EFieldCheckbox1;
	private Checkbox			EFieldCheckbox2;
	private Checkbox			EFieldCheckbox3;

	private CheckboxGroup		BFieldCheckbox;
	private Checkbox			BFieldCheckbox1;
	private Checkbox			BFieldCheckbox2;
	private Checkbox			BFieldCheckbox3;
	private Checkbox			BFieldCheckbox4;

	private Checkbox			BackgroundCheckbox;
	private Checkbox			ShowParticleCheckbox;

	/**
	 * Creates the components and sets their initial selections; nothing is laid out or wired until
	 * init.
	 */
	public hfield ()
	{
		FieldCanvas			= new cFieldCanvas ();

		VelocityDisplay		= new cVelocityDisplay( 0.F );
		VelocityPanel		= new Panel ();
		// With a visible amount of 1 and a maximum of 255, the reachable values are 0 to 254, so
		// velocity never reaches 1.
		VelocityScroll		= new Scrollbar( Scrollbar.HORIZONTAL, 0, 1, 0, 255 );

		ChargeDisplay		= new cChargeDisplay ();
		ChargeCheckbox		= new CheckboxGroup ();
		ChargeCheckbox1		= new Checkbox( "electron", ChargeCheckbox, false );
		ChargeCheckbox2		= new Checkbox( "neutron", ChargeCheckbox, false );
		ChargeCheckbox3		= new Checkbox( "proton", ChargeCheckbox, true );

		EFieldDisplay		= new cEFieldDisplay ();
		EFieldCheckbox		= new CheckboxGroup ();
		EFieldCheckbox1		= new Checkbox( "as lines",EFieldCheckbox,false );
		EFieldCheckbox2		= new Checkbox( "as vectors",EFieldCheckbox,true );
		EFieldCheckbox3		= new Checkbox( "don't show",EFieldCheckbox,false );

		BFieldDisplay		= new cBFieldDisplay ();
		BFieldCheckbox		= new CheckboxGroup ();
		BFieldCheckbox1		= new Checkbox( "as lines",BFieldCheckbox,false );
		BFieldCheckbox2		= new Checkbox( "as circles",BFieldCheckbox,true );
		BFieldCheckbox3		= new Checkbox( "as cloud",BFieldCheckbox,false );
		BFieldCheckbox4		= new Checkbox( "don't show",BFieldCheckbox,false );
		// The starting value 160 matches the SetBFieldSize(160) call in init.
		BFieldScroll		= new Scrollbar( Scrollbar.VERTICAL, 160, 1, 0, 255 );
		
		OptionDisplay		= new cOptionDisplay ();
		BackgroundCheckbox	= new Checkbox ( "Show Landscape", true );
		ShowParticleCheckbox= new Checkbox ( "Show Particle", true );

		SwitchPanel			= new Panel ();
		SwitchChargePanel	= new Panel ();
		SwitchEFieldPanel	= new Panel ();
		SwitchBFieldPanel	= new Panel ();
		SwitchOptionPanel	= new Panel ();
		SettingPanel		= new Panel ();
	}

	public void init()
	{
		// No listener event fires for initial states, so the canvas is set by hand to match the
		// preselected "as circles" box and the scrollbar value 160.
		FieldCanvas.SetBFieldSize( 160 );
		FieldCanvas.SetBFieldType( 1 );

		setLayout( new BorderLayout() );

		VelocityPanel.setLayout( new BorderLayout() );

		SwitchPanel.setLayout( new FlowLayout() );

		// Five rows per column; the charge and electric columns fill four rows and the magnetic
		// column all five.
		SwitchChargePanel.setLayout( new GridLayout( 5, 1 ) );
		
		SwitchEFieldPanel.setLayout( new GridLayout( 5, 1 ) );
		SwitchBFieldPanel.setLayout( new GridLayout( 5, 1 ) );
		SwitchOptionPanel.setLayout( new GridLayout( 5, 1 ) );

		SettingPanel.setLayout( new BorderLayout() );

		VelocityPanel.add( VelocityScroll, "Center" );
		VelocityPanel.add( VelocityDisplay, "West" );

		SwitchChargePanel.add( ChargeDisplay );
		SwitchChargePanel.add( ChargeCheckbox1 );
		SwitchChargePanel.add( ChargeCheckbox2 );
		SwitchChargePanel.add( ChargeCheckbox3 );

		SwitchEFieldPanel.add( EFieldDisplay );
		SwitchEFieldPanel.add( EFieldCheckbox1 );
		SwitchEFieldPanel.add( EFieldCheckbox2 );
		SwitchEFieldPanel.add( EFieldCheckbox3 );

		SwitchBFieldPanel.add( BFieldDisplay );
		SwitchBFieldPanel.add( BFieldCheckbox1 );
		SwitchBFieldPanel.add( BFieldCheckbox2 );
		SwitchBFieldPanel.add( BFieldCheckbox3 );
		SwitchBFieldPanel.add( BFieldCheckbox4 );

		SwitchOptionPanel.add( OptionDisplay );
		SwitchOptionPanel.add( BackgroundCheckbox );
		SwitchOptionPanel.add( ShowParticleCheckbox );
		
		SwitchPanel.add( SwitchChargePanel );
		SwitchPanel.add( SwitchBFieldPanel );
		SwitchPanel.add( SwitchEFieldPanel );
		SwitchPanel.add( SwitchOptionPanel );
				
		SettingPanel.add( VelocityPanel, "South" );
		SettingPanel.add( SwitchPanel, "Center" );
				
		// Canvas in the centre, controls below and the field-size scrollbar on the right.
		add( FieldCanvas, "Center" );
		add( SettingPanel, "South" );
		add( BFieldScroll, "East" );
		
		// This applet handles every control event; see the two listener methods below.
		VelocityScroll.addAdjustmentListener( this );
		BFieldScroll.addAdjustmentListener( this );
		ChargeCheckbox1.addItemListener( this );
		ChargeCheckbox2.addItemListener( this );
		ChargeCheckbox3.addItemListener( this );
		EFieldCheckbox1.addItemListener( this );
		EFieldCheckbox2.addItemListener( this );
		EFieldCheckbox3.addItemListener( this );
		BFieldCheckbox1.addItemListener( this );
		BFieldCheckbox2.addItemListener( this );
		BFieldCheckbox3.addItemListener( this );
		BFieldCheckbox4.addItemListener( this );
		BackgroundCheckbox.addItemListener( this );
		ShowParticleCheckbox.addItemListener( this );

		// Images are resolved against the page location; getImage returns at once and loading
		// finishes later, and the canvas's regular repaints draw them once they arrive.
		FieldCanvas.ProtonImage		= getImage( getDocumentBase(), "protonparticle.gif" );
		FieldCanvas.NeutronImage	= getImage( getDocumentBase(), "neutronparticle.gif" );
		FieldCanvas.ElectronImage	= getImage( getDocumentBase(), "electronparticle.gif" );
		FieldCanvas.ForestImage		= getImage( getDocumentBase(), "les.gif" );

	}

	public void start ()
	{
		FieldCanvas.start ();
	}

	/**
	 * Runs the canvas scroll loop on the calling thread; it returns at once unless start() has set
	 * the canvas thread.
	 */
	public void run ()
	{
		FieldCanvas.run ();
	}

	public void update (Graphics g)
	{
		paint( g );
	}

	/**
	 * Draws the canvas's offscreen image at the applet's own origin.
	 */
	public void paint (Graphics g)
	{
		FieldCanvas.paint( g );
	}

	public void stop ()
	{
		FieldCanvas.stop ();
	}

	/**
	 * The event is ignored; the checkbox states are read instead, so repeated setter calls with
	 * unchanged values do nothing.
	 */
	public void itemStateChanged( ItemEvent e )
	{
		if ( ChargeCheckbox1.getState() )
		{
			FieldCanvas.SetParticleCharge( -1 );
		}
		if ( ChargeCheckbox2.getState() )
		{
			FieldCanvas.SetParticleCharge( 0 );
		}
		if ( ChargeCheckbox3.getState() )
		{
			FieldCanvas.SetParticleCharge( 1 );
		}
		if ( EFieldCheckbox1.getState() )
		{
			FieldCanvas.SetEFieldType( 0 );
		}
		if ( EFieldCheckbox2.getState() )
		{
			FieldCanvas.SetEFieldType( 1 );
		}
		if ( EFieldCheckbox3.getState() )
		{
			FieldCanvas.SetEFieldType( -1 );
		}
		if ( BFieldCheckbox1.getState() )
		{
			FieldCanvas.SetBFieldType( 0 );
		}
		if ( BFieldCheckbox2.getState() )
		{
			FieldCanvas.SetBFieldType( 1 );
		}
		if ( BFieldCheckbox3.getState() )
		{
			FieldCanvas.SetBFieldType( 2 );
		}
		if ( BFieldCheckbox4.getState() )
		{
			FieldCanvas.SetBFieldType( -1 );
		}
		// The pair of opposite tests maps checked to 1 and unchecked to 0; the same applies to the
		// particle box below.
		if ( BackgroundCheckbox.getState() )
		{
			FieldCanvas.SetForestShow( 1 );
		}
		if ( BackgroundCheckbox.getState() == false )
		{
			FieldCanvas.SetForestShow( 0 );
		}
		if ( ShowParticleCheckbox.getState() )
		{
			FieldCanvas.SetParticleShow( 1 );
		}
		if ( ShowParticleCheckbox.getState() == false )
		{
			FieldCanvas.SetParticleShow( 0 );
		}

		return;
	}
	/**
	 * Both scrollbars are read on any adjustment, whichever one moved.
	 */
	public void adjustmentValueChanged ( AdjustmentEvent e )
	{
		int		v,w;

		v=VelocityScroll.getValue();
		w=BFieldScroll.getValue();
		// Example: slider value 128 gives v ≈ 0.502, shown as "0.50", and a landscape step of 20
		// pixels.
		VelocityDisplay.SetValue( (float) v / 255.F );
		FieldCanvas.SetParticleVelocity( (float) v / 255.F );
		// Passed raw; the canvas maps it inversely to the field size.
		FieldCanvas.SetBFieldSize( w );
	  
		return;
	}
	
	/**
	 * Standalone entry point; Beans.instantiate gives the applet the stub and context that
	 * getImage and getDocumentBase need, and calls init.
	 */
	public static void main (String args[]) throws Exception
	{
		hfield lhfield = (hfield) java.beans.Beans.instantiate( hfield.class.getClassLoader(), "hfield" );
	
		Frame f = new Frame( "Heavisides field" );
		f.add( lhfield, "Center" );
		// 540 pixels tall leaves room below the 450-pixel canvas for the controls.
		f.setSize( 450, 540 );
		f.setVisible( true );

		// Starts the canvas scroll thread, which drives every repaint.
		lhfield.start ();
	}

} // class hfield
