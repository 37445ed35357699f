/*
 * Builds an applet screen of two graph canvases, each with its own frequency and amplitude
 * scrollbars, plus a relative-phase scrollbar and a taller combined canvas, all placed at fixed
 * pixel positions. The components are static fields, so they are created once when the class loads
 * and are shared by every instance of the applet. init positions and adds them, and paint only
 * writes the text labels beside them.
 */
import java.applet.Applet;
import java.awt.Font;
import java.awt.Graphics;

public class Vibration extends Applet
{
  static final int WIDTH=440;
  static Freq_scrollbar f1=new Freq_scrollbar(1),f2=new Freq_scrollbar(2);   
  static Ampl_scrollbar a1=new Ampl_scrollbar(1),a2=new Ampl_scrollbar(2);  
  static Phase_scrollbar p2=new Phase_scrollbar();
  static Canvas_graph g1=new Canvas_graph(WIDTH,100,0.1,20,0,1);
  static Canvas_graph g2=new Canvas_graph(WIDTH,100,0.2,20,0,2);
  static Canvas_graph_total t1=new Canvas_graph_total(WIDTH,200); 

  public void destroy()
  {
  }

  public void init()
  {
  // With a null layout, the setBounds calls below are the only placement; a layout manager would
  // override them.
  setLayout(null);
  g1.setBounds(10, 30, WIDTH+1, 100);
  f1.setBounds(10, 140, WIDTH+1, 25);
  a1.setBounds(460, 30, 25, 100);
  g2.setBounds(10, 200, WIDTH+1, 100);
  f2.setBounds(10, 310, WIDTH+1, 25);
  a2.setBounds(460, 200, 25, 100);
  p2.setBounds(10, 362, WIDTH+1, 25);
  t1.setBounds(10, 420, WIDTH+1, 200);
  add(g1);
  add(f1);
  add(a1);
  add(g2);
  add(f2);
  add(a2);
  add(p2);
  add(t1);
  setVisible(true);
  System.out.println("Author: Alex Sample, Example Faculty, 2000"); 
  }

  public void paint(Graphics g)
  {
  g.setFont(new Font("arial",Font.PLAIN,12));
  g.drawString("Amplitude 1",430,20);
  g.drawString("Frequency 1",185,180);
  g.drawString("Amplitude 2",430,190);
  g.drawString("Frequency 2",185,350);
  g.drawString("Relative phase",175,400);
  }

  public void start()
  {
  }
 
  public void stop()
  {
  }
}
