/*
 * Simulates two pendulums hung side by side on fixed z-axes and coupled by a spring. A background
 * thread integrates their angles and shows them on a 3D canvas and an oscilloscope trace. The
 * constructor builds and places every scene object, and estimateStepsize then picks the step h and
 * the sub-step count NOTIMES that run() uses. Each frame, run() reads each pendulum's angle back
 * from its pick point, advances both angles NOTIMES steps with Accel, and turns the bodies, the
 * spring and the angle arcs to match. activateChanges rebuilds the scene from the public
 * parameters under the same lock as run(); start, stop and switchActive create or retire the timer
 * thread.
 */
import java.awt.Color;

import nl.telsatro.Engine3D.TArc3D;
import nl.telsatro.Engine3D.TLine3D;
import nl.telsatro.Engine3D.TOscilloscope;
import nl.telsatro.Engine3D.TPendulum;
import nl.telsatro.Engine3D.TPhysCanvas;
import nl.telsatro.Engine3D.TSphere3D;
import nl.telsatro.Engine3D.TSpiral3D;
import nl.telsatro.Engine3D.TVector3D;

//*******************************************************************************************************************
class TPhysCalcs implements Runnable {

	//---------------------------------
	//Atributy    
	public TPendulum	Pendul1;
	public TPendulum	Pendul2;
	public TSpiral3D	Spiral;
	public TArc3D		Arc3D1, Arc3D2;
	public TSphere3D	Sphere1, Sphere2;
	public TLine3D		LinePendul1, LinePendul2;
    TPhysCanvas PhysCanvas;
	TOscilloscope Oscilloscope;
	protected Thread timerThread=null;
	/**
	 * Stream ids returned by Oscilloscope.newDataStream, passed back to addMeas and
	 * clearDataStream to address each pendulum's trace.
	 */
	public int Pendul1DataStream, Pendul2DataStream;

	//---------------------------------
	//Konstantní a fyzikalni velicny

    public double  t = 0.0;            
    /**
     * Angular velocities in rad/s, reset to 0 whenever the scene is built or rebuilt, so each run
     * starts from rest.
     */
    public double  VPendul1 = 0.0, VPendul2 = 0.0;
    /**
     * e_max is the angle error allowed per step in estimateStepsize, in radians; h_maxinit is its
     * first trial step in seconds.
     */
    public double  e_max=0.5E-3, h_maxinit=100E-3;
    /**
     * Simulated seconds each drawn frame should cover; estimateStepsize derives NOTIMES, the
     * sub-steps per frame, from it and h.
     */
    public double  perframe=50E-3;
    public int     NOTIMES=1;
    /**
     * Angles are in radians: ALPHA0 and BETA0 are the start angles of the first and second
     * pendulum, and K is the spring constant.
     */
    public double  MASS=1.0, ALPHA0=30.0*Math.PI/180,
            BETA0=0.0, K=4.0,
            HEIGHTPENDUL=1.0,WIDTHPENDUL=0.05, DEPTHPENDUL=0.03;
    /**
     * activateChanges recomputes CM2AXIS from HEIGHTPENDUL. C, the distance below the axis where
     * the spring acts, keeps the value CM2AXIS had at construction, which is 0.5 with the
     * defaults.
     */
    public double  CM2AXIS = HEIGHTPENDUL*0.5,
            G=9.81,
            C=CM2AXIS;
	/**
	 * Integration step in seconds, set only by estimateStepsize.
	 */
	private double		h;
	/**
	 * run() reads this on its own thread without taking the lock, and setActive/setInactive write
	 * it without the lock; volatile makes each write visible there.
	 */
	public volatile boolean Active=false;

//---------------------------------

