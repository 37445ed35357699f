import java.awt.Scrollbar;

/**
* a two phase phase angle select.
*/

class Phase_scrollbar extends Scrollbar {
	/**
	 * Range 0..240 with a visible amount of 60, so the value can reach 180 at most.
	 */
	public Phase_scrollbar() {
		super(Scrollbar.HORIZONTAL, 0, 60, 0, 240);
		setName("2P");
	}
}
