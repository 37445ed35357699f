import java.awt.Scrollbar;

// scrollbar that also carries its order index
class MScrollbar extends Scrollbar
	{
		/**
		 * Plain field with no setter; it defaults to 0 until the owner writes it.
		 */
		int poradi;
	}
