/*
 * Confirm action for clearing the wrong-answer book. It deletes the stored error answers, empties
 * the in-memory list, resets the index to 0 and redraws, then shows a toast that no question is
 * left.
 */
package com.elletor.exam;

import android.content.DialogInterface;
import android.widget.Toast;

import com.elletor.internal.core.SehApplication;

class ErrorClearConfirmListener implements DialogInterface.OnClickListener {
	
	final ErrorExerciseActivity activity;
	
	ErrorClearConfirmListener(final ErrorExerciseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SehApplication.getDatabase().clearErrorAnswers();
		activity.subjects.clear();
		activity.index = 0;
		activity.showCurrent();
		Toast.makeText(activity.getApplicationContext(), "当前题目为空", Toast.LENGTH_SHORT).show();
	}

}