	//-------------------------
	TPhysCalcs() {
        PhysCanvas = new TPhysCanvas(-HEIGHTPENDUL,
                                        -HEIGHTPENDUL*2.0,
                                        HEIGHTPENDUL, HEIGHTPENDUL*0.1);
        // The vertical range ±ALPHA0*360/π is twice the start angle in degrees, so 30° gives ±60.
        Oscilloscope = new TOscilloscope(300,250,10.0,
                         -ALPHA0*360/Math.PI,ALPHA0*360/Math.PI,
                           Color.black);
        Sphere1 = new TSphere3D(-HEIGHTPENDUL*0.25, 0, DEPTHPENDUL, WIDTHPENDUL, Color.black);
        Sphere2 = new TSphere3D(HEIGHTPENDUL*0.25, 0, DEPTHPENDUL, WIDTHPENDUL, Color.black);
        Arc3D1 = new TArc3D(new TVector3D(-HEIGHTPENDUL*0.25,0,0) ,HEIGHTPENDUL*1.2 ,
        		1.5*Math.PI ,ALPHA0,new String("\u03B1"),Color.darkGray);
        Arc3D2 = new TArc3D(new TVector3D(HEIGHTPENDUL*0.25,0,0) ,HEIGHTPENDUL*1.2 ,
        		1.5*Math.PI ,BETA0,new String("\u03B2"),Color.darkGray);
        // The body's corner is offset by half its width and depth from the axis at x = -H/4; the
        // second body is offset the same way from +H/4.
        Pendul1 = new TPendulum(-WIDTHPENDUL*0.5-HEIGHTPENDUL*0.25,0, -DEPTHPENDUL*0.5,
            		MASS, HEIGHTPENDUL,WIDTHPENDUL,DEPTHPENDUL, Color.blue);
        Pendul2 = new TPendulum(-WIDTHPENDUL*0.5+HEIGHTPENDUL*0.25,0, -DEPTHPENDUL*0.5,
            		MASS, HEIGHTPENDUL,WIDTHPENDUL,DEPTHPENDUL, Color.red);        		
        LinePendul1 = new TLine3D(-HEIGHTPENDUL*0.25,-2.0*HEIGHTPENDUL, -DEPTHPENDUL*0.5,
        			-HEIGHTPENDUL*0.25,HEIGHTPENDUL*1.0,-DEPTHPENDUL*0.5,Color.darkGray);
        LinePendul2 = new TLine3D(HEIGHTPENDUL*0.25,-2.0*HEIGHTPENDUL, -DEPTHPENDUL*0.5,
        			HEIGHTPENDUL*0.25,HEIGHTPENDUL*1.0,-DEPTHPENDUL*0.5,Color.darkGray);

        Pendul1DataStream = Oscilloscope.newDataStream(Color.blue);
        Pendul2DataStream = Oscilloscope.newDataStream(Color.red);

        Pendul1.setFixedAxis(new TVector3D(-HEIGHTPENDUL*0.25,0,0),
        		TVector3D.StdZaxis(), TPendulum.GLOBAL);
        Pendul2.setFixedAxis(new TVector3D(+HEIGHTPENDUL*0.25,0,0),
        		TVector3D.StdZaxis(), TPendulum.GLOBAL);
        // Both bodies are turned by π first, and only then is the pick point set at C straight
        // below the axis. The later start-angle turn carries that point with the body, which lets
        // run() read the angle back from it.
        Pendul1.rotAroundFixedAxis(Math.PI);
        Pendul2.rotAroundFixedAxis(Math.PI);
        Pendul1.setPickPoint(new TVector3D(-HEIGHTPENDUL*0.25,-C,0), TPendulum.GLOBAL, 0);
        Pendul2.setPickPoint(new TVector3D(HEIGHTPENDUL*0.25,-C,0), TPendulum.GLOBAL, 0);
        Pendul1.rotAroundFixedAxis(ALPHA0);
        Pendul2.rotAroundFixedAxis(BETA0);

        // Built after the start turns, so the spring spans the two pick points where they now are.
        Spiral = new TSpiral3D(Pendul1.getPickPoint(0),Pendul2.getPickPoint(0),
        		WIDTHPENDUL*0.5,10,8,Color.black);
        PhysCanvas.Append(Pendul1);
        PhysCanvas.Append(Pendul2);
        PhysCanvas.Append(LinePendul1);
        PhysCanvas.Append(LinePendul2);
        PhysCanvas.Append(Arc3D1);
        PhysCanvas.Append(Arc3D2);
        PhysCanvas.Append(Sphere1);
        PhysCanvas.Append(Sphere2);
        PhysCanvas.Append(Spiral);

        Oscilloscope.setBackground(Color.white);
        PhysCanvas.setBackground(Color.white); 
        // Sets h and NOTIMES before run() can take its first step.
        estimateStepsize();
        
        t = 0.0;            
        VPendul1 = 0.0;
        VPendul2 = 0.0;
    }

	
	//---------------------------------------
	public double atan(double x) {
	boolean test1, test2;
	double  res;

    // Callers pass -dx/dy of a pick point relative to its axis. A point at (C·sin α, -C·cos α)
    // gives tan α, so the result is α for |α| < 90°.
    res = Math.atan(x);
    test1 = (res > Math.PI/2);
    test2 = (res < -Math.PI/2);
	if (test1 |test2 )
		res = -res;
    return res;
    }
	
	
	
