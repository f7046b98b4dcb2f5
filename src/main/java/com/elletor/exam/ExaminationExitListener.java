/*
 * Exit action for a dialog on the exam screen. It discards the answers collected so far and
 * finishes the activity, and this listener saves nothing.
 */
package com.elletor.exam;

import android.content.DialogInterface;

class ExaminationExitListener implements DialogInterface.OnClickListener {
	
	final ExaminationActivity activity;
	
	ExaminationExitListener(final ExaminationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.answeredSubjects.clear();
		activity.finish();
	}

}
