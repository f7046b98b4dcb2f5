package com.elletor.internal.core;

import android.view.View;

class BaseResultActionListener
		implements View.OnClickListener
{
	final BaseResultActivity activity;

	BaseResultActionListener(BaseResultActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Hands the click to openRedo on the result activity.
	 */
	public void onClick(View view)
	{
		this.activity.openRedo();
	}
}
