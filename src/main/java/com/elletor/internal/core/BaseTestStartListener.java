package com.elletor.internal.core;

import android.view.View;

class BaseTestStartListener
		implements View.OnClickListener
{
	final BaseTestActivity activity;

	BaseTestStartListener(BaseTestActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		// Calls exit on the activity. The clicked view is not used.
		this.activity.exit();
	}
}
