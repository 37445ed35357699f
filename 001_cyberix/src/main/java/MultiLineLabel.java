import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A label of several lines, split at '\n', with a margin around them.
 */
public class MultiLineLabel extends Canvas {
  protected String[] lines;
  protected int marginWidth, marginHeight;

  public MultiLineLabel(String text, int marginWidth, int marginHeight) {
    // split drops trailing empty strings, so "a\n" is one line, while "" still gives one empty
    // line.
    lines = text.split("\n");
    this.marginWidth = marginWidth;
    this.marginHeight = marginHeight;
  }

  /**
   * The widest line and all lines, plus the margins on both sides.
   */
  public Dimension getPreferredSize() {
    FontMetrics fm = getFontMetrics(getFont());
    int w = 0;
    for (int i = 0; i < lines.length; i++)
      w = Math.max(w, fm.stringWidth(lines[i]));
    return new Dimension(w + 2 * marginWidth, lines.length * fm.getHeight() + 2 * marginHeight);
  }

  public void paint(Graphics g) {
    FontMetrics fm = g.getFontMetrics();
    // The first baseline lies one ascent below the top margin. Each further line is one font
    // height lower, matching the height in getPreferredSize.
    int y = marginHeight + fm.getAscent();
    for (int i = 0; i < lines.length; i++, y += fm.getHeight())
      g.drawString(lines[i], marginWidth, y);
  }
}
