import java.awt.Canvas;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Draggable disc of diameter polomer in a velikost-square component; every drag recomputes the
 * paths in the grandparent PaprsekVOkoliCocky.
 */
class CentralniTeleso extends Canvas implements MouseListener,MouseMotionListener{
  int polomer=19;
  int posicex;
  int posicey;
  int sx;
  int sy;
  double Hmotnost;
  int velikost=20;
  public CentralniTeleso(double m,int x, int y){
    Hmotnost=m;
    posicex=x;
    posicey=y;
    setSize(velikost,velikost);
    setLocation(posicex,posicey);
    addMouseListener(this);
    addMouseMotionListener(this);
  }
  public void paint(Graphics g){
    g.fillOval(0, 0, polomer,polomer);
  }
  public void mouseClicked(MouseEvent event){
  }
  public void mouseEntered(MouseEvent event){
    setCursor(new Cursor(Cursor.MOVE_CURSOR));
  }
  public void mouseExited(MouseEvent event){
  }
  public void mouseReleased(MouseEvent event){
  }
  /**
   * Stores the grab offset and the current location; mouseDragged measures motion relative to
   * the grab offset.
   */
  public void mousePressed(MouseEvent event) {
    sx=event.getX();
    sy=event.getY();
    posicex=getLocation().x;
    posicey=getLocation().y;
  }
  public void mouseDragged(MouseEvent event) {
    // Event coordinates are component-relative, so the drag delta is added to the current location.
    posicex=getLocation().x+event.getX()-sx;
    posicey=getLocation().y+event.getY()-sy;
    // only move while the body stays inside the drawing area
    if (posicex<=0 || posicey<=0 || posicex+velikost>=PaprsekVOkoliCocky.sirkaplochy || posicey+velikost>=PaprsekVOkoliCocky.vyskaplochy ){
    }
    else{
      // Outside the area the component stays put until the mouse brings it back inside.
      setLocation(posicex,posicey);
    }
    ((PaprsekVOkoliCocky)getParent().getParent()).kreslidrahy();
  }
  public void mouseMoved(MouseEvent event){
  }
}
