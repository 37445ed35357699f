/**
 * Plots one Engine quantity against time. getFx moves the shared engine to time x, then returns
 * mass, temperature, intensity or radius according to whichfc. NONE, any other selector or a
 * NullPointerException gives 0. Construction autoscales over the given range.
 */
class BHLines extends GraphLine {

	public static final int NONE=-1;
	public static final int MASS=0;
	public static final int TEMP=1;
	public static final int INT=2;
	public static final int RAD=3;
	public int whichfc=NONE;
	public Engine eng;

	public BHLines( Engine e, int fc, double from, double to )
	{
		super( from, to  );

		eng=e;
		whichfc=fc;
		autoScale( from, to );
	}

	public double getFx( double x )
	{
		try {
			eng.setTime(x);

			switch( whichfc )
			{	case MASS:
					return eng.Mc;
				case TEMP:
					return eng.Tc;
				case INT:
					return eng.Ic;
				case RAD:
					return eng.Rc;
				case NONE:
					return 0;
			}
		}
		catch( NullPointerException npe ) { }
		return 0;
	}
}
