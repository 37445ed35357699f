/*
 * Handles mouse input over the panel that holds the beam sources, which are kept in its parent's
 * zdroje array with pocet entries, so the panel must sit inside a PaprsekVOkoliCocky or every
 * handler fails on the cast. While the mouse is up, mouseMoved calls dejZdroj to hit-test the
 * sources and mark the one under the cursor. mousePressed fixes index and the drag anchor and sets
 * drag, which mouseDragged needs before it either moves the source or moves its arrow tip.
 * mouseReleased clears drag.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Polygon;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/*******************************************************************
 * Uzivatelske vstupy vztazene k simulacnimu panelu ovladane mysi  *
 *******************************************************************
 */
class Epanel extends Panel implements MouseMotionListener,MouseListener {

  /**
   * Static, so shared by every Epanel; while true, the next mouseMoved repaints all sources and
   * then clears it.
   */
  static boolean zmena=false;
  /**
   * Index of the source that dejZdroj last marked, or -1 for none; it is used to clear that
   * source's sipkatah flag.
   */
  int posledni=-1;
  /**
    @serial
    */
  int sx;
  /**
    @serial
    */
  int sy;
  /**
    @serial
    */
  int posicex;
  /**
    @serial
    */
  int posicey;
  /**
    @serial
    */
  int index;
  /**
    @serial
    */
  boolean drag;
 /*
 * Konstruktur objektu Epanel
 */
  public Epanel() {
    addMouseMotionListener(this);
    addMouseListener(this);
  }
/*
* Metoda prekresli znovu vsechny zdroje
*/
  public void prekreslisipky() {
    // Repaints each of the parent's first pocet sources.
    for (int a=0;a<((PaprsekVOkoliCocky)getParent()).pocet;a++)
      ((PaprsekVOkoliCocky)getParent()).zdroje[a].repaint();
  }
/*
* Metoda vrati index zdroje na odpovidajicich souradnicich (x,y)
*/
  public int dejZdroj(int x,int y) {

    Double tgamadef;
    Double sinama;
    Double cosama;
    int sinam;
    int cosam;
    // Stays -1 on a miss; a later source that is hit overwrites an earlier one, and the tip square
    // is tested after the body, so within one source the tip wins.
    int nalezeny=-1;
    boolean hrot=false;

    Polygon p;
    ZdrojPaprsku tzdroj;
    PaprsekVOkoliCocky hp=(PaprsekVOkoliCocky)getParent();
    for (int a=0;a<hp.pocet;a++) {
      p=new Polygon();
      tzdroj=hp.zdroje[a];
      // When the tip lies level with the centre, the tangent below would divide by zero, so a
      // purely vertical 5-pixel offset is used instead.
      if (tzdroj.lasty-tzdroj.rozmer/2==0) {
        sinama=new Double(0);
        cosama=new Double(5);
      }
      else {
        // The vector (5/s, 5t/s) with t=-dx/dy and s=sqrt(1+t²) has length 5 and is perpendicular
        // to the arrow; for dx=dy=10, t=-1 gives about (3.54, -3.54).
        tgamadef=new Double( -(tzdroj.lastx-tzdroj.rozmer/2)/(double)(tzdroj.lasty-tzdroj.rozmer/2));
        sinama=new Double(5*1/Math.sqrt(1+tgamadef*tgamadef));
        cosama=new Double(5*tgamadef/Math.sqrt(1+tgamadef*tgamadef));
      }
      // intValue truncates toward zero, so 3.54 and -3.54 become 3 and -3.
      cosam=cosama.intValue();
      sinam=sinama.intValue();

        /********************************************
         *   prirazeni bodu polygonu pro jeden zdroj  *
         *******************************************/
        p.addPoint(tzdroj.getLocation().x+sinam+tzdroj.rozmer/2,tzdroj.getLocation().y+cosam+tzdroj.rozmer/2);
        // The four points form a band about 10 pixels wide, running from the source centre to its
        // tip in panel coordinates.
        p.addPoint(tzdroj.getLocation().x-sinam+tzdroj.rozmer/2,tzdroj.getLocation().y-cosam+tzdroj.rozmer/2);
        p.addPoint(tzdroj.getLocation().x-sinam+tzdroj.lastx,tzdroj.getLocation().y-cosam+tzdroj.lasty);
        p.addPoint(tzdroj.getLocation().x+sinam+tzdroj.lastx,tzdroj.getLocation().y+cosam+tzdroj.lasty);
       /********************************************
         *     konec vytvareni polygonu               *
         ********************************************/
        if (p.contains(x,y)) {
          nalezeny=a;
          hrot=false;
        }
        /********************************************
         *  prirazeni bodu polygonu pro konec zdroje  *
         ********************************************/
        int tzx=tzdroj.lastx+tzdroj.getLocation().x;
        int tzy=tzdroj.lasty+tzdroj.getLocation().y;
        Polygon p1=new Polygon();
        // A 12×12 square around the arrow tip.
        p1.addPoint(tzx-6,tzy-6);
        p1.addPoint(tzx+6,tzy-6);
        p1.addPoint(tzx+6,tzy+6);
        p1.addPoint(tzx-6,tzy+6);
        /********************************************
         *     konec vytvareni polygonu               *
         ********************************************/
        if (p1.contains(x,y)) {
          nalezeny=a;
          hrot=true;
        }
    }
    // The old marker is cleared first, so dejZdroj leaves at most one source marked.
    if (posledni>-1) hp.zdroje[posledni].sipkatah=false;
    if (nalezeny>-1){
       hp.zdroje[nalezeny].sipkatah=true;
       // Repaints only when the hit switches between body and tip.
       if (hp.zdroje[nalezeny].hrot!=hrot) {
         hp.zdroje[nalezeny].hrot=hrot;
         prekreslisipky();
       }
    }
    // Repaints when the hovered source changes, including a change to none.
    if(nalezeny!=posledni)
       prekreslisipky();
    posledni=nalezeny;
    return(nalezeny);
  }

