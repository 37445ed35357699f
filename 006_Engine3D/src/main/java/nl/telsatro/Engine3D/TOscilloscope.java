/*
 * A canvas that renders a list of graph traces and a grid into a small ring of off-screen images
 * and shows them. bufferDraw takes a free image from the ready queue, draws every entity into it
 * and queues it as drawn. paint takes the oldest drawn image, copies it to the screen and returns
 * it to the ready queue. initGraphics must run once the canvas has a size, because it creates the
 * images and the viewport. addMeas and clearDataStream reach traces through the indices that
 * newDataStream hands out.
 */
package nl.telsatro.Engine3D;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Draws an oscilloscope, that is able to show and animate graphs. More than one graph can be displayed.
 * Colors can be set.
 */
public class TOscilloscope extends Canvas {
    private double minX=0;
    private double maxX;
    private double maxY;
    private double minY;
    /**
     * While false, paint only repeats the last shown image and bufferDraw renders nothing.
     */
    private boolean Active=false;
    private Dimension dimension;
    private Font my_font;
    private Color color;
    private Graphics offscreenG;
    private Image[] offscreenImage;

    /**
     * Buffer queues hold 1-based image indices; 0 marks an empty slot. The drawn queue lists
     * images waiting to be shown, the ready queue lists images free for rendering. bufferDraw, on
     * another thread, takes and queues buffers under this canvas's lock, as paint does.
     */
    private int[] bufferDrawnArr;
    private int[] bufferReadyArr;

    private int lastDrawn=1; // Most recently updated pixel buffer
    // The number of (off-screen) buffers used
    private int NumBuffers=3;

    private TEntityList3D DrawingList;
    private TCamera3D camera ;
    private TOscilloscopeGrid Grid;
    private Viewport viewport;


  public TOscilloscope(int width, int height,
                       double maxXref, double minYref, double maxYref,
                       Color color) {
    maxX=maxXref; maxY=maxYref; minY=minYref;

    // Initialize drawing buffers
    bufferDrawnArr = new int[NumBuffers];
    bufferReadyArr = new int[NumBuffers];
    // Every image starts as ready and none as drawn: ready [1,2,3], drawn [0,0,0].
    for (int i=0; i<NumBuffers; i++) {
      bufferDrawnArr[i]=0;
      bufferReadyArr[i]=i+1;
    }
    offscreenImage = new Image[NumBuffers];

    dimension=new Dimension(width,height);
    my_font= new Font("TimesRoman", Font.BOLD, 16);
    // Set up the 2D/3D engine..
    camera=new TCamera3D(0,0,100,
                                 0,0,-1,
                                 0,1,0);
    DrawingList=new TEntityList3D(0,0,0,
                                  1,0,0,
                                  0,1,0,
                                  0,0,1);

    Grid=new TOscilloscopeGrid(maxX,minY,maxY, color,Color.lightGray); //lightGray gridcolor
    this.color=color;

    setSize(dimension);
    // The grid is kept last in the list; newDataStream and setBoundaries both preserve that.
    DrawingList.Append(Grid);
  }



  public String BufferDrawn2String(){
    StringBuffer Temp=new StringBuffer("");
    for (int i=0;i<NumBuffers;i++) Temp.append(bufferDrawnArr[i] + " ");
    return Temp.toString();
  }

    public String BufferReady2String() {
        StringBuffer Temp = new StringBuffer("");
        for (int i = 0; i < NumBuffers; i++) {
            Temp.append(bufferReadyArr[i] + " ");
        }

        return Temp.toString();
    }


    /**
     * An index that is out of range or names a non-DataStream entry prints the exception instead
     * of throwing it.
     */
    public void addMeas(double M1, double M2, double M3, int DataStreamIndex) {
        try {
            ((DataStream) DrawingList.ObjectList.elementAt(DataStreamIndex)).addMeas(M1, M2, M3);
        } catch (Exception e) {
            System.out.println(e);
        }

    }


    public boolean bufferDraw() {
        boolean Result = false;
        if (Active == true) {
            int bufferIndex = getBufferReady();
            // 0 means no image is free, so the frame is skipped and false is returned.
            if (bufferIndex != 0) {
                offscreenG = offscreenImage[bufferIndex - 1].getGraphics();
                Dimension d = getSize();

                offscreenG.setColor(getBackground());
                // Points the viewport at the chosen image so the entities' Draw calls land off
                // screen.
                viewport.UpdateGr(offscreenG);
                offscreenG.fillRect(0, 0, d.width, d.height);
                // All Depth calls run first because they compute the screen coordinates that Draw
                // uses. Drawing then starts from the end of the list, so the grid, kept last, is
                // drawn first and the traces go on top of it.
                for (int i = 0; i < DrawingList.size; i++) ((TEntity3D) DrawingList.ObjectList.elementAt(i)).Depth(camera);
                for (int i = DrawingList.size - 1; i > -1; i--) ((TEntity3D) DrawingList.ObjectList.elementAt(i)).Draw(camera, viewport);

                offscreenG.setColor(Color.white);

                setBufferDrawn(bufferIndex);
                Result = true;
            }
        }
        return Result;
    }

