/*
 * Background splash worker that first initialises the application off the UI thread. It then polls
 * the splash screen's delayCount every 100 ms until SplashReadyTask sets it to 1, and finally
 * sends message 0 to the screen's handler.
 */
package com.elletor.exam;

import com.elletor.internal.core.SehApplication;

class SplashDelayThread extends Thread {
	
	final SplashActivity activity;
	
	SplashDelayThread(final SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		SehApplication.init(activity.getApplicationContext());
		while(true) {
			synchronized (activity.delayCount) {
				if(activity.delayCount == 1) {
					break;
				}
			}
			try {
				sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		activity.handler.sendEmptyMessage(0);
	}

}
