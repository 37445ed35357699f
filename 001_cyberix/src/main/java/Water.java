/*
 * Keeps a filled polygon for a water surface moved by up to ten Wave objects, plus a bottom shape
 * and a red trail for a floating cork. refreshWater recomputes each surface point by summing the
 * displacements of the selected active waves at time t. drawWater then paints a white background,
 * the blue body and, in shallow mode, the gray bottom. drawCork reads one surface point and
 * extends the trail, and resetWater clears that trail.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

/**
 * <p>Title: Waves</p>
 * <p>Description: Class drawing</p>
 */
public class Water {
	public Water() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	static int fromTop = 100;
	public Polygon m_Body = new Polygon(); //body which is being drawed
	private Polygon m_Cork = new Polygon();
	private Polygon m_Bottom = new Polygon();
	public int m_Count;
	public Wave waves[] = new Wave[10];
	public int m_WaveCount = 10;
	private boolean disregardOne = false;
	public boolean shallow = false;
	public int depth = 150;
	private int m_Width;
	private int m_Height;

	public Water(int width, int height) {
		int i;
		// Surface points run from x=−400 to width+399, reaching 400 px past each side; width 440
		// gives 1240 points.
		m_Count = width + 800;
		for (i = 0; i < m_Count; i++) {
			m_Body.addPoint(0, 0);
		}
		// The two closing corners follow the surface points, so surface indices stay 0..m_Count−1
		// for refreshWater and drawCork.
		m_Body.addPoint(width, height);
		m_Body.addPoint(0, height);
		m_Width = width;
		m_Height = height;
		m_Bottom.addPoint(0, height);
		m_Bottom.addPoint(width, height);
		m_Bottom.addPoint(width, fromTop + depth);
		m_Bottom.addPoint(0, fromTop + depth);
		for (i = 0; i < 10; i++) {
			waves[i] = new Wave(1, 0, 0);
		}
	}

	public Polygon getPolyBody() {
		return m_Body;
	}

	public void changeDepth(int val) {
		depth = val;
		m_Bottom.ypoints[2] = fromTop + depth;
		m_Bottom.ypoints[3] = fromTop + depth;
	}

	public void refreshWater(double t, int id) {
		int i, x, y, xp;
		double offx, offy;
		y = 0;
		for (xp = 0; xp < m_Count; xp++) {
			x = xp - 400;
			offx = offy = 0;
			for (i = 0; i < m_WaveCount; i++) {
				if (waves[i] != null && waves[i].m_Active) {
					// id 0 sums all active waves; id n sums only waves[n−1], matching getWave's
					// 1-based ids.
					if (id == 0 || (id - 1 == i)) {
						offx += waves[i].getOffsetX(x, y, t, shallow, depth);
						offy += waves[i].getOffsetY(x, y, t, shallow, depth);
					}

				}
			}
			m_Body.xpoints[xp] = (int) Math.round(x + offx);
			m_Body.ypoints[xp] = (int) Math.round(y + offy) + fromTop;
		}
	}

	public Wave getWave(int id) {
		id--;
		if (id < 0 || id >= 10)return null;
		return waves[id];
	}

	public void drawWater(Graphics g) {
		g.setColor(Color.white);
		g.fillRect(0, 0, m_Width, m_Height);
		g.setColor(Color.blue);
		g.drawPolygon(m_Body);
		g.fillPolygon(m_Body);
		if (shallow) {
			g.setColor(Color.lightGray);
			g.drawPolygon(m_Bottom);
			g.fillPolygon(m_Bottom);
		}
	}

	public void resetWater() {
		m_Cork.reset();
		disregardOne = true;
	}

	public void drawCork(Graphics g, int corkPos) {
        if (disregardOne){
            disregardOne = false;
            return;

        }
		int x, y;
		// Point xp sits at x=xp−400, so corkPos 100 reads index 500; corkPos must lie in
		// −400..width+399.
		x = m_Body.xpoints[corkPos + 400];
		y = m_Body.ypoints[corkPos + 400];
		g.setColor(Color.red);
		g.drawRect(x - 1, y - 1, 2, 2);
		m_Cork.addPoint(x, y);
		int i;
		g.setColor(Color.red);
		for (i = 1; i < m_Cork.npoints; i++) {
			g.drawLine(m_Cork.xpoints[i - 1], m_Cork.ypoints[i - 1], m_Cork.xpoints[i], m_Cork.ypoints[i]);
		}
	}

	// Component initialization
	private void jbInit() throws Exception {
	}
}//end class
