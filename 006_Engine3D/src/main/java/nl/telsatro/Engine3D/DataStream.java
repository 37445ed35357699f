package nl.telsatro.Engine3D;

import java.awt.Color;

/*
 * Reference object for a simple datastream (vertical line interaction)
 */
class DataStream extends TEntityList3D {
	/**
	 * maxX is the x position at which the stream starts reusing its oldest line instead of
	 * appending a new one.
	 */
	private double  maxX;
	private double  maxY;
	private double  minX;
	private double  minY;
	private long	numMeas;
	private TVector3D	prevMeas;

	DataStream(double maxX, double LowerBound, double UpperBound, Color c){
		setBoundaries(maxX, LowerBound, UpperBound);
		super.color=c;
		numMeas=0;
		prevMeas=new TVector3D();
	}
	public double Depth(TCamera3D cam){
		for(int i=0;i<ObjectList.size();i++)
			((TEntity3D) ObjectList.elementAt(i)).Depth(cam);
		return 0.0;
	}
	public void Draw(TCamera3D camera, Viewport viewport){
		for(int i=0;i<ObjectList.size();i++)
			((TEntity3D) ObjectList.elementAt(i)).Draw(camera, viewport);
	}
	public void addMeas(double val, double newMeas, double curTime){
		if(numMeas!=0){

			if(prevMeas.x+val >= maxX && ObjectList.size()>0){
				/*
				 * past maxX: shift the stream back and reuse the oldest line; numMeas-1 lines
				 * have been drawn so far, each in the next slot in turn
				 */
				int oldestLineIndex=(int)((numMeas-1)%ObjectList.size());
				// Shifting the whole list left by val keeps the newest segment inside maxX; the
				// local x of every line keeps growing.
				x-=val;
				// The list's own x changed, so its global frame and every child's must be
				// recomputed before anything is drawn.
				InheritGlobalCords(ParentGlobalCords);
				((TLine2D)ObjectList.elementAt(oldestLineIndex)).Line2D(prevMeas.x, prevMeas.y, prevMeas.x+val, newMeas);
			}else{
				// A new line is appended only while the stream has not reached maxX, or has no line
				// yet, so the list length is fixed once wrapping starts.
				Append(new TLine2D(prevMeas.x, prevMeas.y, prevMeas.x+val, newMeas, this.color));
			}
		}				


		/*
		 * x is the accumulated position
		 * y is the latest measurement
		 * z is current time
		 */
		prevMeas.Vector3D(prevMeas.x+val, newMeas, curTime);
		// The first call only records a point; a segment needs two measurements, so lines start
		// from the second call.
		numMeas++;
	}
	
	/* Take two points, a line segment describe by them and a Y value with which we will clip the line.. this function returns 
	 * what the x value should be on that line for a given Y.
	 */
	private double clipLine(double x1, double y1, double x2, double y2, double clipY){
		double ret, a, b;
		//slope first
		a=(y2-y1)/(x2-x1);
		// Line equation y = a*x + b. For (0,0)-(2,4) a is 2, b is 0, and clipY 2 gives x 1.
		b=y1-a*x1;
		// A vertical segment (x1 == x2) or a horizontal one (a == 0) gives an infinite or NaN
		// result here.
		ret=(clipY-b)/a;
		return(ret);
	}
	public void delAllMeas(){
		ObjectList.removeAllElements();
		numMeas=0;
		x=0.0;
		// Resetting x moves the list back to its start, so the global frames are refreshed after
		// it.
		InheritGlobalCords(ParentGlobalCords);
		prevMeas.Vector3D(0.0,0.0,0.0);
	}
	public void setBoundaries(double mx, double lb, double ub){
		maxX=mx;
		maxY=ub;
		minY=lb;

	}
}
