package jsn.lockskinlocker;

/**
 * Updates the lock screen's clock about once a second until its thread is interrupted.
 */
class ClockUpdateThread implements Runnable {
	final Lock_activity lockActivity;

	ClockUpdateThread(Lock_activity activity) {
		lockActivity = activity;
	}

	@Override
	public void run() {
		while (!Thread.currentThread().isInterrupted()) {
			lockActivity.startClock();
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
