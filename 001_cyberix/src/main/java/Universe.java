//********************************************************************************
class Universe {
    double 		c;
    CentrBody	cb;
   
//---------------------------------------------	
public Universe(CentrBody cb) {
    	this.cb = cb;
    	c = 5.0;
    }

 //---------------------------------------------	
double getSchwRadius() {
	
    	// Computes 2·mass/c², with c = 5.0 unless set_c changes it; mass 10 gives 20/25 = 0.8.
    	return (2.0*cb.mass/c/c);
}

//---------------------------------------------	
public void set_c(double c) {
    	this.c = c;
    }
}
