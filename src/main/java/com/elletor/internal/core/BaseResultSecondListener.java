package com.elletor.internal.core;

import android.view.View;

class BaseResultSecondListener
		implements View.OnClickListener
{
	final BaseResultActivity activity;

	BaseResultSecondListener(BaseResultActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Delegates to finishAndOpenNext. The clicked view is not used.
	 */
	public void onClick(View view)
	{
		this.activity.finishAndOpenNext();
	}
}
