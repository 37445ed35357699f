/*
 * A labelled row of a text field and a horizontal scrollbar that both edit one number in [minVal,
 * maxVal] and keep each other in step. Slider positions 0..1000 map linearly onto that range. Each
 * change from either control, or from setValue, updates theVal and calls owner.changeParam(this);
 * the constructor already triggers this once with 0.6, so the owner must be ready for it.
 */
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;

public class TextSlide extends Panel {

//Attributes>>>
	TextField textField;
	Scrollbar slider;
	
	GroupVelocity owner;
		
    double theVal;			//Slider value
    
    int scrollmin = 0;
    int scrollmax = 1000;
    double minVal;
    double maxVal = 5;
    
//Methods>>>
	//--------------------------------------
	TextSlide(GroupVelocity owner, String text,
    						double minVal, double maxVal) {
	
		super();

		this.owner = owner;

		this.minVal = minVal;
		this.maxVal = maxVal;

        GridBagConstraints gbc = new GridBagConstraints();
		GridBagLayout gbl = new GridBagLayout();
		setLayout( gbl );

		//Text-Label
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridx=0;
		gbc.gridy=0;
		Label label = new Label(text);
		add(label);	
		gbl.setConstraints(label,gbc);
		//Text-Field
		gbc.anchor = GridBagConstraints.EAST;
		gbc.gridx=1;
		textField = new TextField("0.6",10);
		add(textField);
		gbl.setConstraints(textField,gbc);

		//Slider
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridx=2;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx=2.0;
	  	// A visible amount of 100 with maximum scrollmax+100 lets the thumb reach exactly
	  	// scrollmax, since an AWT scrollbar's value stops at maximum minus visible amount.
	  	slider = new Scrollbar(Scrollbar.HORIZONTAL,1, 100, scrollmin, scrollmax + 100);
	    add(slider);      
		gbl.setConstraints(slider,gbc);
		
		//Set initial values
		double def_value = 0.6;
		setValue(def_value);
        validate();
	}
		
   	//--------------------------------------
   	public boolean action(Event e, Object what)
   	{
   		if(e.target == textField) {
   			double newval = getTextValue();  	
   			if( newval >= minVal) {     		
   				theVal = newval;
   				setSliderValue(newval);
	   			owner.changeParam(this);
   			}
   		}
   		// Returns true for every action event, so none are passed on.
   		return true;
   	}

   	//--------------------------------------
  	public boolean handleEvent(Event e) {
    
		if(e.target == slider) {    
			double newval =  getSliderValue();
			theVal = newval;
			setTextValue(theVal);
			owner.changeParam(this);
		}
		return super.handleEvent(e);
   	}

		
	//--------------------------------------
	public void setValue(double nV) {
		
			if (nV < minVal)
				nV = minVal;
			else 
			if (nV > maxVal)
				nV = maxVal;
		theVal=nV;		
		setTextValue(nV);
		setSliderValue(nV);
		owner.changeParam(this);
	}
	
   
    public double getValue() {
		return theVal;
	} 

	//--------------------------------------
	private void setSliderValue(double val) {
		// Linear map: with range 0..5, the value 0.6 gives 0.6/5·1000 = 120, truncated to int.
		slider.setValue((int)(scrollmin +
								(val-minVal)/(maxVal-minVal)*(scrollmax-scrollmin) ));
	}
		
	//--------------------------------------
	private double getTextValue() {
		
		double val;
		try {
			val = (new Double(textField.getText())).doubleValue();
		}
		catch (NumberFormatException ex) {
			// Unparseable text becomes minVal - 1, which the range check below turns into minVal
			// and writes back into the field.
			val = minVal - 1;
		}
		
	  	if ( val > maxVal ) {
			val = maxVal;
  			setTextValue(val);
  		}
		else
		if (val < minVal) {
			val = minVal;
			setTextValue(val);
   	}
	 	return	(val);
   }

	//--------------------------------------
	// round to 6 places after comma
	private void setTextValue(double val) {
		// For example, 0.1234567 becomes rint(123456.7)/1E6 = 0.123457.
		textField.setText(String.valueOf(Math.rint(val*1E6)/1E6) );
	}

 	//--------------------------------------
 	private double getSliderValue() {
	 	
	 	int val = slider.getValue() - scrollmin;
  		
  		// Inverse of setSliderValue: position 120 on the range 0..5 gives 0.6.
  		double val2 = minVal + (maxVal-minVal)*
  								val/(scrollmax-scrollmin);
  		return(val2);
  	}			
	
}
