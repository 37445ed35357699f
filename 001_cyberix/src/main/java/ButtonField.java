/*
 * A vertical column of three buttons that only set flags. Pause and Resume flip paused and swap
 * the button's label, Kill Body sets kill_b, and Clear screen sets clear_all. The flags are
 * package-private fields, and nothing in this class clears kill_b or clear_all once set.
 */
import java.awt.Button;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonField extends Panel implements ActionListener{
	        Button pause_b,kill_body,clear_b;
		public ButtonField(){
			super( new GridLayout(0,1));
                  
		        pause_b = new Button("Pause...");
		        
		        kill_body = new Button("Kill Body");
		        clear_b = new Button("Clear screen");
		        
		        add(pause_b);
			pause_b.addActionListener(this);
			add(kill_body);
			kill_body.addActionListener(this);
			add(clear_b);
			clear_b.addActionListener(this);
			
		  }
		  
		boolean paused = false;
		boolean clear_all;
		boolean kill_b = false;
		
		//Botón de "Pause"
		public void actionPerformed(ActionEvent e){
		  String comm = e.getActionCommand();
		  // pause_b has no separate action command, so its command is its current label and the
		  // label serves as the pause state.
		  if(comm == "Pause...") {
			paused = true;
			pause_b.setLabel("Resume...");
		  }
		//Botón de "Resume..."
		  if(comm == "Resume...") {
			paused = false;
			pause_b.setLabel("Pause...");
		  }
		  //Botón de "Kill Body"
		  if(comm == "Kill Body"){
			kill_b = true;
		  }

		  if(comm == "Clear screen"){
			clear_all = true;
		  }
		}
}
