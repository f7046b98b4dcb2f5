/*
 * Submit action that saves the exam results through the exam screen and then closes the dialog,
 * always saving first.
 */
package com.elletor.exam;

import android.content.DialogInterface;

class ExaminationSubmitConfirmListener implements DialogInterface.OnClickListener {
	
	final ExaminationActivity activity;
	
	ExaminationSubmitConfirmListener(final ExaminationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.saveResults();
		dialog.dismiss();
	}

}
