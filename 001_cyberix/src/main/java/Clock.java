/**
 * Frame pacer: run() clears is_time every delay = 10*md ms, and waiting() blocks until then.
 */
class Clock implements Runnable{
  int md;
  int delay;
  volatile boolean is_time;

  public Clock(int d) {
    md=d;
    delay=10*md;
    is_time=false;
  }

  public void run(){
    while(true) {
      try {
	Thread.sleep(delay);
      }
      catch(InterruptedException e) { return; }
      is_time=false;
    }
  }
  /**
   * Polls every md ms; needs run() on another thread or it never returns, unless interrupted: the
   * interrupt then stays set for the caller.
   */
  public void waiting(){
    is_time=true;
    while (is_time) {
      try {
	Thread.sleep(md);
      }
      catch(InterruptedException e) { Thread.currentThread().interrupt(); return; }
    }
   return;
  }
}
