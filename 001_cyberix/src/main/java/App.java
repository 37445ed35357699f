/*
 * Runs the BH applet as a standalone program. A Frame hosts it, and init and start are called by
 * hand. A window listener stops the applet and exits on closing, stops it on iconifying, and
 * starts it on opening or restoring.
 */
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class App {

    static BH Vap;
    
    public static void main(String[] args) {

        Frame frm;

        System.out.println("Loading the Black Hole Vaporisator...");
        
        frm = new Frame("Applet Container");
        
        
        
        Vap = new BH();
        
        Vap.setSize(300, 400);
       
        frm.add(Vap);
       
        
        // init runs after the applet is added to the frame and sized, and before the frame is
        // shown.
        Vap.init();
        
        frm.setSize(310, 420);

        frm.setVisible(true);
 
        Vap.start();            

	
	frm.addWindowListener(
				new WindowAdapter() {
					
						public void windowClosing(WindowEvent e) {

							Vap.stop();
							System.exit(0);
						}
			
			
						public void windowOpened(WindowEvent e) {

							Vap.start(); 
				
						}
		
					//Cuando se restaura
						public void windowDeiconified(WindowEvent e) {
						
							Vap.start();
							
						}
					//Cuando se minimiza    
						
					public void windowIconified(WindowEvent e) {
						
							Vap.stop();
						} 
					
					
						

					
					});
    
    }

}
