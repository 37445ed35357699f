/*
 * An empty package-private Panel subclass that adds no fields or behavior.
 */
import java.awt.Panel;

class KresliciPanel extends Panel {
}
