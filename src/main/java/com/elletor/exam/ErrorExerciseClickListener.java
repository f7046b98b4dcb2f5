package com.elletor.exam;

import android.view.View;

/**
 * Opens the index of the wrong questions.
 */
class ErrorExerciseClickListener implements View.OnClickListener {
	
	final ErrorExerciseActivity activity;
	
	ErrorExerciseClickListener(final ErrorExerciseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openIndex();
	}

}
