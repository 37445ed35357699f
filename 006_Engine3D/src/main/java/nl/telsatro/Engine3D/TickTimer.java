package nl.telsatro.Engine3D;

//
// Class : TickTimer
//
// Description : timer-object
//
// Events : -
//
// Parent : Runnable
//

public class TickTimer implements Runnable {

	// Fields

	public Thread timerThread;
	protected long interval;
	protected TimerCallback callback;
	protected boolean threadSuspended;

	// Constructors

	public TickTimer() {
		threadSuspended = false;
	}

	public TickTimer(long interval) {
		this.interval = interval;
		threadSuspended = false;
	}

	public TickTimer(TimerCallback callback) {
		this.callback = callback;
		threadSuspended = false;
	}

	public TickTimer(TimerCallback callback, long interval) {
		this.callback = callback;
		this.interval = interval;
		threadSuspended = false;
	}

	public TimerCallback getCallback() {
		return callback;
	}

	// Return the timer's callback interval in milliseconds

	public long getInterval() {
		return interval;
	}

	/**
	 * Only sets the flag; the run loop blocks in wait() before the next tick.
	 */
	public void pauze() {
		threadSuspended = true;
		System.gc();
	}

	/**
	 * With no thread, a new one is started; otherwise the flag is cleared and the waiting thread
	 * is woken.
	 */
	public void resume() {
		if (timerThread != null) {
			threadSuspended = false;
			synchronized (this) {
				notifyAll();
			}
		} else
			start();
	}

	/**
	 * The loop runs while this thread is still timerThread; stop() clears that field, so the loop
	 * ends after the current tick. Each tick's sleep is shortened by the time the callback took,
	 * and a callback longer than the interval means no sleep.
	 */
	public void run() {
		Thread thread = Thread.currentThread();
		while (timerThread == thread) {
			synchronized (this) {
				while (threadSuspended)
					try {
						wait();
					} catch (Exception exception) {
						System.out.println(exception);
					}
			}
			long start = System.currentTimeMillis();
			if (callback != null)
				callback.tick();
			long end = System.currentTimeMillis();
			long remaining = interval - (end - start);
			if (remaining > 0L)
				try {
					Thread.sleep(remaining);
				} catch (Exception exception1) {
					System.out.println(exception1);
				}
		}
	}

	public void setCallback(TimerCallback callback) {
		this.callback = callback;
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void start() {
		timerThread = new Thread(this);
		timerThread.start();
	}

	public void stop() {
		timerThread = null;
		threadSuspended = false;
		// Wakes a thread blocked in wait(), so it sees it is no longer timerThread and ends.
		synchronized (this) {
			notifyAll();
		}
	}

	public void switchActive() {
		if (!threadSuspended) {
			pauze();
		} else {
			// Wakes every thread blocked in wait() inside run: the live one resumes, an old one
			// ends.
			resume();
			synchronized (this) {
				notifyAll();
			}
		}
	}
}
