/*
 * Canvas that draws multi-line text in white 11-point type, one line per 14 pixels from y 22, plus
 * an age line when Stari is below 10000.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

class text extends Canvas
{
	StringTokenizer t;	
	String str;
	Font pismo=new Font("Helvetica",Font.PLAIN,11);
	/**
	 * Starts above 10000, so no age line shows until NovyPopis sets a smaller value.
	 */
	float Stari=(float)20000;
	
	public text(String str) {
			this.str=new String(str);
		}
	
	public void NovyPopis(String str,float cas)
	{
	   this.str=new String(str);
	   this.Stari=cas;
	   repaint();
	}
	
	public void paint(Graphics g)
	{
	  int y=22;
	  boolean not_terminated=true;
	  t= new StringTokenizer(str,"\n"); 
	  String s;
	  s=new String();
	  g.setFont(pismo);
	  g.setColor(Color.white);
	  if(Stari<10000) g.drawString("Stari hvezdy : "+Stari+"miliard let",280,150);
	 
	 // Ends only through the return once tokens run out; StringTokenizer skips empty lines between
	 // newlines.
	 while(not_terminated)
		{
	     try 
	       {
		      s = (String) t.nextElement();	
	       } 
	      catch (NoSuchElementException e) { return; }
	      g.drawString(s,10,y);
	      y+=14;
    	}
	
	}
	
}
