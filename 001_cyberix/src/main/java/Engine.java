class Engine
{
    static double alphax3 = 7.530701214794187E20;
    public double Ms = Double.NaN; //Mo
	public double Mc = 0; //M1
	public double Tc = 0; //T1  //temperature of white dwarf
    public double Ts = 0; //Temperature of the star
    public double Te = 0; //Temperature of earth
	public double Rc = 0; //R1  //radius of white dwarf
    public double Ic = 0; //white dwarf Intensity
    public double Tm = 0;
    public double Tt = 0; //total time      - time needed to give Mc = 0
    public double Ttcorr = 0; //time corrected to give the visualisation realistic duration

    /**
     * Tt is the time at which Mc reaches 0, where Ms^3 = alphax3*Tt. Ttcorr scales it for display.
     */
    void setMass(double mass){
        Ms = mass;
        Tt = Math.pow(Ms, 3) / alphax3;
        Ttcorr = Tt * Settings.timeCorr2;
        reCalculate();
    }//end setMass

    void setTime(double time){
        // Skips recalculation when the time is unchanged.
        if (Tm != time){
            Tm = time;
            reCalculate();
        }
    }//end setTime

    void reCalculate()
	{
        try
		{
			// The cube root of Ms^3 - alphax3*Tm. Once the term under the root is negative,
			// Math.pow with a fractional exponent returns NaN, and the else branch sets the end
			// state.
			Mc = Math.pow(Math.pow(Ms, 3) - alphax3 * Tm, 0.3333333333333333);
			if (!Double.isNaN(Mc))
		    {
	    		Rc = 1.334e-10 * Mc / C.c2;
				Tc = C.b / Rc;
				Ic = C.sigma * Math.pow(Tc,4);
		    }
 			else
			{
				Mc = 0; //M1
				Rc = 0; //R1
				Tc = Double.POSITIVE_INFINITY; //T1 white dwarf temperature
				Ic = Double.POSITIVE_INFINITY; //white dwarf Intensity
			}
		}
		catch (ArithmeticException e)
	    {
    		System.out.println(e);
        }
    }
//TIME CONVERSIONS
    double secondsToYears(double seconds)
	{
        // Uses a 365-day year of 31,536,000 seconds.
        return seconds / C.SecPerYear;
    }
}//end Engine
