/**
 * Frame pacer: run() clears is_time every delay = 10*md ms, and waiting() blocks until then.
 */
class Clock implements Runnable{
  int md;
  int delay;
  boolean is_time;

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
      catch(InterruptedException e) { }
      is_time=false;
    }
  }
  /**
   * Polls every md ms; needs run() on another thread or it never returns. is_time is not volatile.
   */
  public void waiting(){
    is_time=true;
    while (is_time) {
      try {
	Thread.sleep(md);
      }
      catch(InterruptedException e) { }
    }
   return;
  }
}
