/*
 * Dialog action that saves the exam results; unlike the confirm variant, it does not dismiss the
 * dialog itself.
 */
package com.elletor.exam;

import android.content.DialogInterface;

class ExaminationSubmitListener implements DialogInterface.OnClickListener {
	
	final ExaminationActivity activity;
	
	ExaminationSubmitListener(final ExaminationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.saveResults();
	}

}
