/*
 * Practices the user's collected questions. loadSubjects fetches them, and loadSubject limits an
 * unregistered copy. The submit button becomes a clear button whose click can lead to
 * showClearDialog, with its confirm and dismiss listeners.
 */
package com.elletor.exam;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;

import com.elletor.internal.core.ExerciseActivity;
import com.elletor.internal.core.SehApplication;
import com.elletor.model.Subject;

public class CollectionExerciseActivity extends ExerciseActivity {
	
	/**
	 * Does nothing for an empty list, so no clear prompt appears when there is nothing to clear.
	 */
	final void showClearDialog() {
		if (subjects.size() > 0) {
			AlertDialog dialog = (new AlertDialog.Builder(this)).create();
			dialog.setTitle(R.string.exit_confirm); 
			dialog.setMessage("您确定要清空所有收藏吗？");
			
			dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new CollectionClearConfirmListener(this));
			dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new CollectionDismissListener(this));
			dialog.show();
		}
	}
	
	@Override
	protected String getScreenTitle() {
        return this.getResources().getString(R.string.my_collection);
	}

	
	
	@Override
	protected boolean loadSubject(Subject subject, int currentPosition) {
		if (!SehApplication.getDatabase().verifySerial()) {
			// without the full version only the first 20 questions are open
			boolean isValid = true;
			// Example: with 25 collected questions, position 19 opens, but position 20 (the 21st)
			// returns false and prompts registration. A copy whose serial verifies skips this
			// check.
			if(subjects.size() >= 20 && currentPosition >= 20) {
				isValid = false;
			}
			
			if (!isValid) {
				SehApplication.getSettings().promptRegister(this);
			}
			
			return isValid;
		} else {
			return true;
		}
	}

	@Override
	protected void loadSubjects() {
		subjects = SehApplication.getDatabase().getCollectionQuestions();
	}
	

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The button is looked up after super.onCreate, once the base screen's content is in
		// place.
		Button btn = (Button)this.findViewById(R.id.exercise_activity_btnSubmit);
		btn.setBackgroundResource(R.drawable.selector_title_bar_clear_bg);
        btn.setText(R.string.exercise_clear_string);
        btn.setOnClickListener(new CollectionExerciseClickListener(this));
        
	}
}
