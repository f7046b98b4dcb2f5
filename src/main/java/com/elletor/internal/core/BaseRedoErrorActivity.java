/*
 * Exercise screen titled for redoing wrong answers; the title is filled before super.onCreate,
 * which puts it in the header.
 */
package com.elletor.internal.core;

import android.os.Bundle;

import com.elletor.exam.R;

public abstract class BaseRedoErrorActivity extends ExerciseActivity {
	private String title;

	@Override
	protected String getScreenTitle() {
		return title;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		title = getResources().getString(R.string.test_result_subjects_redoerror_string);
		super.onCreate(savedInstanceState);
	}
}
