package com.elletor.exam;

import android.content.DialogInterface;

/**
 * Closes the dialog without any other effect.
 */
class StatisticsCancelListener implements DialogInterface.OnClickListener {
	
	final StatisticsActivity activity;
	
	StatisticsCancelListener(final StatisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
