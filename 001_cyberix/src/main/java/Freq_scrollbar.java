/*
 * Horizontal scrollbar at 60·fr in 0–300, named fr plus "F".
 */
import java.awt.Scrollbar;

class Freq_scrollbar extends Scrollbar {

public Freq_scrollbar(int fr) {
    super(Scrollbar.HORIZONTAL,60*fr,60,0,360);
    setName(fr+"F");
}
}
