/*
 * Click listener that forwards any click on its view to the owning list activity's back handling.
 */
package com.elletor.internal.core;

import android.view.View;

class BaseListBackListener
		implements View.OnClickListener
{
	final BaseListActivity activity;

	BaseListBackListener(BaseListActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		this.activity.onBackPressed();
	}
}
