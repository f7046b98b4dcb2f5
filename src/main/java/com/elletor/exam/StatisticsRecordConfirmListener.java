/*
 * Confirm action of an exam-detail dialog. It keeps the item fixed when the dialog was built and,
 * on click, starts the exam from statistics with it cast to ExamRecord.
 */
package com.elletor.exam;

import android.content.DialogInterface;

import com.elletor.model.ExamRecord;

class StatisticsRecordConfirmListener implements DialogInterface.OnClickListener {
	
	final StatisticsActivity activity;
	private final Object item;
	
	StatisticsRecordConfirmListener(final StatisticsActivity activity, final Object item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startExamFromStatistics((ExamRecord) item);
	}

}
