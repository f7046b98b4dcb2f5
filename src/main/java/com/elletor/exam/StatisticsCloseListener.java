package com.elletor.exam;

import android.content.DialogInterface;

/**
 * Closes the dialog without any other effect.
 */
class StatisticsCloseListener implements DialogInterface.OnClickListener {
	
	final StatisticsActivity activity;
	
	StatisticsCloseListener(final StatisticsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
