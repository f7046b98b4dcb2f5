/*
 * Click listener that finishes the owning top-bar activity whenever its view is clicked.
 */
package com.elletor.internal.core;

import android.view.View;

class BaseTopbarFinishListener
		implements View.OnClickListener
{
	final BaseTopbarActivity activity;

	BaseTopbarFinishListener(BaseTopbarActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		this.activity.finish();
	}
}
