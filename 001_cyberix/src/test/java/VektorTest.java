/*
 * Paints a Vektor set through nastav onto a 30 by 10 image, then checks that the line's midpoint
 * pixel is lit and that a pixel off the line stays black.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import org.junit.Test;

public class VektorTest {
    @Test
    public void theLineFollowsTheOffset() {
        Vektor v = new Vektor();
        v.nastav(-30, 10, 50, 50);
        BufferedImage im = new BufferedImage(30, 10, BufferedImage.TYPE_INT_RGB);
        v.paint(im.getGraphics());
        assertNotEquals("from (30, 0) to (0, 10)", 0, im.getRGB(15, 5) & 0xffffff);
        assertEquals(0, im.getRGB(5, 5) & 0xffffff);
    }
}
