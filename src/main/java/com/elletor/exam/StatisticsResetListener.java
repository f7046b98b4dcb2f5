/*
 * Confirm action that resets the stored progress in the database and then reselects the current
 * tab, so the screen runs its tab selection again against the reset data.
 */
package com.elletor.exam;

import android.content.DialogInterface;

import com.elletor.internal.core.SehApplication;

class StatisticsResetListener implements DialogInterface.OnClickListener {
	
	final StatisticsActivity activity;
	
	StatisticsResetListener(final StatisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SehApplication.getDatabase().resetProgress();
		activity.onTabSelected(activity.selectedItem);
	}

}
