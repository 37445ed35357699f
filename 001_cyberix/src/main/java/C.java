/**
 * Physical constants in SI units, plus unit factors used to convert masses and time.
 */
class C { // Constants

	//Velocidad de la luz
	public static final double c =  2.997925E8;//double = 64 Bits
	

	//Constante gravitacional
	public static final double G = 6.67e-11 ;//M^3*kg^(-1)*s^(-2)
	
	//Constante de desplazamiento de Wien
	public static final double b = 0.00289;
	
	//constante de Stefan-Boltzmann
	public static final double sigma = 5.67e-8;
	
	//Velocidad de la luz al cuadrado.
	public static final double c2 = c*c;
	
	//Constante gravitacional al cuadrado
	public static final double G2 = G*G;
	
	//Constante de desplazamiento de Wien a la cuarta.
	public static final double b4 = b*b*b*b;
	
	
	/**
	 * A year of 365 days, with no leap days.
	 */
	public static final double SecPerYear = 31536000;	//Segundos por año
	
	
	public static final double Me = 6.0e24; 	//mass of Earth
	public static final double Ms = 2.0e30; 	//mass of Sun
}
