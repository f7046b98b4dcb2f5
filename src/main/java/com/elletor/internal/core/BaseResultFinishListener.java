/*
 * Click listener that finishes the owning result activity on any click of its view.
 */
package com.elletor.internal.core;

import android.view.View;

class BaseResultFinishListener
		implements View.OnClickListener
{
	final BaseResultActivity activity;

	BaseResultFinishListener(BaseResultActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		this.activity.finish();
	}
}
