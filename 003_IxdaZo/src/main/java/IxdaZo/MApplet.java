/*
 * Lays out the title to the north, the graph in the centre and the sliders to the south. The graph
 * thread starts before the sliders exist, and destroy stops it before removing the components.
 */
package IxdaZo;

import java.applet.Applet;
import java.awt.BorderLayout;

public class MApplet extends Applet{
  BorderLayout myLayout= new BorderLayout();
  static GraphCanvas GC;
  ControlPanel CP;
  Tittle TL;

  public MApplet(){
    setLayout(myLayout);
    TL=new Tittle();
    add(TL,"North");
    GC=new GraphCanvas();
    add(GC,"Center");
    GC.start();
    CP=new ControlPanel();
    add(CP,"South");
  }

  public void destroy(){
    GC.stop();
    remove(CP);
    remove(GC);
    remove(TL);
  }
}
