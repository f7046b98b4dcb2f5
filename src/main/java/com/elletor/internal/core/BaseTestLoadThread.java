package com.elletor.internal.core;

class BaseTestLoadThread extends Thread
{
	final BaseTestActivity activity;

	BaseTestLoadThread(BaseTestActivity activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		this.activity.loadSubjects();
		// The message is sent only after loadSubjects returns, so the UI updates after loading has
		// finished.
		this.activity.handler.sendEmptyMessage(0);
	}
}
