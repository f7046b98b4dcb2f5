/*
 * Click listener that opens the test activity's mode dialog, passing the clicked view along.
 */
package com.elletor.internal.core;

import android.view.View;

class BaseTestOptionListener
		implements View.OnClickListener
{
	final BaseTestActivity activity;

	BaseTestOptionListener(BaseTestActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		this.activity.showModeDialog(view);
	}
}
