/*
 * Applet that places a simulation panel, a selection area and controls by absolute position, and
 * writes the panel's time t, time step dt and animation speed straight into its fields. Buttons
 * start or stop an animation thread, reset the time or step it by dt. When no thread runs, these
 * actions and the fill checkbox call plocha.Kalkuluj so the panel is recomputed at once. The Run
 * button doubles as Stop: actionPerformed relabels it, and stav records which state applies.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class HarmonickyOscilator extends Applet implements ActionListener, AdjustmentListener
{
    int width = 600;
    int height = 400;
    SimPanel plocha;
    SelArea selekty;
    Button animace;
    Button zobr;
    Button plus;
    Button minus;
    Button pred;
    Button po;
    Button restime;
    Checkbox vypln;
    Label cas;
    Label dtcas;
    Label popis1;
    Label popis2;
    Label popis3;
    Vlakno vlak;
    /**
     * 0 while stopped and 1 while the Vlakno thread runs; it makes repeated Run or Stop presses do
     * nothing.
     */
    int stav;
    Scrollbar rychlost;
    Scrollbar scrldt;
 
    public void init()
    {
        resize(width,height);
        // With a null layout, each component below is sized and placed by hand inside the fixed
        // 600 by 400 area.
        setLayout(null);
        setBackground(Color.lightGray);
        setFont(new Font("Helvetica",Font.PLAIN,12));
        selekty = new SelArea(10,10,this);
        add(selekty);    
        plocha = new SimPanel(340,40,createImage(250,270),selekty);
        add(plocha);
        

        // tlacitko pro spusteni animace
        animace = new Button("Run");
        add(animace);
        animace.setSize(50,30);
        animace.setLocation(420,320);
        animace.addActionListener(this);
        
        // tlacitko pro reset casu
        restime = new Button("Reset");
        add(restime);
        restime.setSize(50,30);
        restime.setLocation(480,320);
        restime.addActionListener(this);

        pred = new Button("<");
        add(pred);
        pred.setSize(50,30);
        pred.setLocation(360,320);
        pred.addActionListener(this);
 
        po = new Button(">");
        add(po);
        po.setSize(50,30);
        po.setLocation(540,320);
        po.addActionListener(this);

        popis1 = new Label("Časový krok:");
        add(popis1);
        popis1.setSize(popis1.getMinimumSize());
        popis1.setLocation(20,316);

        // The scrollbar value is inverted into plocha.simrychlost, so moving it right gives a
        // smaller value; the initial value 90 gives 10.
        rychlost = new Scrollbar(Scrollbar.HORIZONTAL,90,1,1,100);
        rychlost.setSize(100,15);
        rychlost.setLocation(130,340);
        add(rychlost);
        rychlost.addAdjustmentListener(this);
        plocha.simrychlost=10;

        // The usable values are 1..49 (the maximum less the visible amount of 1). dt becomes
        // value/1000, from 0.001 to 0.049, and the initial 30 matches the 0.03 set below.
        scrldt = new Scrollbar(Scrollbar.HORIZONTAL,30,1,1,50);
        scrldt.setSize(100,15);
        scrldt.setLocation(20,340);
        add(scrldt);
        plocha.dt=0.03;
        scrldt.addAdjustmentListener(new AdjustmentListener() {
                                            public void adjustmentValueChanged(AdjustmentEvent e)
                                            {
                                                plocha.dt = 1e-3*e.getValue();
                                            }});

        popis3 = new Label("Rychlost animacniho vlakna:");
        add(popis3);
        popis3.setSize(popis3.getMinimumSize());
        popis3.setLocation(130,316);
        
        vypln = new Checkbox("Výplň grafu",true);
        vypln.setSize(100,20);
        vypln.setLocation(340,10);
        add(vypln);
        vypln.addItemListener(new ItemListener()  {
                                    public void itemStateChanged(ItemEvent e)
                                        {
                                            // Filling is stored as 1 or 0. A recompute happens
                                            // here only when no animation thread exists.
                                            if (e.getStateChange()==ItemEvent.SELECTED) plocha.vypln=1; else plocha.vypln=0;
                                            //je-li vlakno 0 (tj. provede se jedno spocitani), pocita se
                                            if (vlak==null)
                                                {
                                                    plocha.Kalkuluj();
                                                }
                                        }
                                });
        plocha.vypln=1;
        // The first computation, so the panel has content before any button is pressed.
        plocha.Kalkuluj();
        
        animace.setVisible(true);
        repaint();

    }

    public void adjustmentValueChanged(AdjustmentEvent e) // rychlost animace
    {
        // The scrollbar gives 1..99, so simrychlost runs from 99 down to 1.
        plocha.simrychlost=100-e.getValue();
    }


    public void paint(Graphics g)
    {
        // Draws the rounded frame at the fixed 600 by 400 size, not at the applet's actual size.
        g.drawRoundRect(1,1,width-2,height-2,30,30);
    }

    public void stop()
    {
        // Leaving the page ends the animation as the Stop button does.
        actionPerformed(new ActionEvent(animace,ActionEvent.ACTION_PERFORMED,"Stop"));
    }

    public void actionPerformed(ActionEvent e)
    {
        // pokud se skutecne jedna o nejake z nabizenych akci
        if (e.getActionCommand() == "Run")
                {
                    // Acts only when stopped. It starts a new thread on plocha, hides the step
                    // buttons and relabels this button, so its next press sends Stop.
                    if (stav==0)
                    {
                        vlak = new Vlakno(plocha);
                        vlak.start();
                        stav = 1;
		                pred.setVisible(false);
		                po.setVisible(false);
                        animace.setLabel("Stop");
                    }
                }else
            if (e.getActionCommand() == "Reset")
                {
                    // reset casu
                    plocha.t=1.;
                    repaint();
                    // je-li vlakno zastaveno spocita se nova trajektorie
                    if (animace.getLabel()=="Run")
                    {
                        plocha.Kalkuluj();
                        return;
                    }
                }else
        if (e.getActionCommand() == "Stop")
        {
            // Ignored unless running, so calling stop() on an idle applet does nothing.
            if (stav==1)
            {
                // zastavi vlakno
                if (vlak!=null) vlak.stop();
        	    vlak=null;
		        pred.setVisible(true);
		        po.setVisible(true);
                animace.setLabel("Run");
                repaint();
                stav = 0;
                if (vlak!=null) while(vlak.isAlive()) {}
                plocha.Kalkuluj(); // pocita nove trajektorie
            }
        }else
            if( e.getActionCommand() == "+" )
                {
        	        plocha.dt=plocha.dt*10; // zvedne cas. krok
                }else
                    if( e.getActionCommand() == "-" )
                        {
        	                plocha.dt=plocha.dt/10.; // znizi cas. krok
                        }else
                            if( e.getActionCommand() == ">" ) //cas +
                                {
                                    // Moves t forward or back by the current dt and recomputes.
                                    // These buttons are visible only while stopped.
                                    plocha.t+=plocha.dt;
                                    repaint();
                                    plocha.Kalkuluj(); 
                                }else
                                    if( e.getActionCommand() == "<" ) //cas -
                                    {
                                        plocha.t-=plocha.dt;
                                        repaint();
                                        plocha.Kalkuluj(); 
                                    }

    }

}
