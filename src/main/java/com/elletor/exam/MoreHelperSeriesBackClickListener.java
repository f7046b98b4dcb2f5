/*
 * Sends a click on the back control to the activity's onBackPressed, so it acts like the system
 * back key.
 */
package com.elletor.exam;

import android.view.View;

class MoreHelperSeriesBackClickListener implements View.OnClickListener {
	final MoreHelperSeriesActivity activity;

	MoreHelperSeriesBackClickListener(MoreHelperSeriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