	//---------------------------------------------------------
	public synchronized void activateChanges() {

        double maxangle, klong;
        // run() holds this lock through each step and lets go of it only while it waits, so a step
        // in progress ends first. The simulation is paused while the geometry is rebuilt and then
        // restored to its earlier state, so run() never steps a half-built scene.
        boolean wasActive = Active;
        
        // Rebuilds the geometry from the current parameters, in the same order as the constructor.
        Active=false;
        t = 0.0;            
        VPendul1 = 0.0;
        VPendul2 = 0.0;
        
        CM2AXIS = HEIGHTPENDUL*0.5;
        // setValues and the other setters reuse the existing objects, so the canvas keeps the same
        // appended scene objects.
        Pendul1.setValues(-WIDTHPENDUL*0.5-HEIGHTPENDUL*0.25,0, -DEPTHPENDUL*0.5,
            		MASS, HEIGHTPENDUL,WIDTHPENDUL,DEPTHPENDUL, Color.blue);
        Pendul2.setValues(-WIDTHPENDUL*0.5+HEIGHTPENDUL*0.25,0, -DEPTHPENDUL*0.5,
            		MASS, HEIGHTPENDUL,WIDTHPENDUL,DEPTHPENDUL, Color.red);
        
        Pendul1.setFixedAxis(new TVector3D(-HEIGHTPENDUL*0.25,0,0),
        		TVector3D.StdZaxis(), TPendulum.GLOBAL);
        Pendul2.setFixedAxis(new TVector3D(+HEIGHTPENDUL*0.25,0,0),
        		TVector3D.StdZaxis(), TPendulum.GLOBAL);
        Pendul1.rotAroundFixedAxis(Math.PI);
        Pendul2.rotAroundFixedAxis(Math.PI);
        LinePendul1.Line3D(-HEIGHTPENDUL*0.25,-2.0*HEIGHTPENDUL, -DEPTHPENDUL*0.5,
                			-HEIGHTPENDUL*0.25,HEIGHTPENDUL*1.0,-DEPTHPENDUL*0.5);
        LinePendul2.Line3D(+HEIGHTPENDUL*0.25,-2.0*HEIGHTPENDUL, -DEPTHPENDUL*0.5,
                			+HEIGHTPENDUL*0.25,HEIGHTPENDUL*1.0,-DEPTHPENDUL*0.5);
        Sphere1.Sphere3D(-HEIGHTPENDUL*0.25, 0, DEPTHPENDUL, WIDTHPENDUL);
       	Sphere2.Sphere3D(HEIGHTPENDUL*0.25, 0, DEPTHPENDUL, WIDTHPENDUL);
       	Arc3D1.Arc3D( new TVector3D(-HEIGHTPENDUL*0.25,0,0) ,HEIGHTPENDUL*1.2 ,
       			1.5*Math.PI ,ALPHA0,new String("\u03B1"));
        Arc3D2.Arc3D( new TVector3D(HEIGHTPENDUL*0.25,0,0) ,HEIGHTPENDUL*1.2 ,
        		1.5*Math.PI ,BETA0,new String("\u03B2"));

        // As in the constructor, the pick point must be set after the π turn and before the
        // start-angle turns.
        Pendul1.setPickPoint(new TVector3D(-HEIGHTPENDUL*0.25,-C,0),
        					TPendulum.GLOBAL, 0);
        Pendul2.setPickPoint(new TVector3D(+HEIGHTPENDUL*0.25,-C,0),
        					TPendulum.GLOBAL, 0);
        Pendul1.rotAroundFixedAxis(ALPHA0);
        Pendul2.rotAroundFixedAxis(BETA0);
		Spiral.setBeginNEndPoint(Pendul1.getPickPoint(0),
							Pendul2.getPickPoint(0));

		// Called only after the pendulums are back at their start angles, because it reads
		// pendulum 1's angle from its pick point.
		estimateStepsize();
            
        Oscilloscope.clearDataStream(Pendul1DataStream);
        Oscilloscope.clearDataStream(Pendul2DataStream);
        maxangle = Math.abs(ALPHA0);
        if (Math.abs(BETA0)>maxangle) 
        	maxangle = Math.abs(BETA0);
        // Scales the scope to the larger start amplitude rounded to a multiple of 10 degrees: 30
        // degrees gives round(6)*10 = 60; at least 10, so 2 degrees gives 10, not 0.
        klong = Math.max(Math.round(maxangle*180/Math.PI*0.2), 1)*10;
        Oscilloscope.setBoundaries(10,-klong,klong);
        
        initGraphics();
        Active=wasActive;

    }

