/*
 * Splash screen that starts a delay thread and posts a ready task to the main thread's queue with
 * no delay. openHelperScreen starts the main menu activity and finishes the splash so it leaves
 * the back stack.
 */
package com.elletor.exam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends Activity {
	Integer delayCount = 0;
	Handler handler = new SplashHandler(this);
	
    @Override
    public void onCreate(Bundle data) {
        super.onCreate(data);

    	new SplashDelayThread(this).start();
    
    	new Handler().postDelayed(new SplashReadyTask(this), 0L);
    }

    final void openHelperScreen() {
        Intent intent = new Intent(this, SEHelperActivity.class);
        startActivity(intent);
        finish();
    }
}
