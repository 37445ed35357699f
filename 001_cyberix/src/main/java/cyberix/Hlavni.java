/*
 * Runs an applet that animates planets circling a centre on one panel, while a second panel plots
 * the currently watched Loop, with a legend and a day/year counter beside them. The constructor
 * builds and lays out the AWT controls. init() then creates the SolarSystem and its planets and
 * keeps Graphics objects for each panel, and start() launches a thread whose run() loop draws
 * every frame. Each frame paints into an offscreen image, moves every planet forward or backward
 * by a number of steps set by the Time scrollbar, and copies the image onto the left panel.
 * Button, checkbox, choice and scrollbar listeners run on the AWT event thread and only change
 * fields that the animation thread reads on its next frame.
 */
package cyberix;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.geom.Point2D;
import java.util.Vector;

import javax.swing.UIManager;

public class Hlavni extends Applet implements Runnable
{
	/**
	 * Kept as fields so init() can colour each planet and run() can move the first one to the
	 * panel centre.
	 */
	Planet Sun;
    Planet Mercury;
    Planet Venus;
    Planet Earth;
    Planet Moon;
    Planet Mars;
    Planet Jupiter;
    Planet Saturn;
    Planet Uran;
    Planet Neptune;
    Planet Pluto;
    SolarSystem ss;
    Vector Loops = null;
	
	/**
	 * Set by the two planet choices through newLoop(). It is null until then, and both paint
	 * methods skip the loop while it is null.
	 */
	Loop CurrentLoop = null; //watched loop

	/**
	 * Left panel size, read in run() when the thread starts. init() works with local copies, so
	 * these fields hold zero until run() has begun, and paintPanel() and paintRPanel() depend on
	 * them.
	 */
	int screenw;
	int screenh;
	
	//staticke
	public static boolean On = true;
	public static boolean Off = false;
	
/**
 * Labels for the direction button, chosen by setHeadingLabel() from TimeHeading.
 */
public static String STR_BACK = "Back", STR_FORW = "Forward";
	
	//~screen refreshments
	private Graphics gr;
	/**
	 * gr draws on the left panel. offgr draws into the offscreen buffer that run() copies onto gr
	 * each frame. legendgr and panelgr draw straight onto their panels with no buffer.
	 */
	private Graphics offgr;
	private Graphics legendgr;
	private Graphics panelgr;
	private Image offscreen, offscreen2;	
				
	/**
	 * When false, the planets stop moving but the loop still repaints. start() sets it true, and
	 * the Start and Stop buttons toggle it.
	 */
	boolean AnimationRun; // animace spustena?							  			
	/**
	 * True steps the planets with stepUp(), false with stepDown(). The direction button flips it.
	 */
	boolean TimeHeading = true;
	
	//Run() for independent animation thread
    Thread animator = null;
	
