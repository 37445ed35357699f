package IxdaZo;

/**
 * Shared static state: the control panel writes B, T, n, zoom and UD, and the canvas reads them.
 */
public class DE {
  /**
   * Volatile, so the drawing thread's busy loop sees each change made by the slider handlers.
   */
  static volatile boolean UD; //update display

  static double B;//zadana magneticka indukce
  static double T;//Kelvins
  static double n;//koncentrace  1/m3
  static double zoom;

  final static double k=1.38054e-23;    //Boltzmanova konstant
  final static double j=1;              //jednocky
  final static double M=1.256637;
  final static double mi=9.109e-31;     //kg
  final static int apl_width=640;//size of applet
  final static int apl_height=490;
  final static int XXS=300;             //strany
  final static int YYS=167;             //uprostred
  final static int arrow=250;           //Delka sipky smeru magnet.
                                        //pole v grafu
  final static double c=3E7;          //m/s rychlost svetla
  /**
   * Xm and Ym equal j = 1, so every product with them leaves the value unchanged.
   */
  final static double Ym=j;
  final static double Xm=j;                               // jednocky
  final static int V=1000;                                   //Vertikalni

  final static int B_min=0;
  final static int B_max=V;
  final static double B_exp=1.0E-6;
  final static int B_beg=B_max/2;

  /**
   * k/k is 1, so this is plain 50; the *_min, *_max and *_beg values are not read by ControlPanel,
   * which sets its own slider limits.
   */
  final static int T_min=(int)(5.0e+1*(k/k));
  final static int T_max=  (int)(5.0e+2*(k/k));
  final static double T_exp=1.0e+3*(k/k);
  final static int T_beg=T_max/5;

  final static int n_min=(int)(1.0e+0/(Xm));
  /**
   * Evaluates to 1000 * 1 * 1 = 1000.
   */
  final static int n_max=  (int)(V*n_min*(Xm*Ym));
  final static double n_exp=1.0e+9/((Xm*j)*(Xm*j));
  final static int n_beg=n_max/20;

  final static double zoom_exp=1.7e-6;
}
