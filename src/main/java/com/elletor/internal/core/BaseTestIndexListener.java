/*
 * Click handler that keeps one BaseTestActivity from construction and forwards clicks on the index
 * button to it.
 */
package com.elletor.internal.core;

import android.view.View;

class BaseTestIndexListener
		implements View.OnClickListener
{
	final BaseTestActivity activity;

	BaseTestIndexListener(BaseTestActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		// Opens the index through the activity each time it is clicked.
		this.activity.openIndex();
	}
}
