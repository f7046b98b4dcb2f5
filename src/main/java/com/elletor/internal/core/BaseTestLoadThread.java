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
		this.activity.submit();
		// The message is sent only after submit returns, so the UI updates after loading has
		// finished.
		this.activity.handler.sendEmptyMessage(0);
	}
}