	//------------------------------------
	//Spustí hodiny, nebo je zastaví
	public void switchActive() {

        // timerThread is null at first and after stop(), so successive calls alternate between
        // starting and stopping.
        if (timerThread == null)
            start();
        else
            stop();
    }

	//---------------------------------
	//Create colors and images for all canvases
	public void initGraphics() {
		PhysCanvas.initGraphics();
		Oscilloscope.initGraphics();
	}

	//---------------------------------------------------------
	//Start
	public void start() {
        
        PhysCanvas.setActive();
        Oscilloscope.setActive();
        this.setActive();
        // A fresh thread is created on each start; a thread retired by stop() leaves run() once it
        // sees that timerThread no longer equals itself.
        timerThread = new Thread(this);
        timerThread.start();
    }
	
	//Stop
    public void stop() {
        
        PhysCanvas.setInactive();
        Oscilloscope.setInactive();
        this.setInactive();
        timerThread = null;
    }
    
    //---------------------------------------
    public synchronized void run() {
   	    double timespan;
    	double alpha1, avalue1, alpha2, avalue2;
    	double deltaalpha1,deltaalpha2;
    	double AlfaNew1 = 0.0, AlfaNew2 = 0.0;
    	int no;
    	Thread thisThread = Thread.currentThread();

        // The loop runs until stop() or a new start() replaces timerThread. A retired thread
        // finishes at most its current pass or wait first.
        while (timerThread == thisThread) {
	        if (Active==true) {
	        	no = NOTIMES;
	        	// Both bufferDraw calls run on every pass, because & does not short-circuit. If
	        	// either returns false, the thread waits 50 ms; the wait also releases the lock,
	        	// so activateChanges can get in.
	        	if ( !(PhysCanvas.bufferDraw() & Oscilloscope.bufferDraw()) ) {
        			try {
     	        		wait(50);
     	        	} catch (Exception e) {
     	        		System.out.println(e);
     	        	}
	        	}
	        	else
	        	if (Active==true) {
					TVector3D Pickpoint1 = new TVector3D(Pendul1.getPickPoint(0));
					TVector3D Pickpoint2 = new TVector3D(Pendul2.getPickPoint(0));

			        // Angles are read back from the bodies each frame, measured from each pick
			        // point relative to its own axis at x = ∓H/4.
			        alpha1 = atan(-(Pickpoint1.x+HEIGHTPENDUL*0.25)/(Pickpoint1.y));
			        alpha2 = atan(-(Pickpoint2.x-HEIGHTPENDUL*0.25)/(Pickpoint2.y));
			        avalue1 = alpha1;
			        avalue2 = alpha2;
			        deltaalpha1 = deltaalpha2 = 0.0;

			        timespan = 0.0;
	
			        t = t + no * h;
			        	
			        // Each sub-step is velocity-Verlet style: each angle moves by h·v + h²/2·a at
			        // the old angles, then each velocity by h/2 times the old plus the new
			        // acceleration. Both pendulums use avalue1 and avalue2 from the start of the
			        // sub-step, so pendulum 2's move does not see pendulum 1's new angle.
			        for( int i = 0; i < no; i++) {
				            //pohyb
				            //--------------------------------------------------------------------
			        		AlfaNew1=h*VPendul1+h*h*0.5*Accel(avalue1, avalue2);
			        		alpha1+=AlfaNew1;
			        		// The sub-steps are summed because rotAroundFixedAxis turns by a
			        		// relative angle, not to an absolute one.
			        		deltaalpha1+=AlfaNew1;
			        		AlfaNew2=h*VPendul2+h*h*0.5*Accel(avalue2, avalue1);
			        		alpha2+=AlfaNew2;
			        		deltaalpha2+=AlfaNew2;
			        		VPendul1+=h*0.5*(Accel(avalue1, avalue2)+Accel(alpha1, alpha2));
			        		VPendul2+=h*0.5*(Accel(avalue2, avalue1)+Accel(alpha2, alpha1));
	
			            	avalue1=alpha1;
			            	avalue2=alpha2;
			        } //for( int i = 0; i <no;i++)    			
			        //otoceni zavazi o uhel qi
			        Pendul1.rotAroundFixedAxis(deltaalpha1);
			        Pendul2.rotAroundFixedAxis(deltaalpha2);
			        Spiral.setBeginNEndPoint(Pendul1.getPickPoint(0),
			        						Pendul2.getPickPoint(0));
			        // Each frame adds one sample spanning no·h seconds; with h = 0.02 s, NOTIMES
			        // is 3, so each sample spans 0.06 s.
			        Oscilloscope.addMeas(no * h, 180/Math.PI*alpha1, 0.0, Pendul1DataStream);
			        Oscilloscope.addMeas(no * h, 180/Math.PI*alpha2, 0.0, Pendul2DataStream);

			        //Jen kvuli soucasnemu uhlu v Arc3D
			        Arc3D1.changeAngle(alpha1);
			        Arc3D2.changeAngle(alpha2);
			        
		        } //if (Active==true) ...
	        } //if (Active==true)...
	        else {
	        	try {
	        		// Idle poll while paused; the wait releases the lock so other synchronized
	        		// calls can run.
	        		wait(100);
	        	} catch (Exception e) {}
	        }
	    }

	}

    
    
