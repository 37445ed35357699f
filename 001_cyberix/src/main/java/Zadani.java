import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

/**
 * Panel that asks the user for the star's initial mass and passes it to MojeOkno.
 */
class Zadani extends Panel
// Panel, který požádá uživatele o počáteční hmotnost hvìzdy kterou pak pøedá MojeOknu.
{
 Color    cerna = new Color(0,0,0);	 			// pøednastavené barvy
 Color		seda = new Color(192,192,192);

 Label	  		  Navod = new Label();             // návod jak zadat
 TextField         radek = new TextField(10);   	// editierzeile zur Parameterwertbelegung
 Button        	   OK = new Button("OK");
 MojeOkno         parent;

 public Zadani (String s,MojeOkno p)
 {
  parent = p;
  setLayout(new FlowLayout());				// nastav formát GUI
  setForeground(cerna); setBackground(seda);

  Navod.setText("Zadejte pocatecni hmotnost hvezdy v Mo :");
  add(Navod);  add(radek);  add(OK);
  parent.repaint();
  Navod.repaint(); radek.repaint(); OK.repaint();
 }
 //---------------------------------------------------------------
 public boolean action(Event evt, Object o)
 {
  // The default of 1 is passed on when the event comes from neither the OK button nor a text
  // field.
  Float Cislo = new Float(1);
  if(evt.target == OK | evt.target instanceof TextField)        // zadal M
  {
   // Unparseable input clears the field and leaves the panel open.
   try { Cislo = Float.valueOf(radek.getText()); }				// konverze na èíslo
   catch (NumberFormatException e)
   { radek.setText("");	return false;	}
   // Zero is accepted; only negative values are rejected.
   if (Cislo<0) {radek.setText("");	return false;}		// záporná hmotnost - chyba
  }

  // zadané M pøedej do okna "Opener"
  parent.M=Cislo;
  radek.selectAll();
  setVisible(false);					        // zavøi panel
  parent.setVisible(true);              		// zviditelni okno
  parent.Popis.NovyPopis("", 0);                // vyèisti plochu
   return true;
 }
 //---------------------------------------------------------------
}
