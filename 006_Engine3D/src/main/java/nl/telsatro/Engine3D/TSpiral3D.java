/*
 * Builds a coil spring out of line segments in a local frame along z from 0 to 1, then places that
 * frame so it runs from a begin point to an end point. The constructor sets Radius, Loops,
 * Division and color before building the lines once. setBeginNEndPoint can later move and turn the
 * whole spiral without rebuilding it.
 */
package nl.telsatro.Engine3D;

import java.awt.Color;

public class TSpiral3D extends TEntityList3D
{    

        private double Radius;
	private int Loops;
	private int Division;
	private TVector3D beginPoint;
	private TVector3D endPoint;

	public TSpiral3D(){
		this(0.0,0.0,0.0,1.0,0.0,0.0,1.0,5,5,Color.black);
	}

	public TSpiral3D(double x1, double y1, double z1, double x2, double y2, double z2, double rad,int loops,int division,Color col)
	{

		Radius = rad;
		Division = division; 
		Loops = loops; 

	        color = col;
                this.beginPoint = new TVector3D(); 
                this.endPoint = new TVector3D(); 
                
		BuildSpiral();
                
                setBeginNEndPoint(x1,y1,z1,x2,y2,z2);

	}

        public TSpiral3D(TVector3D P1, TVector3D P2, double rad,int loops,int division,Color col)
        {
           this(P1.x,P1.y,P1.z,P2.x,P2.y,P2.z,rad,loops,division,col);
        }

	private void BuildSpiral()
	{
		/* The spiral runs along the local z-axis from 0 to 1: a straight piece
                   from z=0 to z=0.1, Loops turns of Division line segments each rising
                   from z=0.1 to z=0.9, and a straight piece from z=0.9 to z=1. */

		int numLines = Division * Loops;
		double anglePerPart = 2.0 * Math.PI / Division;
		double heightPerPart = 0.8 / numLines;

		TLine3D [] Line = new TLine3D[numLines];

		TLine3D Zaxis  = new TLine3D(0.0    , 0.0      , 0.0 , 
					   0.0    , 0.0      , 0.1 , color);

		TLine3D Zline  = new TLine3D(0.0    , 0.0      , 0.1 , 
					   Radius , 0.0      , 0.1 , color);

		Append(Zaxis);
		Append(Zline);

		for (int i=0;i<numLines;i++) {
			Line[i] = new TLine3D( Radius * Math.cos ((i  ) * anglePerPart), 
					        Radius * Math.sin ((i  ) * anglePerPart), 
						0.1 + i * heightPerPart, 
					        Radius * Math.cos ((i+1) * anglePerPart),
					  	Radius * Math.sin ((i+1) * anglePerPart), 
						0.1 + (i+1) * heightPerPart, color);
			Append(Line[i]);
		}

		TLine3D ZlineT  = new TLine3D(Radius, 0.0, 0.9, 
					   0.0, 0.0, 0.9, color);

		TLine3D ZaxisT  = new TLine3D(0.0, 0.0 , 0.9,
				           0.0, 0.0, 1.0, color);

		Append(ZlineT);
		Append(ZaxisT);
	}


           
        public void setBeginNEndPoint(double x,double y,double z,double x1,double y1,double z1)
        {
		this.x = x;
		this.y = y;
		this.z = z;

                beginPoint.Vector3D(x,y,z);
                endPoint.Vector3D(x1,y1,z1);
                // Zaxis is not normalized and keeps the begin-to-end length, while only Xaxis and
                // Yaxis are scaled to unit length. Xaxis is passed in as the previous axis, and
                // Yaxis is rebuilt from Zaxis and the new Xaxis.
                Zaxis     = VSubstract(endPoint, beginPoint);
                Xaxis     =  VPerpendicular(Zaxis,Xaxis);
                Yaxis     =  VCrossProduct(Zaxis,Xaxis,Yaxis);

                Xaxis.Normalize();
                Yaxis.Normalize();
                
                /* Correct the axis for the new position and rotation */

                InheritGlobalCords(ParentGlobalCords);
                
        }
        public void setBeginNEndPoint(TVector3D P1, TVector3D P2)
        {
           setBeginNEndPoint(P1.x,P1.y,P1.z,P2.x,P2.y,P2.z);
        }
}
