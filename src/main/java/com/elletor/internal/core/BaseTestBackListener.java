/*
 * Click listener that routes a click on its view to the test activity's back-press handling.
 */
package com.elletor.internal.core;

import android.view.View;

class BaseTestBackListener
		implements View.OnClickListener
{
	final BaseTestActivity activity;

	BaseTestBackListener(BaseTestActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		this.activity.onBackPressed();
	}
}
