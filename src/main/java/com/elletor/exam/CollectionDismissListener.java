/*
 * Cancel action for a dialog on the collection screen; it closes the dialog and changes nothing
 * else.
 */
package com.elletor.exam;

import android.content.DialogInterface;

class CollectionDismissListener implements DialogInterface.OnClickListener {
	
	final CollectionExerciseActivity activity;
	
	CollectionDismissListener(final CollectionExerciseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
