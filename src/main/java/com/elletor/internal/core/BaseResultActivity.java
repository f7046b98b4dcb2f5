/*
 * Result screen shown after an exercise. onCreate takes the subject list the application holds,
 * lets the subclass fill in the result through setupResult, and binds the browse, redo and exit
 * buttons. Subclasses name the browse and redo screens, and the list is put back into the
 * application before either one is started.
 */
package com.elletor.internal.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.elletor.exam.R;

import java.util.ArrayList;

public abstract class BaseResultActivity extends Activity {
	protected abstract void setupResult();
	protected abstract Class getRedoClass();
	protected abstract Class getBrowseClass();
	
	protected ArrayList subjects;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.test_result);

		// setupResult runs after this line, so subjects is already set when the subclass builds
		// its summary.
		subjects = ((SehApplication)getApplication()).getCurrentSubjects();
		setupResult();

		((Button) findViewById(R.id.test_result_subjects_browse_btn)).setOnClickListener(new BaseResultBrowseListener(this));
		((Button) findViewById(R.id.test_result_subjects_redoerror_btn)).setOnClickListener(new BaseResultRedoListener(this));
		((Button) findViewById(R.id.test_result_exit_btn)).setOnClickListener(new BaseResultFinishListener(this));
	}
	
	/**
	 * Hands the list back, then closes this screen. openBrowse does the same but keeps this screen
	 * on the back stack.
	 */
	final void finishAndOpenRedo() {
		((SehApplication)getApplication()).setCurrentSubjects(subjects);
		startActivity(new Intent(this, getRedoClass()));
		finish();
	}
	
	final void openBrowse() {
		((SehApplication)getApplication()).setCurrentSubjects(subjects);
		startActivity(new Intent(this, getBrowseClass()));
	}
}
