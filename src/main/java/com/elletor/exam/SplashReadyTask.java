/*
 * Ends the splash delay by setting delayCount to 1, the value SplashDelayThread waits for.
 */
package com.elletor.exam;

class SplashReadyTask implements Runnable {
	
	final SplashActivity activity;
	
	SplashReadyTask(final SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		synchronized (activity.delayCount) {
			activity.delayCount = 1;
		}
	}

}
