/*
 * Cancel action for a dialog on the wrong-answer screen; it closes the dialog and changes nothing
 * else.
 */
package com.elletor.exam;

import android.content.DialogInterface;

class ErrorDismissListener implements DialogInterface.OnClickListener {
	
	final ErrorExerciseActivity activity;
	
	ErrorDismissListener(final ErrorExerciseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