	//constructor
	public Hlavni()
	{
		// Components are built and laid out here, so they exist before init() reads panel sizes
		// and fills the choices. A failure is only printed.
		try
        {
          jbInit();
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
	}
	
	//event uploading
	public void init()
	{
	  	//get size of the panel
	  	int screenw = PanelLeft.getSize().width;
    	// These locals shadow the fields of the same names, so the fields are left unchanged here.
    	int screenh = PanelLeft.getSize().height;
    	
	  	/*planety - data*/
	  	//create ss planets
	  	ss = new SolarSystem(screenw/2, screenh/2);
		// The first planet is built around a bare point at (0,0) instead of a parent planet. run()
		// later passes it the panel centre through setCenter().
		Point2D.Double sd = new Point2D.Double();
	    ss.addPlanet(Sun = new Planet("Sun",0, 0, 000.00, sd));
	    // Every later planet takes the first one as its parent. The last numeric argument is built
	    // by Polar.convert2fi from three integers.
	    ss.addPlanet(Mercury = new Planet("Mercury", 57.91, 60.09, Polar.convert2fi(7, 00,14), Sun));
	    ss.addPlanet(Venus = new Planet("Venus", 108.21, 34.99, Polar.convert2fi(3, 23,39), Sun));
	    ss.addPlanet(Earth = new Planet("Earth", 149.6, 29.77, Polar.convert2fi(0,0,0), Sun));
	    ss.addPlanet(Mars = new Planet("Mars", 227.9, 24.11, Polar.convert2fi(1,51,0), Sun));
	    ss.addPlanet(Jupiter = new Planet("Jupiter", 778.3, 13.06, Polar.convert2fi(1,18,21), Sun));
	    ss.addPlanet(Saturn = new Planet("Saturn", 1427, 9.64, Polar.convert2fi(2,29,25), Sun));
	    ss.addPlanet(Uran = new Planet("Uran", 2870, 6.8, Polar.convert2fi(1,46,23), Sun));
	    ss.addPlanet(Neptune = new Planet("Neptune", 4497, 5.43, Polar.convert2fi(1,46,28), Sun));
	    ss.addPlanet(Pluto = new Planet("Pluto", 5900, 4.74, Polar.convert2fi(17,8,34), Sun));
     
	    //set Colors
		Sun.setColor(Color.yellow);
        Mercury.setColor(Color.orange);
        Venus.setColor(Color.pink);
        Earth.setColor(Color.blue);
        Mars.setColor(Color.red);
        Jupiter.setColor(Color.pink);
        Saturn.setColor(Color.magenta);
        Uran.setColor(Color.cyan);
        Neptune.setColor(Color.blue);
        Pluto.setColor(Color.green);
        
        //show on ComboBox
        Planet p = (Planet)ss.Planets.get(1);
        // Index 0 is skipped, so choice index i maps to Planets index i+1, the offset newLoop()
        // adds back. For example, picking the third entry (index 2) selects Planets.get(3).
        for (int i=1; i<ss.Planets.size();i++)
        {
            p = (Planet)ss.Planets.get(i);
            choice1.addItem(p.Title);
            choice2.addItem(p.Title);
        }
	    
		gr = PanelLeft.getGraphics();
	
		//"single-offScreen image"
		offscreen = PanelLeft.createImage(screenw, screenh);
		offgr = offscreen.getGraphics();
		
		
		legendgr = panelLegend.getGraphics();
		panelgr = PanelRight.getGraphics();
			
		
	}
	
	/**
	 * Draws one row per planet straight onto the legend panel every frame, without clearing. Row i
	 * has its text baseline at (i+1)*15 and its dot at x=54, raised so the dot's bottom sits 2 px
	 * above the baseline. For i=2 the baseline is y=45.
	 */
	private void paintLegend(Graphics g)
	{
		//better:: use FontMetrics
		int vgap= 15;
		int hgap = 5;
		
		for (int i=0; i<ss.Planets.size(); i++)
			{
				Planet p; 
				// A null slot draws nothing but still keeps its row position, so the later rows do
				// not move up.
				if ( (p=ss.getPlanet(i)) != null )
				{
					g.setColor(p.color);
					g.drawString(p.Title , hgap, (i+1)*vgap);
					g.fillOval(54, (i+1)*vgap-(int)Planet.size-2, (int)Planet.size,(int)Planet.size);
				}
			}
	}
	
	/**
	 * Takes two corners instead of a width and height. From (20,20) to (300,280) it draws a
	 * rectangle 280 wide and 260 high.
	 */
	public static void paintFrame(Graphics g, int x1, int y1, int x2, int y2, Color col)
	{
		g.setColor(col);
		g.drawRect(x1 ,y1, x2-x1, y2-y1);
	}
	
	/**
	 * Draws one frame of the orbit view into the given Graphics, which run() passes as the
	 * offscreen buffer. The crosshair goes through the centre of screenw by screenh, so those
	 * fields must already be set by run().
	 */
	public void paintPanel(Graphics g)
	{
		// cross line
		g.setColor(Color.white);
        g.drawLine(0, screenh/2, screenw , screenh / 2);
        g.drawLine(screenw / 2, 0, screenw / 2, screenh );
        

		// The crosshair is drawn even when there are no planets.
		if (ss.Planets==null)
			return;
	
		for (int i=0; i<ss.Planets.size(); i++)
		{
			// planets
			Planet p;
			if ( (p=ss.getPlanet(i)) != null )
			{
				p.draw(g);
				
				//orbits
				if (checkboxOrbits.getState())
				{
					// Each orbit is a circle of radius sradius about the system centre. The
					// bounding box therefore starts sradius up and to the left of the centre and
					// is twice sradius across.
					g.drawOval((int)(ss.getCenter().x -p.sradius),(int)(ss.getCenter().y-p.sradius), (int)(p.sradius*2), (int)(p.sradius *2));
				}
				
				//titles
				if (checkboxTitles.getState())
				{
					// The title text sits 15 px above the planet's coordinates.
					g.drawString(p.Sign,(int)p.getCoord().x,(int)(p.getCoord().y-15));
				}
			}
			
		}
	
		// lines
		if (!checkboxlines.getState())
			return;
	
		if (CurrentLoop != null)	CurrentLoop.paint(g);
	}

	/**
	 * Draws the loop plot straight onto the right panel every frame without clearing, so its marks
	 * build up until the right Clear button wipes the panel. It uses the left panel's size for its
	 * own extent.
	 */
	public void paintRPanel(Graphics g)
	{		
		Graphics2D g2 = (Graphics2D) g;
		int lem = 20;
		int screenx = screenw;
		int screeny = screenh;
		
		g.setColor(Color.white);
		g.setFont(new Font(PanelRight.getFont().getName(), Font.PLAIN, 10));
		g.drawString("declination", 6, 12);
		// The frame has 20 px margins at the left and top and 40 px at the bottom, leaving room
		// for the axis labels. With a 320 by 320 size it runs from (20,20) to (300,280).
		paintFrame(g, lem , lem , screenx - lem, screeny - 2*lem, Color.white );
		
		g.drawString("azimuth[°]" , screenx - 100 , screeny - 10 );
		g.drawString("0",   lem, screeny - (lem+5));
		// The three azimuth labels mark the left edge, middle and right edge of the frame. With
		// screenw 320 the 180 label starts at x=150.
		g.drawString("180", screenx/2 - lem/2, screeny - (lem+5));
		g.drawString("360", screenx - 2*lem, screeny - (lem+5));
		
		
		g.setColor(Color.white);
        g.drawLine(lem, screeny / 2, screenx - lem, screeny / 2);
        g.drawLine(screenx / 2, lem, screenx / 2, screeny - 2*lem);
        // The loop receives the plot centre and the margin so it can scale itself to the frame.
        if (CurrentLoop!=null)		CurrentLoop.paintLoop(screenx/2, screeny/2, lem, g);
        
	}
	
	/**
	 * All drawing happens in run() through the stored Graphics objects, so AWT repaint requests
	 * draw nothing here.
	 */
	public void paint(Graphics g)
	{
	}
	
    /**
     * Calls the empty paint() with the left panel's Graphics. It has no parameter, so AWT never
     * calls it on its own.
     */
    public void update() 
    {
        paint(gr);
    }

  // I start here the alone thread for animation
  public void start() 
  {
		// One animation thread runs at a time; stop() clears it, so a later start() creates a new
		// one.
		if (animator == null)
		{
			animator = new Thread(this);
			
			if (animator == null)
			{	
				error(1, " nemohu vytvorit vlakno pro animaci!");
			}
			else
			{
				animator.start();
				// 10 is Thread.MAX_PRIORITY. Setting AnimationRun true makes the planets move
				// right away, without pressing Start.
				animator.setPriority(10);
				AnimationRun = true;
			}
		}
		else
		{
			// An ended thread still held in animator is replaced. AnimationRun is left unchanged
			// here, so a stopped animation stays stopped.
			if (!animator.isAlive())
			{
				animator = new Thread(this);
				animator.start();
				animator.setPriority(10);
			}
		}
  	}
  
	public void paintTime()
	{
		// Whole days are Time divided by STEPS_PER_DAY, shown as a day within a 365-day year. For
		// example, 800 days shows year 2, day 70.
		textDay.setText( String.valueOf( ( ss.Time / Planet.STEPS_PER_DAY) % 365 ) );
		textYear.setText( String.valueOf( ( ss.Time / Planet.STEPS_PER_DAY ) / 365 ) );	
	}
  
  public void stop()
  {
	// Clearing the reference makes run()'s loop test fail on its next pass, so the thread ends
	// after finishing its current frame.
	animator = null;
  }

  /**
   * Recentres the system on the left panel, then draws frames until animator no longer refers to
   * the running thread.
   */
  public void run() //In this part I update the planets coordinates
  {
    screenw = PanelLeft.getSize().width;
    screenh = PanelLeft.getSize().height;
	
  	//adjust the center of universe
    Point2D.Double tmpp = new Point2D.Double(screenw /2 , screenh/2);
    Sun.setCenter(tmpp);
    ss.setCenter(tmpp);

    while (animator == Thread.currentThread())
    {
    	// With repaint unchecked the buffer is not cleared, so the planets leave trails.
    	if (checkboxrepaint.getState())
    	{
    		offgr.setColor(Color.black);
    		offgr.fillRect(0,0,screenw, screenh);
    	}
	    
	   	// Order matters: clear, draw the current positions, then move the planets. The image
	   	// copied at the end therefore shows positions from before this frame's steps.
	   	paintLegend(legendgr);
	   
	    paintPanel(offgr); //draw planets
	   	
	    paintTime();
	    ///////////////////////////////aktualizace souradnic
	    
	    if (AnimationRun)		
		   if (TimeHeading)//time
		   {
		    // The Time scrollbar sets how many steps are taken per frame. AWT limits its value to
		    // the range from minimum to maximum minus visible amount, here 1 to 45.
		    for (int i=0; i<scrollbarTime.getValue(); i++)
				stepUp();
		   }
		   else
		   {
			for (int i=0; i<scrollbarTime.getValue(); i++)
				stepDown();
		   	
		   }
		  
	   paintRPanel(panelgr);
	   // The applet serves as the ImageObserver for the copy.
	   gr.drawImage(offscreen, 0,0,this); //draw the offScreen image


      try {Thread.yield();
           // Delay is the pause between frames in milliseconds. With Delay 0 the thread only
           // yields and sleeps for no time.
           Thread.sleep(Delay); 
           } catch (InterruptedException e)
             {
              e.printStackTrace();
             }
            
    }
  }
  
 /**
  * Moves each planet one step with incFi() and then advances the shared clock once, so Time counts
  * steps taken. stepDown() mirrors it with decFi() and decTime().
  */
 public void stepUp()
 {
	 for (int i =0; i<ss.Planets.size(); i++)
	 {
		 Planet p;
		 if ( (p=(Planet)ss.Planets.get(i) ) != null)
			p.incFi();
	 }
		ss.incTime();
 }

  
  public void stepDown()
  {
		for (int i =0; i<ss.Planets.size(); i++)
		{
		   	Planet p;
		   	if ( (p=(Planet)ss.Planets.get(i) ) != null)
		   		p.decFi();
		}
		ss.decTime();
	
  }
  

  /**
   * Milliseconds that run() sleeps per frame. It starts at 0 and is set from the Speed scrollbar.
   */
  int Delay=0;
  public void setSpeed(int spdelay)
  {
	 Delay = spdelay;
	 
	 int rate = (int) (1 / ((float)Delay*200));
	if (rate > 20)
		rate = 20;
  }
  
  /**
   * Clearing the reference ends the animation loop. exit() then ends the whole JVM.
   */
  public void destroy() 
  {
    animator = null;
    exit();
  }

/**
 * Writes message of selected level.
 * @param id Message level, -2 writes the message to System.out, -1 writes it
 *           to System.err with a warning prefix, any other id calls #error()
 * @param message Message as string.
 */
public void message(int id, String message)
{
    switch (id)
        {
            case -2: System.out.println(message); break;
            case -1: System.err.println("Varovani:" + message); break;
            default: error(id, message);
        }
}

/**
 * Writes error message.
 * @param id Error number.
 * @param message Error message.
 */
public void error(int id, String message)
{
    // For id 3 and message "x" this prints "Error #3:x" to standard error.
    System.err.println("Error #"+id+":"+message);
}

/**
 * Exits the application.
 */
public void exit()
{
    System.exit(0);
}

////////////////////////////////////////////////////////////////////////////////
//VISUAL PART///////////////////////////////////////////////////////////////////

	GridBagLayout gridBagLayout1 = new GridBagLayout();
	Scrollbar scrollbarSpeed = new Scrollbar();
	/**
	 * The button text names the direction time currently runs, not the one a click would switch
	 * to. It reads Forward while TimeHeading is true.
	 */
	final void setHeadingLabel()
	{
		if (TimeHeading) // Forward
			buttonBack.setLabel(STR_FORW);
		else // Backward
			buttonBack.setLabel(STR_BACK);
	}
  	
    Label SpeedLabel = new Label();
    Label SSLabel = new Label();
    Label LegendLabel = new Label();
    Panel PanelLeft = new Panel();
    Checkbox checkboxrepaint = new Checkbox();
    Panel panelLegend = new Panel();
    Panel PanelRight = new Panel();
    Label labelLoop = new Label();
    Button buttonStart = new Button();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    Label label1 = new Label();
    Label Paint = new Label();
    Label label2 = new Label();
    Button buttonStop = new Button();
    Checkbox checkboxlines = new Checkbox();
    Label labelTime = new Label();
    Scrollbar scrollbarTime = new Scrollbar();
    Label labelTrack = new Label();
    Choice choiceLoop = new Choice();
    Checkbox checkboxTitles = new Checkbox();
    Label label3 = new Label();
    Label label4 = new Label();
    Choice choice2 = new Choice();
    Choice choice1 = new Choice();
    Label label5 = new Label();
    Label labelYear = new Label();
    Label label6 = new Label();
    Button buttonBack = new Button();
    Checkbox checkboxOrbits = new Checkbox();
    Button buttonClLeft = new Button();
    Button buttonClRight = new Button();
    private CheckboxGroup checkboxGroup1 = new CheckboxGroup();
    private Label textYear = new Label();
    private Label textDay = new Label();

     
    //Component initialization
  private void jbInit() throws Exception
  {
    
    // UIManager.getColor reads colours from the Swing look-and-feel defaults and gives null for a
    // key that is not there.
    this.setBackground(UIManager.getColor("textInactiveText"));
    this.setName("Planets");
    this.setLayout(gridBagLayout1);
    
    SpeedLabel.setBackground(UIManager.getColor("TextArea.inactiveForeground"));
    SpeedLabel.setText("Speed");
    
    SSLabel.setAlignment(Label.CENTER);
    // Font style 1 is Font.BOLD.
    SSLabel.setFont(new Font("Dialog", 1, 12));
    SSLabel.setText("Solar system");
    
    scrollbarSpeed.setOrientation(Scrollbar.HORIZONTAL);
    scrollbarSpeed.addAdjustmentListener(new AdjustmentListener(){
    	public void adjustmentValueChanged(AdjustmentEvent e){
    		scrollbarSpeed_adjustmentValueChanged(e);
    	}});
    
    LegendLabel.setBackground(Color.lightGray);
    LegendLabel.setFont(new Font("Dialog", 1, 12));
    LegendLabel.setText("Legend");
    
    checkboxrepaint.setLabel("repaint ");
    checkboxrepaint.setState(true);
    
    panelLegend.setBackground(Color.black);
    
    PanelRight.setBackground(Color.black);
    PanelRight.setLayout(gridBagLayout2);

    PanelLeft.setBackground(Color.black);
    
    labelLoop.setAlignment(Label.CENTER);
    labelLoop.setFont(new Font("Dialog", 1, 12));
    labelLoop.setText("Loops");
    
    buttonStart.setBackground(SystemColor.control);
    // Start begins disabled because start() already sets AnimationRun true, so the animation runs
    // before any click.
    buttonStart.setEnabled(false);
    buttonStart.setLabel("Start");
    buttonStart.addActionListener(new ActionListener(){
	    public void actionPerformed(ActionEvent e){
	    	buttonStart_actionPerformed(e);
	    	}
	    });
    Paint.setBackground(Color.lightGray);
    Paint.setFont(new Font("Dialog", 1, 12));
    Paint.setText("Controls");

    label2.setBackground(UIManager.getColor("textInactiveText"));
    label2.setText("Draw");

    buttonStop.setLabel("Stop");
    buttonStop.addActionListener(new ActionListener(){
    	public void actionPerformed(ActionEvent e){
    		buttonStop_actionPerformed(e);
    	}
    });
    checkboxlines.setLabel("crossbar");
    checkboxlines.setState(true);

    labelTime.setBackground(UIManager.getColor("textInactiveText"));
    labelTime.setText("Time");
    scrollbarTime.setMaximum(50);
    scrollbarTime.setMinimum(1);
    scrollbarTime.setOrientation(Scrollbar.HORIZONTAL);
    // With maximum 50 and visible amount 5, the largest value the user can reach is 45.
    scrollbarTime.setVisibleAmount(5);

    labelTrack.setBackground(Color.lightGray);
    labelTrack.setFont(new Font("Dialog", 1, 12));
    labelTrack.setText("Select loop");
    checkboxTitles.setLabel("titles  ");
    checkboxTitles.setState(true);
    label3.setText("Planet no.1");
    label4.setText("Planet no.2");
    choiceLoop.addItemListener(new ItemListener(){
    	public void itemStateChanged(ItemEvent e){
    		int l = choiceLoop.getSelectedIndex();
    		CurrentLoop = (Loop)Loops.get(l);
    	}
    });
      
    // Changing either planet choice builds a fresh Loop for the selected pair and replaces the one
    // being watched.
    choice2.addItemListener(new ItemListener(){
    	public void itemStateChanged(ItemEvent e){
	    	choice2_itemStateChanged(e);
	    }
    });
    
    choice1.addItemListener(new ItemListener(){
    	public void itemStateChanged(ItemEvent e){
	    	choice1_itemStateChanged(e);
	    }
    });
      
      
    label5.setBackground(Color.lightGray);
    label5.setFont(new Font("Dialog", 1, 12));
    label5.setText("Time    ");
    labelYear.setText("Year");
    label6.setText("Day");
    
    // Called once here so the button shows Forward from the start, since TimeHeading begins true.
    setHeadingLabel();
    buttonBack.addActionListener(new ActionListener(){
	    public void actionPerformed(ActionEvent e)
	    {
	    	// Only the flag changes here. run() picks up the new direction on its next frame.
	    	TimeHeading = !TimeHeading;
	    	setHeadingLabel();
	    }});

    checkboxOrbits.setLabel("orbits  ");
    
    buttonClLeft.setLabel("Clear");
    buttonClLeft.addActionListener(new ActionListener(){
    	public void actionPerformed(ActionEvent e){
    		buttonClLeft_actionPerformed(e);
    }});
    
    buttonClRight.setLabel("Clear");
    buttonClRight.addActionListener(new ActionListener(){
    	public void actionPerformed(ActionEvent e){
    		buttonClRight_actionPerformed(e);
    }});
    textYear.setText("     ");
    textDay.setText("    ");
    
    

    // Each add places a component in a GridBag cell given by gridx, gridy, width and height. The
    // negative left inset pulls this title 20 px to the left.
    this.add(SSLabel,   new GridBagConstraints(3, 0, 6, 1, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, -20, 7, 0), 0, 3));
    this.add(label1,            new GridBagConstraints(11, 9, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    this.add(checkboxrepaint,       new GridBagConstraints(3, 8, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 3, 6));
    this.add(PanelRight,          new GridBagConstraints(9, 1, 5, 6, 0.0, 0.0
            ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0, 2, 0, 0), 320, 330));
      
    this.add(labelYear,    new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 2, 0, 0), 0, 0));
    this.add(label6,    new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 2, 0, 0), 0, 0));
    this.add(checkboxTitles,   new GridBagConstraints(6, 8, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 3, 6));
    this.add(labelLoop,     new GridBagConstraints(10, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 56, 0, 6), 0, 3));
    this.add(scrollbarSpeed,    new GridBagConstraints(3, 9, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 1, 4, 0), 63, 4));
    this.add(scrollbarTime,   new GridBagConstraints(8, 9, 1, 2, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(1, -47, 4, 7), 64, 4));
    this.add(label4,     new GridBagConstraints(10, 9, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 16, 0));
    this.add(label3,    new GridBagConstraints(10, 8, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 16, 0));
    this.add(choice2,      new GridBagConstraints(12, 9, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    this.add(choice1,    new GridBagConstraints(12, 8, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    this.add(LegendLabel,   new GridBagConstraints(0, 1, 3, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 9, 9));
    this.add(label5,      new GridBagConstraints(0, 3, 3, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 9, 9));
    this.add(panelLegend,     new GridBagConstraints(0, 2, 3, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(3, 0, 3, 4), 54, 180));
    this.add(textYear,     new GridBagConstraints(2,4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    this.add(Paint,         new GridBagConstraints(0, 7, 3, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(2, 0, 0, 0), 4, 7));
    this.add(textDay,    new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    this.add(labelTrack,   new GridBagConstraints(9, 8, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 4, 9));
    this.add(label2,    new GridBagConstraints(0, 8, 3, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 6));
    this.add(SpeedLabel,  new GridBagConstraints(0, 9, 3, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 6));
    
    this.add(buttonStart,         new GridBagConstraints(3, 7, 1, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(2, 0, 0, 2), 10, 7));
    this.add(buttonClRight,        new GridBagConstraints(10, 7, 1, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 43, 0, 0), 10, 7));
    // The 320 by 320 internal padding is what gives the orbit view its size, which init() and
    // run() read back with getSize().
    this.add(PanelLeft,      new GridBagConstraints(3, 1, 6, 6, 0.0, 0.0
            ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 320, 320));
    this.add(checkboxOrbits,        new GridBagConstraints(7, 8, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 3, 6));
    this.add(buttonBack,  new GridBagConstraints(6, 7, 2, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(2, 0, 0, 2), 10, 7));
    this.add(buttonClLeft,        new GridBagConstraints(8, 7, 1, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(2, 0, 0, 2), 10, 7));
    this.add(buttonStop, new GridBagConstraints(5, 7, 1, 1, 0.0, 0.0
                   , GridBagConstraints.SOUTHWEST  , GridBagConstraints.NONE, new Insets(2, 0, 0, 2), 10, 7));
   this.add(labelTime,        new GridBagConstraints(5, 9, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
   this.add(checkboxlines,         new GridBagConstraints(4, 8, 2, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 3, 6));

   
    
  }
    
public void actionPerformed(ActionEvent e) 
{
	
  }

  void buttonEnd_actionPerformed(ActionEvent e) {
  }

  
  void scrollbarSpeed_adjustmentValueChanged(AdjustmentEvent e) {
    // The Speed scrollbar value times 5 becomes the frame delay in milliseconds, so value 10 gives
    // 50 ms and a larger value slows the animation.
    setSpeed(e.getValue() * 5);   
  }

  
  void buttonStart_actionPerformed(ActionEvent e)
  {
	// Start and Stop enable each other, so only the action that would change the state can be
	// clicked.
	AnimationRun = On;
	buttonStart.setEnabled(Off);
	buttonStop.setEnabled(On);
  }
  
  void buttonStop_actionPerformed(ActionEvent e)
  {
	// Stopping only freezes the planets. run() keeps painting frames and the time display.
	AnimationRun = Off;
	buttonStop.setEnabled(Off);
	buttonStart.setEnabled(On);
  }
 
  void newLoop()
  {
	// Adds 1 to each choice index because the choices leave out Planets index 0. Choosing the same
	// planet in both lists passes the same Planet twice.
	Planet a = (Planet)ss.Planets.get(choice1.getSelectedIndex()+1);
	Planet b = (Planet)ss.Planets.get(choice2.getSelectedIndex()+1);
	CurrentLoop = new Loop(a, b);  
  }

  void choice2_itemStateChanged(ItemEvent e) {
   newLoop();
  }

  void choice1_itemStateChanged(ItemEvent e) {
    newLoop();
  }

  void buttonClLeft_actionPerformed(ActionEvent e) { 
	// Clears only the offscreen buffer. The panel shows the change when run() next copies the
	// buffer.
	offgr.setColor(PanelLeft.getBackground());
	offgr.fillRect(0, 0, PanelLeft.getSize().width, PanelLeft.getSize().height);
  }

  void buttonClRight_actionPerformed(ActionEvent e) {
	// The right panel has no buffer, so it is cleared directly on screen. The next frame redraws
	// its axes and frame.
	Graphics2D g = (Graphics2D)PanelRight.getGraphics();  
	g.setColor(PanelRight.getBackground());
	g.fillRect(0, 0, PanelRight.getSize().width, PanelRight.getSize().height);
  }



}
