/*
 * Opens the main menu from the splash activity when any message arrives, whatever the message
 * contains.
 */
package com.elletor.exam;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler
{
	final SplashActivity activity;
  
	SplashHandler(SplashActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Forward to main menu
		activity.openHelperScreen();
	}
}
