package com.elletor.exam;

import android.view.View;

/**
 * Opens the index of the collected questions.
 */
class CollectionExerciseClickListener implements View.OnClickListener {
	
	final CollectionExerciseActivity activity;
	
	CollectionExerciseClickListener(final CollectionExerciseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openIndex();
	}

}
