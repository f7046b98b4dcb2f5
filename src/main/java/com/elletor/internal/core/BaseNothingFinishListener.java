/*
 * Click listener that closes the owning activity by calling finish whenever its view is clicked.
 */
package com.elletor.internal.core;

import android.view.View;

class BaseNothingFinishListener
		implements View.OnClickListener
{
	final BaseNothingActivity activity;

	BaseNothingFinishListener(BaseNothingActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		this.activity.finish();
	}
}
