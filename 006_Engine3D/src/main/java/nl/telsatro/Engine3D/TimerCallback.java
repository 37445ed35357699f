package nl.telsatro.Engine3D;

//
// Class : TimerCallback
//
// Description : Interface to threads
//
// Events : -
//

public abstract interface TimerCallback {
	/**
	 * Called on the timer thread at each interval.
	 */
	public abstract void tick();
}
