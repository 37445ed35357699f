/*
 * A 12-pixel canvas that marks a ray source the user can move or aim with the mouse; it draws its
 * arrow through the shared Graphics globgraf. mouseMoved sets the static mode: the central handle
 * gives 0 (move), anywhere else gives 1 (aim). In mode 0 a drag moves the component. In mode 1 a
 * press sets vektortah, and a drag records the arrow tip in sx and sy, which paint copies to lastx
 * and lasty. Each drag sets Epanel.zmena and calls prekreslisipky on the parent, so the parent
 * must be an Epanel and the grandparent a PaprsekVOkoliCocky.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

class ZdrojPaprsku extends Canvas implements MouseListener, MouseMotionListener
{
    int posicex, posicey;
    int rozmer = 12;
    /**
     * Half-width of the move handle. With rozmer 12 the centre is 6, so pointer x and y from 4 to
     * 8 give mode 0.
     */
    int hranice = 3;
    int sx, sy;
    /**
     * Arrow tip relative to the component's top-left corner. It starts at the centre, so the first
     * arrow has zero length and kresliSipku draws nothing.
     */
    int lastx, lasty;
    boolean sipkatah = false;
    boolean hrot = false;
    boolean vektortah = false;
    boolean active = false;
    int pole [][] = new int[4][301]; // 0=0x, 1=0y, 2=1x, 3=1y

    Graphics globgraf;

    //---------------------------------------------------------------

    public ZdrojPaprsku (int ix, int iy, Graphics gr)
    {
        posicex = ix; posicey = iy;
        lastx = rozmer/2; lasty = rozmer/2;
        globgraf = gr;
        setSize(rozmer, rozmer);
        setLocation(ix,iy);
        addMouseListener(this);
        addMouseMotionListener(this);
}

    //---------------------------------------------------------------

    public void update(Graphics g)
    {
        g.setColor(Color.black);
        paint(g);
    }


    //---------------------------------------------------------------

    public void paint(Graphics g)
    {
        posicex = this.getLocation().x; posicey = this.getLocation().y;

        // Redraws the previous arrow and tip box in light gray before drawing the current one in a
        // different colour.
        globgraf.setColor(Color.lightGray);
        kresliSipku (this.getLocation().x + rozmer/2, this.getLocation().y + rozmer/2, this.getLocation().x + lastx, this.getLocation().y + lasty);
        globgraf.drawRect(posicex + lastx -rozmer/2, posicey + lasty -rozmer/2, rozmer, rozmer);

        // The cross and handle square go onto the component's own Graphics, not globgraf.
        g.drawLine(0, 0, rozmer, rozmer);
        g.drawLine(rozmer, 0, 0, rozmer);
        g.drawRect(rozmer/2-hranice, rozmer/2-hranice, 2*hranice, 2*hranice);


        globgraf.setColor(Color.black);
        if (sipkatah & !hrot) globgraf.setColor(Color.red);
        if (sipkatah & hrot) {
            globgraf.setColor(Color.blue);
            globgraf.drawRect(posicex + lastx -rozmer/2, posicey + lasty -rozmer/2, rozmer, rozmer);

            globgraf.setColor(Color.black);
            }
        // While aiming, the arrow follows the drag point, and that point becomes lastx and lasty,
        // so the arrow keeps its direction after release.
        if (vektortah) {
            kresliSipku (posicex + rozmer/2, posicey+rozmer/2, posicex+sx, posicey+sy);
            lastx = sx; lasty = sy;
            }
        else {
            kresliSipku (this.getLocation().x + rozmer/2, this.getLocation().y + rozmer/2, this.getLocation().x + lastx, this.getLocation().y + lasty);
        }

    }
    //---------------------------------------------------------------

    public void kresliSipku (int p1x, int p1y, int p2x, int p2y)
    {
    // Equal endpoints are skipped because vel2 would be zero. alfa points from tip back to start
    // in the range 0 to 2π, and the barbs of length 10 lie at alfa ±30°. Example: from (0,0) to
    // (10,0) alfa is π, and intValue truncation gives barbs to (2,-5) and (2,5).
    if (((p2x-p1x) != 0)||((p2y-p1y) != 0))
    {
        double vel = 10;
        globgraf.drawLine(p1x, p1y, p2x, p2y);
        int dx = p1x - p2x;
        int dy = p1y - p2y;
        double vel2 = Math.sqrt(dx*dx+dy*dy);
        double alfa = Math.acos(dx/vel2);
        double l1,l2;
        alfa = Math.acos(dx/vel2);
        if (Math.asin(dy/vel2) < 0) alfa = 2*Math.PI - Math.acos(dx/vel2);
        l1 = vel*Math.cos(alfa+ (1/6.0 * Math.PI));
        l2 = vel*Math.sin(alfa+(1/6.0 * Math.PI));
        Double tld1 = new Double(l1);
        Double tld2 = new Double(l2);
        globgraf.drawLine(p2x, p2y, (p2x + tld1.intValue()), (p2y + tld2.intValue()));
        alfa = Math.acos(dx/vel2);
        if (Math.asin(dy/vel2) < 0) alfa = 2*Math.PI - Math.acos(dx/vel2);
        l1 = vel*Math.cos(alfa- (1/6.0 * Math.PI));
        l2 = vel*Math.sin(alfa- (1/6.0 * Math.PI));
        tld1 = new Double(l1);
        tld2 = new Double(l2);
        globgraf.drawLine(p2x, p2y, (p2x + tld1.intValue()), (p2y + tld2.intValue()));

        }}
    
    public void mouseClicked (MouseEvent e) { }
    public void mouseEntered (MouseEvent e) {
        posicex = this.getLocation().x; posicey = this.getLocation().y;
        active = true;
    }
    
    public void mouseExited (MouseEvent e) {
        active = false;
        }
    
    public void mouseReleased (MouseEvent e) {
        vektortah = false;
        }

    public void mousePressed (MouseEvent e) {

        // When the grandparent's pocmarano flag is set, the parent panel is repainted once and the
        // flag is cleared.
        if (((PaprsekVOkoliCocky)this.getParent().getParent()).pocmarano) {
            ((Panel)this.getParent()).repaint();
            ((PaprsekVOkoliCocky)this.getParent().getParent()).pocmarano = false;
        }
        // With sx and sy at the centre, a mode-0 drag keeps the centre under the pointer. In mode
        // 1, a press without movement leaves a zero-length arrow.
        sx = rozmer/2;
        sy = rozmer/2;
        posicex = this.getLocation().x;
        posicey = this.getLocation().y;
        
        // mode is static, so every source shares the value set by the last mouseMoved.
        if (PaprsekVOkoliCocky.mode == 1)
            vektortah = true;

	Epanel.zmena = true;
	
    }

    public void mouseDragged (MouseEvent e) {
        if (PaprsekVOkoliCocky.mode == 0) {
            globgraf.setColor(Color.lightGray);
            posicex = this.getLocation().x; posicey = this.getLocation().y;
            // Erases the old arrow in light gray before the component moves.
            kresliSipku (posicex+rozmer/2, posicey + rozmer/2, posicex + lastx, posicey + lasty);
            posicex = posicex + e.getX() - sx;
            posicey = posicey + e.getY() - sy;
            // The move is applied only if the whole box stays strictly inside sirkaplochy by
            // vyskaplochy; otherwise the component stays put.
            if (posicex > 0 & posicey > 0 & posicex + rozmer < PaprsekVOkoliCocky.sirkaplochy & posicey + rozmer < PaprsekVOkoliCocky.vyskaplochy)
                this.setLocation(posicex,posicey);
            
        } else {
            // These are relative to the component and may lie outside it.
            sx = e.getX();
            sy = e.getY();
        }
        
        Epanel.zmena = true;
        
        ((Epanel)this.getParent()).prekreslisipky();
	}

    public void mouseMoved (MouseEvent e) {
        if ((Math.abs(e.getX()-rozmer/2) < hranice) & Math.abs(e.getY()-rozmer/2)<hranice) {
            PaprsekVOkoliCocky.mode = 0;
            this.setCursor(new Cursor(Cursor.MOVE_CURSOR));
            }
        else {
            PaprsekVOkoliCocky.mode = 1;
            this.setCursor(new Cursor(Cursor.SE_RESIZE_CURSOR));
            }
        }

    //---------------------------------------------------------------


}
