/*
 * Handler that completes a subject load on the UI thread: while holding the activity's lock it
 * dismisses the loading dialog if one exists, shows a short toast when no subjects were loaded,
 * then displays the current subject.
 */
package com.elletor.internal.core;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class BaseTestHandler extends Handler
{
	final BaseTestActivity activity;

	BaseTestHandler(BaseTestActivity activity)
	{
		this.activity = activity;
	}

	public void handleMessage(Message message)
	{
		synchronized (this.activity.lock)
		{
			this.activity.lock = 1;

			if (this.activity.loadingDialog != null)
			{
				this.activity.loadingDialog.dismiss();
			}

			if (this.activity.subjects.size() == 0)
			{
				Toast.makeText(this.activity.getApplicationContext(), "当前题目为空", Toast.LENGTH_SHORT).show();
			}
			// showCurrent is reached even when the subject list is empty.
			this.activity.showCurrent();
		}
	}
}
