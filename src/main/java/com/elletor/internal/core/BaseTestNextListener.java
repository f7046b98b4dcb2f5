/*
 * Click handler that keeps one BaseTestActivity from construction and moves it forward one
 * question per click.
 */
package com.elletor.internal.core;

import android.view.View;

class BaseTestNextListener
		implements View.OnClickListener
{
	final BaseTestActivity activity;

	BaseTestNextListener(BaseTestActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		// Delegates to showNext, and the view argument is not used.
		this.activity.showNext();
	}
}
