package nl.telsatro.Engine3D;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Canvas that renders the entity list into one of three offscreen images and shows finished ones
 * in paint; buffers are numbered 1..NumBuffers and 0 marks an empty queue slot.
 */
public class TPhysCanvas extends Canvas
{
	private Font my_font;

	private double Xmin;
	private double Xmax;
	private double Ymax;
	private double Ymin;
	private Image [] offscreenImage;
	private Graphics offscreenG;
	private Viewport viewport;
	private boolean Active = false;
	public  boolean threadSuspended = false;

	public TCamera3D camera;
	private TEntityList3D physObjectList;


	/**
	 * FIFO queues of buffer numbers: drawn holds images waiting to be shown, ready holds images
	 * free to draw into; each number sits in exactly one queue or is in use. bufferDraw, on another
	 * thread, takes and queues buffers under this canvas's lock, as paint does.
	 */
	private int[] bufferDrawnArr;
	private int[] bufferReadyArr;
	/**
	 * Starts at 1 so paint while inactive has a valid image index; it must stay 1-based because it
	 * is used as lastDrawn-1.
	 */
	private int lastDrawn=1;
	private int NumBuffers=3;

	public TPhysCanvas(double Xmin, double Ymin, double Xmax, double Ymax)
	{
		super();
		my_font=new Font("TimesRoman",Font.BOLD,16);

		camera = new TCamera3D(0,0,100,0,0,-1,0,1,0);

		physObjectList = new TEntityList3D(0.0,0.0,0.0,1.0,0.0,0.0,0.0,1.0,0.0,0.0,0.0,1.0);

		/* Initialize the buffer arrays: nothing drawn yet, every buffer ready */

		bufferDrawnArr = new int [NumBuffers];
		bufferReadyArr = new int [NumBuffers];

		for (int i=0;i<NumBuffers;i++){
			bufferDrawnArr[i] = 0;
			bufferReadyArr[i] = i+1;
		}

		/* create the images */
		offscreenImage = new Image[NumBuffers];
	
		this.Xmin=Xmin;  // Minimum x in realworld units
		this.Xmax=Xmax;  // Maximum x in realworld units
		this.Ymin=Ymin;
		this.Ymax=Ymax;
	}


	public void Append(TEntity3D entity)
	{
		physObjectList.Append(entity);
	}

	public String BufferDrawn2String()
	{
		// returns strings of bufferDrawnArr
		StringBuffer result = new StringBuffer("");

		for (int i=0;i<NumBuffers;i++){
			result.append(bufferDrawnArr[i] + " ");
		}

		return result.toString();
	}

	public String BufferReady2String()
	{
		// returns string of bufferReadyArr
		StringBuffer result = new StringBuffer("");

		for (int i=0;i<NumBuffers;i++){
			result.append(bufferReadyArr[i] + " ");
		}

		return result.toString();
	}

	/**
	 * Renders the scene into the next free buffer and queues it for display; returns false when
	 * inactive or when every buffer is still waiting to be shown.
	 */
	public boolean bufferDraw()
	{
		int bufferReady;
		boolean result = false;

		if (Active) {

			bufferReady = getBufferReady();

			// 0 means the ready queue was empty, so nothing is drawn this time.
			if (bufferReady != 0){
				offscreenG = offscreenImage[bufferReady-1].getGraphics();  // draw in next offscreen

				Dimension d = getSize();
				offscreenG.setColor(getBackground());

				// The viewport is pointed at the offscreen graphics before filling and drawing, so
				// all drawing lands in the chosen image.
				viewport.UpdateGr(offscreenG);
				offscreenG.fillRect(0, 0, d.width, d.height);

				// Depth must run before Draw, since Draw uses the ordering and projections that
				// Depth computes.
				physObjectList.Depth(camera);
				physObjectList.Draw(camera,viewport);  // draw physObjectList

				setBufferDrawn(bufferReady);

				result = true;
			}
		}

		return result;
	}

