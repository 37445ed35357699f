/*
 * Sets up the applet with a black background and no layout manager, and loads hr.gif from the code
 * base. It places a full-size MojeOkno with a smaller Zadani panel over it and links the two.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Image;

public class Star extends Applet {
	Color cerna=new Color(0,0,0);
	Color bila=new Color(255,255,255);
	Image o;
	MojeOkno Simulace;
	Zadani Hmot;

	public void init()
    {
		setBackground(cerna);
		setLayout(null);
		resize(500, 470);
		o = getImage(getCodeBase(), "hr.gif");
		System.out.println(getCodeBase());
		Simulace = new MojeOkno (o, this);
        add(Simulace);
        Simulace.resize(500, 470);
        Simulace.setLocation(0, 0);
		Hmot = new Zadani ("",Simulace);
		add(Hmot);
		Simulace.Hmotnost = Hmot;
		Hmot.setSize(300,80);
		Hmot.setLocation(100,30);
	}
}
