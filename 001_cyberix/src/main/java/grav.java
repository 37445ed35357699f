import java.applet.Applet;
import java.awt.BorderLayout;

/**
 * Applet wiring a simulation to its clock, control panel and status line.
 */
public class grav extends Applet {
/* GUI Components */
ControlPanel pan;
StatusLine stl;
Simulation sim;
Clock clk;
// Applet execution
Thread clk_thread;
Thread sim_thread;

public void init() {

setLayout(new BorderLayout(3,3));

clk = new Clock(10);
pan = new ControlPanel();
stl = new StatusLine();
// Built last because the simulation takes the other three components.
sim = new Simulation(clk, pan, stl); /* needs other components */

add(sim, "Center");
add(stl, "South");
add(pan, "West");

stl.updateInfo(0, 0, 0, "Running");

}
/**
 * Clock and simulation each run on their own thread; stop() interrupts both, which ends them.
 */
public void start() {
clk_thread = new Thread(clk);
clk_thread.start();
sim_thread = new Thread(sim);
sim_thread.start();
}
public void stop() { clk_thread.interrupt(); sim_thread.interrupt(); }
}
