/*
 * Confirm action of a practice-detail dialog. It holds the item fixed when the dialog was built
 * and, on click, starts practice for that item as a Question, so any other type fails the cast.
 */
package com.elletor.exam;

import android.content.DialogInterface;

import com.elletor.model.Question;

class StatisticsConfirmListener implements DialogInterface.OnClickListener {
	
	final StatisticsActivity activity;
	private final Object item;
	
	StatisticsConfirmListener(final StatisticsActivity activity, final Object item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startPracticeFromStatistics((Question) item);
	}

}
