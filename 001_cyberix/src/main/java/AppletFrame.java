/*
 * Runs an applet class named on the command line inside an AWT window, and the window serves as
 * both the applet's stub and its context. The constructor reads the class name, an optional width
 * and height, and name=value parameters. It then builds the applet reflectively and calls init and
 * start in a browser's order, with the frame already shown and sized. Parameters, the code base
 * and images are served from this frame, while audio, documents, streams and other applets get
 * null or nothing. Closing the window stops and destroys the applet, then exits the JVM.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The host's part of a browser: starts an applet in a Frame.
 * java AppletFrame class [width height] [name=value ...]
 */
public class AppletFrame extends Frame implements AppletStub, AppletContext {
    public final Applet applet;
    private final Map<String, String> params = new HashMap<>();
    private boolean active;

    public AppletFrame(String[] args) throws Exception {
        super(args[0]);
        // The default size is 600 by 400, and i is the index of the first name=value argument.
        int w = 600, h = 400, i = 1;
        // A size is read only when the second argument is all digits and a third exists. For
        // example, "X 500 500 a=1" gives 500 by 500 with parameters from index 3, while "X a=1"
        // keeps 600 by 400.
        if (args.length > 2 && args[1].matches("\\d+")) {
            w = Integer.parseInt(args[1]);
            h = Integer.parseInt(args[2]);
            i = 3;
        }
        for (; i < args.length; i++) {
            // Each later argument must contain '='. The name runs up to its first '=', so "a=b=c"
            // maps a to "b=c", and a repeated name keeps its last value.
            int eq = args[i].indexOf('=');
            params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        // The named class must have a no-argument constructor and be an Applet, or the cast
        // throws.
        applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        // The stub is set first so that getParameter and getCodeBase already answer inside init.
        applet.setStub(this);
        // Hidden until init is done, as a browser shows it: no paint reaches a half-built applet.
        applet.setVisible(false);
        add(applet);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // active is cleared before stop and destroy, so the applet sees isActive false
                // while shutting down.
                active = false;
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
        // Creating the peer first lets getInsets report the real border sizes. For example, w =
        // 500 with left and right insets of 8 gives a frame 516 wide.
        addNotify();
        Insets in = getInsets();
        setSize(w + in.left + in.right, h + in.top + in.bottom);
        setVisible(true);
        applet.setBounds(in.left, in.top, w, h);
        // Laid out before init, which may take its parts' sizes; parts built in start are painted.
        applet.validate();
        applet.init();
        // The second validate lays out any components that init added.
        applet.validate();
        applet.setVisible(true);
        // active is set before start, so isActive is true inside start.
        active = true;
        applet.start();
        validate();
        applet.repaint();
    }

    public static void main(String[] args) throws Exception {
        new AppletFrame(args);
    }

    // AppletStub
    public boolean isActive() { return active; }
    public URL getDocumentBase() { return getCodeBase(); }
    /**
     * The document base is the same location: where the code holding AppletFrame was loaded from.
     */
    public URL getCodeBase() { return AppletFrame.class.getProtectionDomain().getCodeSource().getLocation(); }
    public String getParameter(String name) { return params.get(name); }
    public AppletContext getAppletContext() { return this; }
    /**
     * Resize requests are ignored, so the size stays the one set from the arguments.
     */
    public void appletResize(int width, int height) { }

    // AppletContext
    public AudioClip getAudioClip(URL url) { return null; }
    public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
    public Applet getApplet(String name) { return null; }
    public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(applet)); }
    public void showDocument(URL url) { }
    public void showDocument(URL url, String target) { }
    /**
     * Status text goes to standard output.
     */
    public void showStatus(String status) { System.out.println(status); }
    public void setStream(String key, InputStream stream) { }
    public InputStream getStream(String key) { return null; }
    public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
