/**
 * Moves one body around the central body in polar coordinates: pos holds radius and angle, and
 * dynam holds radial velocity and angular momentum. initPos must come first; it converts a
 * Cartesian point to pos and returns the radius. initDynam splits the vector from the body to a
 * second point into a radial part, scaled by cor_rd, and a tangential part used as angular
 * momentum. move advances radius, angle and radial velocity in four stages weighted 1, 2.8, 2.8, 1
 * over 7.6, with relativistic equations built on u.c, keeps angular momentum fixed, and updates
 * pos in place.
 */
class DependBody {
  Vector pos;
  Vector dynam;  // radial velocity (x1) and angular momentum (x2)
  Universe u;
  static double cor_rd=0.1; // scale factor for the initial radial velocity
  static double r_k_correct=2.8;
  public DependBody(Universe a) {
    u=a;
  }
  public Vector initDynam(Vector position) {
    Vector xy_help=Vector.cart_2_pol(Vector.minus(position,Vector.pol_2_cart(pos)));
    double pos_w=xy_help.x2-pos.x2;
    dynam=new Vector(xy_help.x1*Math.cos(pos_w)*cor_rd,xy_help.x1*Math.sin(pos_w));
    return dynam;
  }
  public double initPos(Vector position) {
    pos=Vector.cart_2_pol(position);
    return(pos.x1);
  }
  public Vector move(double dt, boolean relativistic) {  // this rutine use Runge Kutta method for
   int i=0;                    //  differential equations solving
   double x0,r[]=new double[4],phi[]=new double[4],v[]=new double[4];
   double r_help=pos.x1,phi_help=pos.x2,v_help=dynam.x1,h=dynam.x2,k=u.c;
   double dt_help=dt/r_k_correct;
   while(i<4){   // the step is rescaled at the third stage to weight the stages
       x0=1/r_help/r_help;
       if (relativistic) {
         double k0=(1/k)/k;
         double k1= 2*k0*u.cb.mass;
         double k2=h*h;
         double k3=k/(2*Math.sqrt(v_help*v_help + k*k * (1-k1/r_help) *
             (1 + k2*k0*x0)));
         phi[i]=k3*k*k *(1-k1/r_help)* 2*h*k0*x0;
         r[i]=k3*2*v_help;
         v[i]=k3*
             (-k1*x0*(k*k+k2*x0) + 2*k2*x0/r_help*(1-k1/r_help));
       } else {
         phi[i]=x0*h;
         v[i]=(x0*h*h/r_help-u.cb.mass*x0);
         r[i]=v_help;
       }
       if (i==2) // for 3/8 rule
           dt_help=dt_help*r_k_correct;
       i++;
   if (i!=3) {
       r_help=r_help+r[i-1]*dt_help;
       phi_help=phi_help+phi[i-1]*dt_help;
       v_help=v_help+v[i-1]*dt_help;
   }
  }
  pos.x1=pos.x1+(r[0]+r_k_correct*r[1]+r_k_correct*r[2]+r[3])*dt_help/(2+2*r_k_correct);
  pos.x2=pos.x2+(phi[0]+r_k_correct*phi[1]+r_k_correct*phi[2]+phi[3])*dt_help/(2+2*r_k_correct);
  dynam.x1=dynam.x1+(v[0]+r_k_correct*v[1]+r_k_correct*v[2]+v[3])*dt_help/(2+2*r_k_correct);
  return pos;
  }
}
