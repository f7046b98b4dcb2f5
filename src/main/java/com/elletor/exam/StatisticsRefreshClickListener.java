/*
 * Forwards a view click to the statistics screen's showClearHistoryDialog and does nothing else.
 */
package com.elletor.exam;

import android.view.View;

class StatisticsRefreshClickListener implements View.OnClickListener {
	
	final StatisticsActivity activity;
	
	StatisticsRefreshClickListener(final StatisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showClearHistoryDialog();
	}

}
