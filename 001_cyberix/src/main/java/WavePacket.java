import java.awt.Color;
import java.awt.Graphics;

/**
 * Animated wave packet: a carrier sine of the given frequency multiplied by a slower envelope sine
 * that moves at velocity; x1 keeps the envelope phase continuous.
 */
public class WavePacket {
    
    int width; // Canvas width
    int height; //Canvas height
    double frequency;
    double velocity;
    double timestep;
    double x1;
    private final double delta_t = 3.0; // time between two calls of .paint()
        
    /**
     * Argument order is height then width, unlike setSize, which takes width then height.
     */
    public WavePacket(int pixelheight, int pixelwidth, double freq, double speed) { // Class constructor
        height=pixelheight;
        width=pixelwidth;
        frequency = freq;
        velocity = speed;
        }
    
    public WavePacket(int pixelheight, int pixelwidth) {
        this(pixelheight, pixelwidth, 12, 1);
        }
    
    
    public void compute() { // Calculates the next position.
        timestep += delta_t ;
    
        // Once timestep exceeds 10000, it is wrapped back and x1 is corrected so the plot stays the same
        if (timestep > 10000) {  
            // Remainder of timestep modulo width/frequency; e.g. width 200, frequency 12, timestep
            // 10002 gives a remainder of about 2.0.
            double deltanewtimestep = width/frequency * ((timestep*frequency/width) - Math.floor((timestep*frequency/width)));
            // Remainder of (timestep*velocity - x1) modulo one envelope period of
            // 10*width/12 (see kk2 in draw), negated.
            double defaultnewx1 = -10*width/12.0 * (  (12*(timestep*velocity -x1)/(10*width)) - Math.floor( (12*(timestep*velocity-x1)/(10*width)))  );
            double newx1 = defaultnewx1 + deltanewtimestep * velocity;
            timestep = deltanewtimestep;
            x1 = newx1;
                } // of if
        } //of compute()
    

    
    /**
     * Advances time only; unlike compute(), it never wraps timestep.
     */
    public void compute(double dta) { // time between two calls of .paint() can be specified.
        timestep += dta;
        } //of compute() 


    public void setSize(int x, int y) {
        height = y; width = x;
        }

    public void setVelocity(double x) {
        // Shifts x1 by the velocity change times the elapsed time, so the envelope stays where it
        // is instead of jumping.
        x1 = x1 + (x - velocity) * timestep;
        velocity = x;
        }

    public void setFrequency(double f) {
        frequency = f;
        }

        
    public void draw(Graphics pov) { // Draws the wave packet onto the actual screen of canvas.
        int h=height; int w=width;
        double pr_v=velocity;
        double sine_param;    
        // The amplitude is 45% of the height, leaving a 5% margin at the top and bottom.
        sine_param = height*0.45; // That's how wide the sine is.
        double freq = frequency;
        double time = timestep;
        double t = x1;
        double x0 = 0;
        double y0 = 0;
        double kk1 = 2 * Math.PI * freq / w;
        // Envelope wavenumber; after the /10 below, 24*pi/(10*w) gives 1.2 periods across the
        // canvas width.
        double kk2 = 24 * Math.PI / w;
        int aa1, aa2;
        x0 = 0;
        aa1=(int)x0;
        y0 = h * 0.5 - sine_param * Math.sin( kk1 * (x0 - time) ) * Math.sin(kk2 * ( x0 - pr_v * timestep + t)/10  );
        aa2 = (int)y0;

        pov.setColor(Color.red);

        // Connects consecutive pixel columns with line segments, starting from the point at x = 0.
        for (int i = 0; i < w; i++) {
            x0 = i;
            y0 = h / 2 - sine_param * Math.sin(kk1 * (x0 - time)) * Math.sin(kk2 * (x0 - pr_v * timestep + t)/10);
            pov.drawLine(aa1,aa2,(int)x0,(int)y0) ;
            aa1 = (int)x0;
            aa2 = (int)y0;
            } // of for
        } // of draw()
    } // of class
