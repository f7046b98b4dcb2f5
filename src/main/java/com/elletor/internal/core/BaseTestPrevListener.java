/*
 * Click handler that keeps one BaseTestActivity from construction and moves it back one question
 * per click.
 */
package com.elletor.internal.core;

import android.view.View;

class BaseTestPrevListener
		implements View.OnClickListener
{
	final BaseTestActivity activity;

	BaseTestPrevListener(BaseTestActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		// Delegates to showPrevious. The clicked view is ignored.
		this.activity.showPrevious();
	}
}