	/**
	 * Pops the front of the drawn queue, shifting the rest left and zeroing the last slot; returns
	 * 0 when the queue is empty.
	 */
	private int getBufferDrawn()
	{
		// returns the buffer number which is drawn
		// buffer is removed from the list
		int result;

		result = bufferDrawnArr[0];

		/* shift the values, removing the first */
		for (int i=0;i<NumBuffers-1;i++){
			bufferDrawnArr[i] = bufferDrawnArr[i+1];
		}
		bufferDrawnArr[NumBuffers-1] = 0;

		return result;
	}

	/**
	 * Same pop as getBufferDrawn but on the ready queue; returns 0 when no buffer is free.
	 */
	private synchronized int getBufferReady()
	{
		// returns the buffer number which is ready to be drawn
		// buffer is removed from the list
		int result;

		result = bufferReadyArr[0];

		/* shift the values, removing the first */
		for (int i=0;i<NumBuffers-1;i++){
			bufferReadyArr[i] = bufferReadyArr[i+1];
		}
		bufferReadyArr[NumBuffers-1] = 0;
		
		return result;
	}


	/**
	 * Recreates the offscreen images at the current canvas size and resets both queues, then draws
	 * and shows one frame; the previous Active state is restored at the end.
	 */
	public void initGraphics()
	{
		boolean isActive=Active;
		
		// Drawing is switched off and a short pause follows so a running draw loop stops using the
		// old images before they are replaced.
		Active = false;

		try{
			Thread.currentThread().sleep(50);
		}
		catch(Exception e) {}

		Dimension d = getSize();

		for (int i=0;i<NumBuffers;i++){
			offscreenImage[i] = createImage(d.width, d.height);    // Create sufficient offscreen images
		}

		viewport = new Viewport(d,Xmin,Ymin,Xmax,Ymax,true,getGraphics());
		for (int i=0;i<NumBuffers;i++){
			bufferDrawnArr[i] = 0;
			bufferReadyArr[i] = i+1;
		}

		Active=true;

		bufferDraw();  // draw a buffer before starting up

		// Shows the buffer just drawn, which moves it back to the ready queue and sets lastDrawn.
		redraw(); // first draw on the actual screen

		Active=isActive;
	}

	/**
	 * While inactive, the last shown image is painted again; while active, the next drawn buffer
	 * is shown and returned to the ready queue.
	 */
	public synchronized void paint(Graphics g)
	{
		int bufferDrawn;

		if (!Active) {
			g.drawImage(offscreenImage[lastDrawn-1],0,0,this);
		} else {

			bufferDrawn = getBufferDrawn();

			if (bufferDrawn != 0){
				g.drawImage(offscreenImage[bufferDrawn-1],0,0,this);
				setBufferReady(bufferDrawn);
				lastDrawn=bufferDrawn;
			}
		}
	}

	public void redraw()
	{
		paint(getGraphics());   // paint directly, without going through update
	}

	public void setActive()
	{
		Active = true;
	}


	/**
	 * Appends to the first empty slot; if the queue is full the number is dropped.
	 */
	private synchronized void setBufferDrawn(int bufferDrawn)
	{
		// store buffer number that is drawn

		for (int i=0;i<NumBuffers;i++){
			if (bufferDrawnArr[i]==0){
				bufferDrawnArr[i]=bufferDrawn;
				break;
			}
		}
	}

	private void setBufferReady(int bufferReady)
	{
		// store buffer number that is ready

		for (int i=0;i<NumBuffers;i++){
			if (bufferReadyArr[i]==0){
				bufferReadyArr[i]=bufferReady;
				break;
			}
		}
	}

	public void setInactive()
	{
		Active = false;
	}
	

	/**
	 * Overridden so AWT does not clear the canvas before painting, which would flicker.
	 */
	public void update(Graphics g){
		paint(g);
	}

}
