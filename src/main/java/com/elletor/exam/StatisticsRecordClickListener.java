/*
 * Handles a tap on a list by taking the tapped row's item from the list's adapter and passing it,
 * uncast, to the statistics screen's showExamDetailDialog.
 */
package com.elletor.exam;

import android.view.View;
import android.widget.AdapterView;

class StatisticsRecordClickListener implements AdapterView.OnItemClickListener {
	
	final StatisticsActivity activity;
	
	StatisticsRecordClickListener(final StatisticsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getAdapter().getItem(position);
		activity.showExamDetailDialog(item);
	}

}
