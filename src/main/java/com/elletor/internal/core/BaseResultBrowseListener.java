/*
 * Click handler bound for good to one BaseResultActivity when constructed, sending every click on
 * its view to that activity's browse step.
 */
package com.elletor.internal.core;

import android.view.View;

class BaseResultBrowseListener
		implements View.OnClickListener
{
	final BaseResultActivity activity;

	BaseResultBrowseListener(BaseResultActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Hands the click to openBrowse on the result activity.
	 */
	public void onClick(View view)
	{
		this.activity.openBrowse();
	}
}
