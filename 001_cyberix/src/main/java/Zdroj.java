/*
 * A fixed 10-pixel square canvas placed at the given coordinates, which it also keeps in posicex
 * and posicey.
 */
import java.awt.Canvas;

class Zdroj extends Canvas
{
 int posicex, posicey;
 int rozmer = 10;    // délka strany jeho obálky

 //---------------------------------------------------------------

 public Zdroj (int ix, int iy)
 {
  posicex = ix; posicey = iy;
  setSize(rozmer,rozmer);
  setLocation(ix,iy);
 }

 //---------------------------------------------------------------
}
