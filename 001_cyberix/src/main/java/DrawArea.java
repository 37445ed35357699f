import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Draws a Lissajous curve progressively into an offscreen buffer. A background thread triggers
 * repaint every 5 ms.
 */
class DrawArea extends Canvas implements Runnable
{
    private Image          buffer;
    private Graphics       graphics;

    private Dimension      size;
    private Dimension      scale;

    private Thread         animator;

    private double         time = 0;//actual time stamp
    private double         total = 0;//time from the begging to the end

    private Pix            f, t;//current and one before points
    private Pix            freq, phase,amp;

    private final static double  INITINC                    = 0.0001024;//default value of the timedelta of the function

    private double  INC          = INITINC;//actual  timedelta of the function (its init value INITINC)
    private int     SPEED        = 2;     //the quickness animation(its init value) number of the lines/speed unit
                                                                 //speed doesn't depend on time!

    int            ldx, ldy, dx = 0, dy = 0, maxDelta = 0;

    private static Color   bgColor      = Color.white;
    private static Color   fgColor      = Color.blue;

    public DrawArea(Dimension size, DebugArea debug)
    {


        this.size  = new Dimension();
        this.scale = new Dimension();

        setSize(size);

        setForeground(fgColor);
        setBackground(bgColor);

        freq = new Pix(2, 1);
        phase = new Pix(0, 0);
        amp = new Pix(1, 1);

        setTotal();
        // Starting point at time 0, which the first line segment begins from.
        f = count(0);
    }//endbody

    //SETING--------------------------------------------------------------------------------------------------------
    public void setFreq(Pix freq){
        this.freq = freq; reset();
    }
    public void setFreq(double x, double y){
        freq = new Pix(x, y); reset();
    }
    public void setPhase(Pix phase){
        this.phase = phase; reset();
    }
    public void setPhase(double x, double y){
        phase = new Pix(x, y); reset();
    }
    public void setAmp(Pix amp){
        this.amp = amp; reset();
    }
    public void setAmp(double x, double y){
        amp = new Pix(x, y); reset();
    }

    //GETTING-------------------------------------------------------------------------------------------------------
    public Pix getFreq(){
        return this.freq;
    }
    public Pix getPhase(){
        return this.phase;
    }
    public Pix getAmp(){
        return this.amp;
    }
   //--------------------------------------------------------------------------------------------------------
    public void setSize(Dimension size) // override
    {
        super.setSize(size);
        this.size = size;
        // Half the size maps the curve range [-1, 1] onto the full width and height.
        scale.setSize(this.size.width/2, this.size.height/2);
    }
    //RESTART RESTART RESTART RESTART RESTART RESTART RESTART RESTART RESTART RESTART RESTART RESTART-------------------------
    public void reset(){
        reset(INITINC);
    }
    /**
     * Restarts drawing from time 0 with the given step and clears the buffer. This runs on every
     * setter call.
     */
    public void reset(double INCvalue)
    {
       stop(); //stops the animator
       time=0;
       SPEED=2;
       f = count(0);//reset the first value for the first line in this graph
       setTotal(); // reset total timestamp -setting the length of the drawing time
       setINC(INCvalue);
       graphics.clearRect(0,0,size.width,size.height);

        start();
    }
    //INC---------------------------------------------------------------------------------------------------
    public void setINC(double INCvalue){
        INC=INCvalue;
    }
    public void setINC(){
        INC=INITINC;
    }
    //TOTAL---------------------------------------------------------------------------------------------------
  private void setTotal()
  {
    int counter;

    if (decimals(freq.x) >= decimals(freq.y)){
        counter = decimals(freq.x);//get digits after float point--accuracy
    }else{
        counter = decimals(freq.y);//get digits after float point--accuracy
   }

    long x = getTime(freq.x);
    long y = getTime(freq.y);

    if ((x*y) > Math.pow(10,counter))
      {
        total = Math.pow(10,counter);
      }
    else
      {
        total = x*y;
      }
  }//endsetTotal

  /**
   * An integer frequency gives 1. If 1/fraction is whole, that value is returned: 2.5 has fraction
   * 0.5, giving 2. Otherwise 10^decimals is used, capped to 1000 when it reaches 10000. For 0.3
   * that is 10.
   */
  private long getTime(double freq)
  {
    double x, returnValue;

    Double a = new Double(freq);

    x = fractional(a);
    if (x != 0) //DESATINNA CAST
      {
        x = 1/x;

        if (fractional(new Double(x)) != 0) //DESATINNA CAST  
          {
            x = Math.pow(10,decimals(a));
            if (x >= 10000)
              {
                x = 1000;
              }
          }
        returnValue = x;
      }
    else
      {
        returnValue = 1;
      }
    return (long) returnValue;
  }//getTime

