/*
 * Exercise screen in read-only browse mode; the title and mode are set before super.onCreate,
 * which reads the title and starts loading.
 */
package com.elletor.internal.core;

import android.os.Bundle;

import com.elletor.model.CheckMode;
import com.elletor.exam.R;

public abstract class BaseBrowseActivity extends ExerciseActivity {
	private String title;

	@Override
	protected String getScreenTitle() {
		return title;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		title = getResources().getString(R.string.test_result_subjects_browse_string);
		mode = CheckMode.OnlyBrowse;
		super.onCreate(savedInstanceState);
	}
}
