/*
 * Cancel action for a dialog on the exam screen; it closes the dialog and changes no exam state.
 */
package com.elletor.exam;

import android.content.DialogInterface;

class ExaminationDismissListener implements DialogInterface.OnClickListener {
	
	final ExaminationActivity activity;
	
	ExaminationDismissListener(final ExaminationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
