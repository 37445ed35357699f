/*
 * Gives an entity list a mass, a velocity vector, up to MAXPICKPOINTS pick points and one fixed
 * rotation axis. Pick points are kept in the object's local coordinates and turned into global
 * ones through GlobalCords when read, so they follow the object as it moves. The fixed axis is
 * kept in global coordinates, and setFixedAxis must run before rotAroundFixedAxis so that both
 * axis fields are set.
 */
package nl.telsatro.Engine3D;

public class TPhysObject extends TEntityList3D {
	// An object with physical properties

	public double Mass;
        static int MAXPICKPOINTS = 10;

	public TVector3D v;

	/**
	 * Indexed 0 to MAXPICKPOINTS-1; the constructor fills each slot with a new TVector3D.
	 */
	private TVector3D [] pickPointArr = new TVector3D[MAXPICKPOINTS];
	private TVector3D  fixedAxisPos;
	private TVector3D  fixedAxisDir;

	public static int GLOBAL =  0;
	public static int LOCAL  =  1;

	public TPhysObject(){
		this(0.0,0.0,0.0,1.0,0.0,0.0,0.0,1.0,0.0,0.0,0.0,1.0);
	}

	public TPhysObject(double x, double y, double z, double xaxis1, double xaxis2,
			   double xaxis3, double yaxis1, double yaxis2, double yaxis3,
			   double zaxis1, double zaxis2, double zaxis3) {

		super(x,y,z,xaxis1,xaxis2,xaxis3,yaxis1,yaxis2,yaxis3,zaxis1,zaxis2,zaxis3);

		for (int i=0; i<MAXPICKPOINTS; i++){
			pickPointArr[i] = new TVector3D();
		}
	}
        
	public TPhysObject(TVector3D Axis, TVector3D xAxis, TVector3D yAxis, TVector3D zAxis){
		this(Axis.x ,Axis.y ,Axis.z,
                     xAxis.x,xAxis.y,xAxis.z,
                     yAxis.x,yAxis.y,yAxis.z,
                     zAxis.x,zAxis.y,zAxis.z  );

	}

        public TVector3D getPickPoint(int index)
        {
          // An index at or above MAXPICKPOINTS gives NulVec instead of an array error.
          if (index < MAXPICKPOINTS) return GlobalCords.Local2Global(pickPointArr[index]);
          return TVector3D.NulVec();
        }
        public void init(double m, TVector3D v)
        {
          Mass =  m;
          // v is stored by reference, so later changes to the caller's vector show up here.
          this.v = v; 
        }
        public void  rotAroundFixedAxis(double angle)
        {
            Rotate(fixedAxisPos,fixedAxisDir,angle);
        }
	public void setFixedAxis(TVector3D Axis,TVector3D Dir,int space)
        {
          if (space == GLOBAL){
             fixedAxisPos = Axis;
             fixedAxisDir = Dir;
          }
          if (space == LOCAL){  //local 
             fixedAxisPos = GlobalCords.Local2Global(Axis);
             fixedAxisDir = GlobalCords.Local2Global(Dir);
          }
        }
        
	public void setPickPoint(TVector3D Point,int space,int index)
        {
          if (space == GLOBAL  && index < MAXPICKPOINTS) pickPointArr[index]  = GlobalCords.Global2Local(Point);
          if (space == LOCAL   && index < MAXPICKPOINTS) pickPointArr[index]  = Point;
        }
}
