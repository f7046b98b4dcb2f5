/*
 * Forwards a view click to the wrong-answer screen's showClearDialog and does nothing else itself.
 */
package com.elletor.exam;

import android.view.View;

/**
 * Asks to clear the wrong-answer book.
 */
class ErrorExerciseClickListener implements View.OnClickListener {
	
	final ErrorExerciseActivity activity;
	
	ErrorExerciseClickListener(final ErrorExerciseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showClearDialog();
	}

}