  private double fractional(Double a)
  {
    double b;
    int floor;

    floor = a.intValue(); //floor-zaokruhli dole- napr 2.5 na 2
    // Subtracts in float precision, so a fraction such as 0.3 comes out slightly off and never as
    // an exact reciprocal.
    b = a.floatValue() - floor; //bolo 2.5 ---> (2.5 - 2 = 0.5):-)
    return b;
  }//end fractional

  
  private int decimals(double freq)
  {
    Double a = new Double(freq);
    // Counts the characters after the point in Double.toString. 2.0 gives "0", which counts as 0,
    // and 2.25 gives 2. A value printed in exponent form would count its exponent characters too.
    String decimals = a.toString().substring(a.toString().indexOf(".")+1);
    if (decimals.compareTo("0") == 0) {return 0;}
    else  return decimals.length();
  }//end decimals -poc desatinnych mies v kmitoc.


  private Pix count(double x)
  {
   return new Pix(amp.x*Math.sin(2*Math.PI*freq.x*x+phase.x), amp.y*Math.sin(2*Math.PI*freq.y*x+phase.y));
  }



//---------------------------------------------------------------------------------------------------------------
    private double testDelta(int delta){

        // A sharp turn restarts the whole drawing with a step ten times smaller. The step is then
        // still adjusted below.
        if(delta>50){
            reset(INC/10);
        }
        // A small turn doubles the step, a turn of exactly 2 pixels keeps it, and a larger turn
        // halves it.
        switch(delta){
            case 0:
            case 1:
                return (INC*2.);
            case 2:
                return INC;
            default:
                return INC/2.;
        }
    }
//------------------------------------------------------------------------------------------------------------    

    private void  drawLine(Pix first, Pix second){//draws the line and computes the delta between every 2 points

        int x1, y1, x2, y2;

        // x is negated so that positive values go left. y grows downward, as in screen
        // coordinates.
        x2 = (int) (-first.x*scale.width + scale.width);
        y2 = (int) (+first.y*scale.height + scale.height);

        x1 = (int) (-second.x*scale.width + scale.width);
        y1 = (int) (+second.y*scale.height + scale.height);


        graphics.drawLine(x2, y2, x1, y1);

        // Tracks the change of a segment's direction vector against the previous segment. The
        // largest such change in one paint is used to adapt the step.
        ldx = dx;
        ldy = dy;
        dx = x1-x2;
        dy = y1-y2;
        
        int ddx = Math.abs(ldx-dx);
        int ddy = Math.abs(ldy-dy);

        int delta = (ddx>=ddy) ? ddx : ddy;
                
        if(maxDelta<delta)maxDelta=delta;
      // set the max timedelta computed in this animation loop iteration
    }


    private double preciseINC(){
    // set the max timedelta computed in this animation loop iteration
        double newINC = testDelta(maxDelta);
        // The number of segments drawn per paint grows by 2 up to 20, then by 10, and stops
        // growing once it reaches 250.
        if(SPEED<250){
            if (SPEED>=20) SPEED+=10; 
                else SPEED+=2;
        }
        maxDelta=0;
        return newINC;
    }

    //ENGINE------------------------------------------------------------------------------------------------------------------------
    
    public synchronized void update(Graphics g)
    {
       paint(g);
    }

    public synchronized void paint(Graphics g)
    {
      // A resized canvas drops the buffer and restarts from time 0 with the initial step.
      if (!size.equals(getSize()))
        {
          setSize(getSize());
          time = 0;
          SPEED = 2;
          f = count(0);

          setINC();
          buffer = null;
          start(); // START
        }

      if (buffer == null)
        {
          buffer = createImage(size.width, size.height);
          graphics = buffer.getGraphics();
        }

      if (time < total)
        {
          for (int i=0; i<SPEED; ++i)
            {
              time = time + INC;
              t = count(time);
              drawLine(f, t);
              f = t;
            }
          g.drawImage(buffer, 0, 0, this);
        }
      else
        {
          // Once total is reached, the thread loop ends and later paints only redraw the buffer.
          stop();
        }
      // Runs on every paint, including after drawing stops, and resets maxDelta for the next
      // round.
      INC=preciseINC();

      if (animator == null)
        {
         g.drawImage(buffer, 0, 0, this);
        }
    }

    public void stop()
    {
      animator = null;
    }
    public void start()
    {
      if (animator == null)
       { animator = new Thread(this); animator.start();}
    }//END ENGINE--------------------------------------------------------------------------
    /**
     * Runs the thread that paints the graph.
     */
    public void run()
    {
      // stop clears animator and start replaces it, either of which ends this loop after its
      // current sleep.
      while (animator == Thread.currentThread())
        {
          try
            {
              Thread.sleep(5);    //sleep argument has a big effect on the animation speed
            }catch (InterruptedException e){break;}
          repaint();
        }
    }//END TREAD------------------------------------------------------------------------------------

    //DEBUG---------------------------------------------------------------------------------------------------------

    public String toString()
    {
      return  "time: "+time + " of total: "+total + "  INC="+INC + " SPEED="+SPEED
        + "  AMP["+amp.x+","+amp.y+"]"
        + " FREQ["+freq.x+","+freq.y+"]"
        + " PHASE["+phase.x+","+phase.y+"]" ;
    }

}//endclass
