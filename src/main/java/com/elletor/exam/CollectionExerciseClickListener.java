/*
 * Forwards a view click to the collection screen's showClearDialog and does no other work itself.
 */
package com.elletor.exam;

import android.view.View;

/**
 * Asks to clear the collected questions.
 */
class CollectionExerciseClickListener implements View.OnClickListener {
	
	final CollectionExerciseActivity activity;
	
	CollectionExerciseClickListener(final CollectionExerciseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showClearDialog();
	}

}