  public void mouseClicked(MouseEvent e) { }
  public void mouseEntered(MouseEvent e) { }
/************************************************
 * zrusi kresleni sipky u zdroje                *
 ***********************************************/
  public void mouseExited(MouseEvent e) {
    // During a drag, leaving the panel keeps the dragged source marked.
    if (!drag) {
      posledni=-1;
      for (int a=0;a<((PaprsekVOkoliCocky)getParent()).pocet;a++)
        ((PaprsekVOkoliCocky)getParent()).zdroje[a].sipkatah=false;
      prekreslisipky();
    }
  }

  public void mouseReleased(MouseEvent e) {
    drag=false;
  }
/**********************************************************
 * Metoda zajisti se stisknutim tlacitka                   *
 * zobrazeni tazeni zdroje                                 *
 **********************************************************/
  public void mousePressed(MouseEvent e) {
    // The drag anchor; mouseDragged moves it to each accepted point, so every move uses only the
    // step since the last one.
    sx= e.getX();
    sy= e.getY();
    posicex=sx;
    posicey=sy;
    // -1 when the press misses every source, and mouseDragged then does nothing.
    index=dejZdroj(sx,sy);
    repaint();
    drag=true;
  }

/****************************************************************
 * Metoda reaguje na pohyb mysi nad simulacnim panelem           *
 * Prenakresli zdroje, pokud je nastaven priznak zmena. A        *
 * pokud je zjisten indexzdroje nad kterym se nachazim kurzor    *
 * metoda informuje zdroj, ze maji vykreslit sipku               *
 ****************************************************************/
  public void mouseMoved(MouseEvent e) {
     if (zmena) {
       zmena=false;
       for (int a=0;a<((PaprsekVOkoliCocky)getParent()).pocet;a++)
       ((PaprsekVOkoliCocky)getParent()).zdroje[a].repaint();
     }
    // Skipped during a drag, so the marked source cannot change while it is being dragged.
    if (!drag) dejZdroj(e.getX(),e.getY());
  }
/*******************************************************************
 * Metoda Zajistuje tazeni zdroje se stisknutym tlacitkem          *
 *******************************************************************/
  public void mouseDragged(MouseEvent e) {

    if (index>-1) {
      PaprsekVOkoliCocky hp=(PaprsekVOkoliCocky)getParent();
      // A drag that started on the tip changes the arrow; a drag that started on the body moves
      // the source.
      if (hp.zdroje[index].hrot) {
        /****************************************
         * Orizne starou sipku smeru a druhu    *
         * zdroje                               *
         ***************************************/
        hp.zdroje[index].globgraf.setColor(Color.lightGray);
        // Erases the old arrow and tip square by drawing them again in light gray.
        hp.zdroje[index].kresliSipku(hp.zdroje[index].getLocation().x+hp.zdroje[index].rozmer/2,hp.zdroje[index].getLocation().y+hp.zdroje[index].rozmer/2,hp.zdroje[index].getLocation().x+hp.zdroje[index].lastx,hp.zdroje[index].getLocation().y+hp.zdroje[index].lasty);
        hp.zdroje[index].globgraf.drawRect(hp.zdroje[index].getLocation().x+hp.zdroje[index].lastx-6,hp.zdroje[index].getLocation().y+hp.zdroje[index].lasty-6,12,12);
        /****************************************************
         * ukazuje souradnice pro sipku smeru a druhu zdroje*
         ***************************************************/
        hp.zdroje[index].lastx=e.getX()-hp.zdroje[index].getLocation().x;
        // The tip is stored relative to the source; a source at (100,50) with the mouse at
        // (130,80) gives lastx=30, lasty=30.
        hp.zdroje[index].lasty=e.getY()-hp.zdroje[index].getLocation().y;
        prekreslisipky();
      }
    else {
       /*********************
        * Orizne starou sipku*
        *********************/
        hp.zdroje[index].globgraf.setColor(Color.lightGray);
        hp.zdroje[index].kresliSipku(hp.zdroje[index].getLocation().x+hp.zdroje[index].rozmer/2,hp.zdroje[index].getLocation().y+hp.zdroje[index].rozmer/2,hp.zdroje[index].getLocation().x+hp.zdroje[index].lastx,hp.zdroje[index].getLocation().y+hp.zdroje[index].lasty);
        // New position = location + mouse step; location x 100, sx 120, mouse x 125 gives 105.
        posicex=hp.zdroje[index].getLocation().x+e.getX()-sx;
        posicey=hp.zdroje[index].getLocation().y+e.getY()-sy;

           // The move is taken only if the whole source stays strictly inside sirkaplochy by
           // vyskaplochy. Otherwise sx,sy stay put, so the step keeps growing until the pointer
           // comes back in range.
           if ((posicex>0)&&(posicey>0)&&(posicex+hp.zdroje[index].rozmer<PaprsekVOkoliCocky.sirkaplochy)&&(posicey+hp.zdroje[index].rozmer<PaprsekVOkoliCocky.vyskaplochy)) {
           hp.zdroje[index].setLocation(posicex,posicey);
           sx=e.getX();
           sy=e.getY();
           // The arrow is drawn in red at the new place straight onto globgraf.
           hp.zdroje[index].globgraf.setColor(Color.red);
           hp.zdroje[index].kresliSipku(posicex+hp.zdroje[index].rozmer/2,posicey+hp.zdroje[index].rozmer/2,posicex+hp.zdroje[index].lastx,posicey+hp.zdroje[index].lasty);

     };
    }
   }
  }
  /*****************************************************************
   * Metoda vykresli vsechny ZdrojPaprsku                           *
   ****************************************************************/
  public void paint(Graphics g) {
  // Painting is left to each source's own repaint.
  for (int a=0;a<((PaprsekVOkoliCocky)getParent()).pocet;a++)
    ((PaprsekVOkoliCocky)getParent()).zdroje[a].repaint();
  }
}
