/*
 * Vertical scrollbar with values 0 to 20 (maximum 25 minus visible 5), named id plus "A".
 */
import java.awt.Scrollbar;

class Ampl_scrollbar extends Scrollbar {

	public Ampl_scrollbar(int id) {
		super(Scrollbar.VERTICAL, 0,5, 0,25);
		setName(id+"A");
	}

}
