/*
 * Applet showing a WavePacketCanvas with two TextSlide controls beneath it: group velocity over
 * 0..2 and frequency over 5..25. Each slider is given the applet, and changeParam tells the
 * sliders apart by identity before passing the value to the canvas. start and stop switch the
 * canvas on and off.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;

public class GroupVelocity extends Applet
{
    WavePacketCanvas sines;
    TextSlide slideField, freqField;
    /**
     * minVal keeps its default of 0, so the velocity slider spans 0 to 2.
     */
    double minVal, maxVal = 2.;

    public void init()
    { 
        setLayout(new BorderLayout(15,15 ));
        Container topPanel = new Panel();
        
        topPanel.setLayout(new GridLayout(2,1,0,4));

        slideField = new TextSlide(this,"Group Velocity: ",minVal,maxVal);
        topPanel.add(slideField);

        freqField = new TextSlide(this,"Frequency: ",5., 25.);
        topPanel.add(freqField);
	    
        add("South", topPanel);

        sines = new WavePacketCanvas();
        add("Center", sines);
        
        slideField.setValue(.6);
        freqField.setValue(12.);
        validate();
    }
    
    public void start() 
    {
        sines.enable();
    }

    public void stop()  //the applet is stopped
    {
        sines.disable();
    }


    public void changeParam(TextSlide who)
    {
        // test which slider has called our method through its own method
        if (who == slideField)
            sines.setVelocity(slideField.getValue());
        else if (who == freqField)
            sines.setFrequency(freqField.getValue());
    }

    public void paint(Graphics g) 
    {
      
    }


    // ------- STAND-ALONE CALL ------
    public static void main(String args[])
    {
        // Outside a browser nothing calls init or start, so main wraps the applet in a frame and
        // calls both itself after showing it.
        Applet ap = new GroupVelocity();
        Frame f = new Frame("GroupVelocity");
        f.add("Center", ap);
        
        f.resize(500, 300);
        f.setBackground(Color.lightGray);
        f.show();
        ap.init();
        ap.start();
    }
}
