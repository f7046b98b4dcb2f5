/*
 * Click handler that keeps one BaseTestActivity from construction and sends every click on the
 * exit button to it.
 */
package com.elletor.internal.core;

import android.view.View;

class BaseTestExitListener
		implements View.OnClickListener
{
	final BaseTestActivity activity;

	BaseTestExitListener(BaseTestActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		// Calls exit on the activity. The clicked view is not used.
		this.activity.exit();
	}
}
