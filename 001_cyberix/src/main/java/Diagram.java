/*
 * Draws a fixed background image and, once a run is started, a blue trail from a start point
 * through recorded positions, with a filled disc of chosen colour and diameter at the current
 * point. NovaHvezda moves the start point and turns drawing on. Each Posun call stores one
 * position and repaints.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

class Diagram extends Canvas {
    Image image;
    int Startx = 20, Starty = 30;
    int PrumerH = 10;
    int Faze, x, y;
    int[][] Polohy = new int[5][2];
    boolean Simulace = false;
    Color Povrch;

    public Diagram(Image im) {
        image = im;
    }

    public void paint(Graphics g) {
        int xp, yp;
        g.drawImage(image, 0, 0, this);
        if (Simulace) {
            if (Faze > 0) {
                xp = Startx;
                yp = Starty;
                for (int k = 0; k < Faze; k++) {
                    g.setColor(Color.blue);
                    // Each segment starts where the previous one ended, so the trail reads Polohy
                    // in order from entry 0.
                    g.drawLine(xp, yp, Polohy[k][0], Polohy[k][1]);
                    xp = Polohy[k][0];
                    yp = Polohy[k][1];
                }
            }
            g.setColor(Povrch);
            g.fillOval(x - PrumerH / 2, y - PrumerH / 2, PrumerH, PrumerH);
        }
    }

    public void NovaHvezda() {
        Startx = 420;
        Starty = 180;
        PrumerH = 15;
        x = Startx;
        y = Starty;
        Faze = 0;
        Povrch = Color.orange;
        Simulace = true;
        repaint();
    }

    public void Posun(int nx, int ny, Color povrch, int PrumerH, int nova) {
        x = nx;
        y = ny;
        this.PrumerH = PrumerH;
        Povrch = povrch;
        // The value of nova must be between 1 and 5, because Polohy has five slots. Entries from 0
        // up to nova-1 are the ones drawn.
        Polohy[nova - 1][0] = x;
        Polohy[nova - 1][1] = y;
        Faze = nova;
        repaint();
    }
}
