//Klasa pro transformace
    //==================================================================

public class TransCo {

 /**
  * World rectangle Xmin..Xmax by Ymin..Ymax, with spans DX and DY. RedimXY replaces a span of 0 by
  * 1, so the mappings never divide by zero.
  */
 protected  double Xmin;
 protected  double Xmax;
 protected  double Ymin;
 protected  double Ymax;
 protected  double DX;
 protected  double DY;
 /**
  * Pixel rectangle with spans DM and DN. Giving Nmin > Nmax makes DN negative and flips y: with N
  * from 100 to 0 and y from -1 to 1, CN(1) = 100 - 100·1 = 0.
  */
 protected  int    Mmin;
 protected  int    Mmax;
 protected  int    Nmin;
 protected  int    Nmax;
 protected  int    DM;
 protected  int    DN;
 /**
  * World units per pixel, recomputed by every method that changes either rectangle.
  */
 public    double PixelDistX;
 public    double PixelDistY;

    //-----------------------------------------------------------------
    public void RedimXY(double xm, double xma, double ym, double yma) {
		Xmin = xm;
		Xmax = xma;
		Ymin = ym;
		Ymax = yma;
		DX = Xmax - Xmin;
		DY = Ymax - Ymin;
		if (DX == 0.0) DX = 1.0;
		if (DY == 0.0) DY = 1.0;
		VypoctiVzdalenostiPixelu();
    }

	//-----------------------------------------------------------------
	void ShiftX(double factor) {
		// Moves the window by a fraction of its width, so factor 0.5 on -1..1 gives 0..2; the span
		// itself stays the same.
		double change = factor * (float)DX;
		Xmin += change;
		Xmax += change;
		VypoctiVzdalenostiPixelu();
    }
    
    //-----------------------------------------------------------------
	void ZoomY(double FacOr) {
		// Scales the span about its centre: factor 2 on -1..1 gives -2..2.
		double Nymax = 0.5 * (Ymax + Ymin + FacOr * DY);
		Ymin = 0.5 * (Ymax + Ymin - FacOr * DY);
		Ymax = Nymax;
		DY = Ymax - Ymin;
		VypoctiVzdalenostiPixelu();
    }
    
    //-----------------------------------------------------------------
    double CX(int m) {
		// Inverse of CM, without rounding.
		return Xmin + DX * ((double)(m-Mmin)/DM);
    }

    //-----------------------------------------------------------------
    public TransCo() {
		// RedimMN runs while DX and DY are still 0; the following RedimXY recomputes the pixel
		// distances from the real spans.
		RedimMN(0, 0, 10, 10);
		RedimXY(-1.0, 1.0, -1.0, 1.0);
    }

    //-----------------------------------------------------------------
    public TransCo(int m, int mx, int n, int nx,
		    double xm, double xma, double ym, double yma) {
		RedimMN(m, mx, n, nx);
		RedimXY(xm, xma, ym, yma);
    }
    
    //-----------------------------------------------------------------
	void ZoomX(double factor) {
		// Same as ZoomY, applied to x.
		double Nxmax = 0.5 * (Xmax + Xmin + factor * DX);
		Xmin = 0.5 * (Xmax + Xmin - factor * DX);
		Xmax = Nxmax;
		DX = Xmax - Xmin;
		VypoctiVzdalenostiPixelu();
    }

   //-----------------------------------------------------------------
	void ShiftY(double factor) {
		double change;
		change = factor * (float)DY;
		Ymin += change;
		Ymax += change;
		VypoctiVzdalenostiPixelu();
    }

    //-----------------------------------------------------------------
    int CM(double x) {
	// The cast truncates toward zero: with M from 0 to 200 on -1..1, CM(0) = 100.
	return (int) (Mmin + DM * ((x - Xmin) / DX));
    }

        //-----------------------------------------------------------------
    private void VypoctiVzdalenostiPixelu() {    	
    	PixelDistX = Math.abs(DX/DM);
    	PixelDistY = Math.abs(DY/DN); 
    }

    //-----------------------------------------------------------------
    int CN(double y) {
		return (int) (Nmin + DN * ((y - Ymin) / DY));
    }
        
    //-----------------------------------------------------------------
    double CY(int n) {
		return Ymin + DY * ((double)(n-Nmin)/DN);
    }

    //-----------------------------------------------------------------
    public void RedimMN(int m, int ma, int n, int na) {
	Mmin = m;
	Mmax = ma;
	DM = Mmax - Mmin;
	Nmin = n;
	Nmax = na;
	DN = Nmax - Nmin;
	if (DM == 0) DM = 1;
	if (DN == 0) DN = 1;
	VypoctiVzdalenostiPixelu();
    }

}
