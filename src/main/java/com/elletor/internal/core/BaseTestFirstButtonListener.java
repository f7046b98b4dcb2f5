package com.elletor.internal.core;

import android.view.View;

class BaseTestFirstButtonListener
		implements View.OnClickListener
{
	final BaseTestActivity activity;

	BaseTestFirstButtonListener(BaseTestActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		// Delegates to showPrevious. The clicked view is ignored.
		this.activity.showPrevious();
	}
}
