/*
 * Builds a light-green panel that stacks, one per row, a ButtonField, four EnhancedScroll controls
 * labelled for light speed, central mass, zoom and animation speed, and the Tracking/Relativistic
 * checkbox field.
 */
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Panel;

class ControlPanel extends Panel {

  EnhancedScroll light;
  EnhancedScroll mass;
  EnhancedScroll zoom;
  EnhancedScroll speed;

  ButtonField bf;
  ChBoxField chbf;

  public ControlPanel() {

    super(new GridLayout(0,1));
    setBackground(new Color(200,255,200));
    bf=new ButtonField();
    light=new EnhancedScroll(3,50,10,"c","Light speed",0.1);
    mass=new EnhancedScroll(1,100,40,"mass","Mass of central body",1.0);
    zoom=new EnhancedScroll(1,11,5,"ratio","Zoom",0.2);
    speed=new EnhancedScroll(1,11,4,"speed","Speed of animation",1.0);
    chbf=new ChBoxField();

    add(bf);
    add(light);
    add(mass);
    add(zoom);
    add(speed);
    add(chbf);
  }

}
