/*
 * Exercise screen for one question kind. loadSubjects reads the kind's id and name from the intent
 * and loads that kind's questions. loadSubject lets every question through when the serial
 * verifies; otherwise it stops at a limit and prompts for registration.
 */
package com.elletor.exam;

import android.content.Intent;

import com.elletor.internal.core.ExerciseActivity;
import com.elletor.internal.core.SehApplication;
import com.elletor.model.Subject;

public class SubjectTypeExerciseActivity extends ExerciseActivity {
	String subjectTypeName;
	
    @Override
    protected String getScreenTitle() {
        return getResources().getString(R.string.do_by_type);
	}
	
	@Override
	protected boolean loadSubject(Subject subject, int detailCount){
		if (SehApplication.getDatabase().verifySerial()) 
			return true;
		
		boolean valid = true;
		// Limit to the first 40 subjects
		if (subjects.size()>=40 && detailCount >= 40) {
			valid = false;
		}
		
		if (!valid) {
			SehApplication.getSettings().promptRegister(this);
		}
		return valid;
	}

	@Override
	protected void loadSubjects() {
		Intent intent = this.getIntent();
	    // A missing id defaults to 1. Ids other than 1 to 3 leave subjects unchanged.
	    int subjectTypeId = intent.getIntExtra("SubjectTypeID", 1);
    	subjectTypeName = intent.getStringExtra("SubjectTypeName");
    	
    	// 获取题目列表
    	switch (subjectTypeId) {
    		case 1:
    		case 2:
    		case 3: 
    	    	subjects = SehApplication.getDatabase().getChapterQuestionsByType(subjectTypeId);
    	    	break;
    	}
	}
}
