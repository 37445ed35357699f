/*
 * Unit tests for the 3D engine's pieces, from data streams and entity copies to drawing, camera,
 * formatting, the tick timer and canvas buffers. Drawing tests share a camera at z = 100 looking
 * down -z with y up, and one 100 by 100 image that view repaints white before each use, so a white
 * pixel means nothing was drawn there. Tests that depend on other threads poll with waitFor
 * instead of sleeping a fixed time.
 */
package nl.telsatro.Engine3D;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.junit.Test;

public class Engine3DTest {
    private final TCamera3D cam = new TCamera3D(0, 0, 100, 0, 0, -1, 0, 1, 0);
    private final BufferedImage im = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);

    /** a white 100 x 100 image showing x and y from -1 to 1 as the camera sees them at z = 0 */
    private Viewport view() {
        Graphics g = im.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 100, 100);
        return new Viewport(new Dimension(100, 100), -1, -1, 1, 1, false, g);
    }

    /**
     * Polls the condition every 5 ms and fails with the given message once 5 s have passed.
     */
    private static void waitFor(String what, BooleanSupplier c) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!c.getAsBoolean()) {
            assertTrue(what, System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
    }

    @Test
    public void dataStreamReusesItsOldestLine() {
        DataStream s = new DataStream(4, -1, 1, Color.red);
        for (int i = 0; i < 4; i++) s.addMeas(1, i, i); // lines from x 1 and 2, then x 4 passes maxX
        assertEquals("the line from x 1 now runs from 3", 3, ((TLine2D) s.ObjectList.elementAt(0)).x, 0);
        s = new DataStream(1, -1, 1, Color.red);
        s.addMeas(1, 0, 0);
        s.addMeas(1, 0, 1); // past maxX before any line
        // A measurement past maxX before any line exists still leaves a single object.
        assertEquals(1, s.ObjectList.size());
    }

    @Test
    public void copiesMoveApartFromTheirSource() {
        TEntityList3D list = new TEntityList3D(1, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1);
        list.InheritGlobalCords(new TCoordSys3D());
        // Translating and extending the copy must leave the source's coordinates and child list
        // untouched.
        TEntityList3D listCopy = new TEntityList3D(list);
        listCopy.Translate(1, 0, 0);
        listCopy.Append(new TEntity3D());
        assertEquals("the source list stays", 1, list.GlobalCords.x, 0);
        assertEquals("and keeps its children", 0, list.ObjectList.size());
        TEntity3D e = new TEntity3D(1, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1);
        e.InheritGlobalCords(new TCoordSys3D());
        TEntity3D copy = new TEntity3D(e);
        copy.Translate(1, 0, 0);
        // The source sits at x = 1, so one translation by 1 gives 2; applying it twice would give
        // 3.
        assertEquals("the copy moves once", 2, copy.GlobalCords.x, 0);
    }

    @Test
    public void anEmptyNestedListKeepsTheDrawOrder() {
        TEntityList3D scene = new TEntityList3D();
        scene.Append(new TSphere3D(0, 0, -10, 0.5, Color.red));
        scene.Append(new TEntityList3D());
        scene.Append(new TSphere3D(0, 0, 10, 0.5, Color.blue));
        // Depth runs before Draw so the order comes from the camera; the blue sphere at z = 10 is
        // nearer the camera at z = 100 and must cover the red one at the centre.
        scene.Depth(cam);
        scene.Draw(cam, view());
        assertEquals("the near sphere is in front", Color.blue.getRGB(), im.getRGB(50, 50));
    }

    @Test
    public void aMeshDrawsItsLastFaceAndNoFaceTurnedAway() {
        TPolyObject3D mesh = new TPolyObject3D(0, 0, 0, Color.red);
        mesh.setNoVertices(9);
        mesh.setNoPolygons(3);
        // Vertex i takes y from y[i % 3], so each triangle has two vertices at y = -0.3 and one at
        // 0.3.
        double[] x = {-0.8, -0.4, -0.6, -0.2, 0.2, 0, 0.4, 0.8, 0.6}, y = {-0.3, -0.3, 0.3};
        for (int i = 0; i < 9; i++) mesh.insertVertex(i, x[i], y[i % 3], 0);
        mesh.insertTriangle(0, 0, 2, 1); // left and middle clockwise: turned away
        mesh.insertTriangle(1, 3, 5, 4);
        mesh.insertTriangle(2, 6, 7, 8); // right, the last face, towards the camera
        mesh.Depth(cam);
        mesh.Draw(cam, view());
        // Columns map linearly from x = -1 to 1, so 20, 50 and 80 sample x = -0.6, 0 and 0.6,
        // inside the three triangles.
        assertEquals("left turned away", Color.white.getRGB(), im.getRGB(20, 55));
        assertEquals("middle turned away", Color.white.getRGB(), im.getRGB(50, 55));
        assertNotEquals("the last face", Color.white.getRGB(), im.getRGB(80, 55));
    }

    @Test
    public void aCameraFromTwoAxesAndTheViewportSeeWhatIsDrawn() {
        TCamera3D c = new TCamera3D(new TVector3D(0, 0, 100), TVector3D.StdYaxis(), new TVector3D(0, 0, -1));
        // A point on the global x axis must keep its x in the camera's local frame.
        assertEquals("x to the right", 0.5, c.Global2Local(0.5, 0, 0).x, 1e-12);
        Viewport v = view();
        assertTrue("drawn at 75, 25", v.OnScreen(0.005, 0.005));
        assertFalse("drawn at 2550, -2450", v.OnScreen(0.5, 0.5));
    }

    @Test
    public void smallNumbersPrintWithTheirExponent() {
        assertEquals("1.2345e-4", TVector3D.Double2String(0.00012345, 4));
    }

    @Test
    public void aPausedTimerResumes() throws Exception {
        AtomicInteger ticks = new AtomicInteger();
        TickTimer t = new TickTimer(ticks::incrementAndGet, 10);
        t.start();
        t.pauze();
        // Waiting for the WAITING state shows the pause has taken hold before the tick count is
        // sampled.
        waitFor("pauses", () -> t.timerThread.getState() == Thread.State.WAITING);
        int n = ticks.get();
        t.resume();
        waitFor("ticks again", () -> ticks.get() > n);
        t.stop();
    }

    @Test
    public void buffersStayDistinctWhileDrawingAndPaintingAtOnce() throws Exception {
        Frame f = new Frame();
        TPhysCanvas c = new TPhysCanvas(-1, -1, 1, 1);
        c.setSize(60, 60);
        f.add(c);
        f.pack();
        c.initGraphics();
        c.setActive();
        Graphics g = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB).getGraphics();
        try {
            for (int round = 0; round < 20; round++) {
                // A second thread calls bufferDraw while this one keeps painting, so both use the
                // buffer queues at once, for 20 rounds.
                Thread draw = new Thread(() -> { for (int i = 0; i < 200000; i++) c.bufferDraw(); });
                draw.start();
                while (draw.isAlive()) c.paint(g);
                String q = c.BufferDrawn2String() + c.BufferReady2String();
                // Both queue dumps are parsed as space-separated numbers, zeros dropped and the
                // rest sorted; buffers 1, 2 and 3 must each appear exactly once across the two.
                int[] held = Arrays.stream(q.trim().split(" +")).mapToInt(Integer::parseInt).filter(b -> b != 0).sorted().toArray();
                assertArrayEquals("each buffer queued once: " + q, new int[] {1, 2, 3}, held);
            }
        } finally {
            f.dispose();
        }
    }
}
