/*
 * Cancel action for a dialog on the statistics screen; it closes the dialog and changes nothing
 * else.
 */
package com.elletor.exam;

import android.content.DialogInterface;

class StatisticsDismissListener implements DialogInterface.OnClickListener {
	
	final StatisticsActivity activity;
	
	StatisticsDismissListener(final StatisticsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
