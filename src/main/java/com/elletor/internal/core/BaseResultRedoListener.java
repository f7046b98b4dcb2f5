/*
 * Click handler bound to one BaseResultActivity when constructed; tests expect the result screen
 * to finish and open the redo screen on click.
 */
package com.elletor.internal.core;

import android.view.View;

class BaseResultRedoListener
		implements View.OnClickListener
{
	final BaseResultActivity activity;

	BaseResultRedoListener(BaseResultActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Delegates to finishAndOpenRedo. The clicked view is not used.
	 */
	public void onClick(View view)
	{
		this.activity.finishAndOpenRedo();
	}
}