    public void clearDataStream(int DataStreamIndex) {
        try {
            ((DataStream) DrawingList.ObjectList.elementAt(DataStreamIndex)).delAllMeas();
        } catch (Exception e) {
            System.out.println(e);
        }

    }


  /**
   * Pops the head and shifts the rest left, e.g. [2,3,0] returns 2 and leaves [3,0,0]; an empty
   * queue returns 0. Only paint calls it, under the canvas lock.
   */
  private int getBufferDrawn() {
    int temp=bufferDrawnArr[0];
    for (int i=0;i<NumBuffers-1;i++) bufferDrawnArr[i]=bufferDrawnArr[i+1];
    bufferDrawnArr[NumBuffers-1]=0;
    return temp;
  }

    /**
     * The same pop on the ready queue, synchronized because bufferDraw calls it from outside
     * paint.
     */
    private synchronized int getBufferReady() {
        int temp = bufferReadyArr[0];
        for (int i = 0; i < NumBuffers - 1; i++) bufferReadyArr[i] = bufferReadyArr[i + 1];
        bufferReadyArr[NumBuffers - 1] = 0;
        return temp;
    }


    public void initGraphics() {
        boolean oldActive = Active;
        Active = false;
        // Give the paint thread some time...
        try {
            // Rendering is switched off and given 50 ms so that a paint in progress is less likely
            // to use images that are about to be replaced.
            Thread.sleep(50);
        } catch (Exception e) {
        }

        dimension = getSize();

        // Passes the bounds scaled by 1.2; the grid labels sit at up to 1.15 times those bounds.
        viewport = new Viewport(dimension, 0, minY * 1.2, maxX * 1.2, maxY * 1.2, false, getGraphics()); // tbv je 3D venster

        // Initialize drawing buffers
        for (int i = 0; i < NumBuffers; i++) {
            bufferDrawnArr[i] = 0;
            bufferReadyArr[i] = i + 1;
        }

        for (int i = 0; i < NumBuffers; i++) {
            offscreenImage[i] = createImage(dimension.width, dimension.height);
        }

        // Forces one frame: ready [1,2,3] becomes [2,3,0] with drawn [1,0,0]; then paint shows
        // image 1 and returns it, leaving ready [2,3,1] and lastDrawn 1, before the old Active
        // state comes back.
        Active = true;
        bufferDraw();
        redraw();

        Active = oldActive;
    }

    public int newDataStream(Color refcolor) {
        // Removing and re-appending the grid keeps it last, so the new stream sits just before it
        // and is drawn above it.
        DrawingList.Remove(Grid);
        DataStream NewDS = new DataStream(maxX, minY, maxY, refcolor);
        DrawingList.Append(NewDS);
        DrawingList.Append(Grid);
        return (DrawingList.ObjectList.indexOf(NewDS));

    }


    public synchronized void paint(Graphics g) {
        if (Active == false) {
            // Repaints the last shown image.
            g.drawImage(offscreenImage[lastDrawn - 1], 0, 0, this);
        } else {
            int bufferIndex = getBufferDrawn();
            if (bufferIndex != 0) {
                g.drawImage(offscreenImage[bufferIndex - 1], 0, 0, this);
                setBufferReady(bufferIndex);
                lastDrawn = bufferIndex;
            }
        }
    }


    public void redraw() {
        // Paints at once on the calling thread rather than queueing a repaint.
        paint(getGraphics());
    }

    public void setActive(){
        Active=true;
    }

    public void setBoundaries(double maxXref, double minYref, double maxYref) {
        maxX = maxXref;
        maxY = maxYref;
        minY = minYref;
        // With the grid taken out, the loop casts only the trace entries to DataStream.
        DrawingList.Remove(Grid);

        for (int i = 0; i < DrawingList.ObjectList.size(); i++)((DataStream) DrawingList.ObjectList.elementAt(i)).setBoundaries(maxX, minY, maxY);
        Grid.setBoundaries(maxX, minY, maxY);
        DrawingList.Append(Grid);
    }


    private synchronized void setBufferDrawn(int index) {
        for (int i = 0; i < NumBuffers; i++) {
            // Only the first empty slot is filled; when the queue is full, the index is dropped.
            if (bufferDrawnArr[i] == 0) {
                bufferDrawnArr[i] = index;
                break; // Make sure you don't place all buffers to the same value
            }
        }
    }

    private void setBufferReady(int index) {
        for (int i = 0; i < NumBuffers; i++) {
            if (bufferReadyArr[i] == 0) {
                bufferReadyArr[i] = index;
                break; // Make sure you don't place all buffers to the same value
            }
        }

    }


    public void setInactive(){
        Active=false;
    }

    public synchronized void update(Graphics g) {
	    // Calling paint directly skips the background clear of AWT's default update, which would
	    // flash between frames.
	    paint(g);
    }


}