   	//---------------------------------------------------------
	// akceleraci spočítá ze znalosti uhlu alphi a inertiae x:
   	public double Accel(double alpha, double alpha2) {
   		// Adds the gravity torque m·g·CM2AXIS·sin α to the spring torque K·C²·(sin α − sin α2) and
   		// divides by the moment of inertia. With the defaults, α = 30° and α2 = 0 give -(2.4525 +
   		// 0.5)/0.3335 ≈ -8.85 rad/s².
   		return -(MASS*G*CM2AXIS*Math.sin(alpha)+
   				K*C*C*(Math.sin(alpha)-Math.sin(alpha2) ) )   						
   						/Inertia();
   	}

   	/**
   	 * Used only to estimate the step size: the two pendulums in opposite phase, where the spring
   	 * acts hardest, so a stiff spring shortens the step.
   	 */
   	public double Accel(double alpha) {
   		return Accel(alpha, -alpha);
   	}

	
	//****************************************************    
	public void setActive() {
        Active=true;
    }
	
    public void setInactive() {
        Active=false;
    }

    public double Inertia() {
    	// A plate of height H and width W about its centre has m(H²+W²)/12, shifted to the axis by
    	// m·CM2AXIS². The defaults give 0.0835 + 0.25 = 0.3335.
    	return MASS*(HEIGHTPENDUL*HEIGHTPENDUL+WIDTHPENDUL*WIDTHPENDUL)/12+
    		MASS*CM2AXIS*CM2AXIS;
    }
    
	
	//------------------------------------------------------
	//Spočítá, vzajímavý krok kalcuulace ze smry sil a ivrace
	//Protože ten je pak konstantní pro cele kolečko, není třeba
	//to dělat v každém cycle
	public void estimateStepsize() {
        TVector3D Pickpoint1 = new TVector3D(Pendul1.getPickPoint(0));
		double alpha, angularvel;
		double  timespan;
		double  y1, t1, hnew, hmin, e, Theta;
		boolean	nextavailable;
		int     nooftries=0;
		final   int MAXNOOFTRIES=100;

        // Reads pendulum 1's current angle, so callers must have placed it at its start angle
        // first.
        alpha = atan( -(Pickpoint1.x+HEIGHTPENDUL*0.25) / (Pickpoint1.y));
        // A start angle of 0 travels no angle, so the loop below would never end: the larger start
        // angle, at least 1 degree, sets the step.
        alpha = Math.max(Math.abs(alpha), Math.max(Math.abs(BETA0), Math.PI/180));
        timespan   = 0.0;
        h=h_maxinit;
        // hmin starts at 1.0 and only shrinks to accepted hnew values, so h ends as the smallest
        // step proposed over the whole sweep.
        hmin=1.0;
        nooftries = 0;
        angularvel = 0.0;
        
        // Theta = 2π·sqrt(m·g·CM2AXIS/I) bounds the summed angle travelled, not a time; the
        // defaults give 2π·3.835 ≈ 24.1 rad.
        t1 = Math.sqrt(MASS*G*CM2AXIS/Inertia());
        Theta = 2.0*Math.PI*t1;
        double a1, alphanew1, omeganew1, alphanew2, omeganew2,
				alphanew4, omeganew4;
				
        while (timespan < Theta) {
        	nextavailable = false;
        	while ( (nextavailable==false) & (nooftries < MAXNOOFTRIES) ) {
        		// Compares one step of h with two steps of h/2 taken from the same state, both in
        		// the same velocity-Verlet form as run().
        		a1=Accel(alpha);
        		//jeden cely krok h
        		alphanew1 = alpha + (
        						(angularvel*h)
        						+a1*h*h*0.5);
        		omeganew1 = angularvel + (Accel(alphanew1)+a1)*h*0.5;
        		//dva polovicni kroky h/2
        		alphanew2 = alpha + (
        						(angularvel*h*0.5)
        						+a1*h*h*0.125);
            	omeganew2 = angularvel + (Accel(alphanew2)+a1)*h*0.25;
            	alphanew4 = alphanew2 + (
            					(omeganew2*h*0.5)
            					+Accel(alphanew2)*h*h*0.125);
            	omeganew4 = omeganew2 + (Accel(alphanew4)+Accel(alphanew2))*h*0.25;
   	            		
				// The scaled gap between the two results serves as the error estimate. If it is 0,
				// hnew is infinite, so the step is accepted without lowering hmin.
				e = 1.1428571428571428*Math.abs(alphanew4-alphanew1);//ERROR FUNCTION
				// The step scales with the fourth root of the error ratio. e = 16·e_max gives hnew
				// = h/2, which is accepted. e = 81·e_max gives h/3, so h becomes 0.9·2·h/3 = 0.6·h
				// and the step is retried.
				hnew=h*Math.pow(Math.abs(e_max/e) ,0.25);
				if (hnew < (h/2.0)) {
					h=0.9*2.0*hnew;
	            	nooftries++;
				}
				else {
	            	nextavailable = true;
	            	nooftries=0;
	            	// Advances by the finer two-half-step result, and counts the angle it covered
	            	// toward Theta.
	            	timespan+=Math.abs(alphanew4 - alpha);
	            	alpha=alphanew4;
	            	angularvel=omeganew4;
		            if (hnew < hmin)
		            	hmin = hnew;
	            }
	          } //while ( !nextavailable & (nooftries < MAXNOOFTRIES) )
          }
        
        h=hmin;
        // Gives at least one sub-step, and enough that NOTIMES·h exceeds perframe: h = 0.02 gives
        // floor(2.5)+1 = 3.
        NOTIMES = (int) (Math.floor(perframe/h)+1.0);
        y1=0.0;
	}
        
	
	
}
