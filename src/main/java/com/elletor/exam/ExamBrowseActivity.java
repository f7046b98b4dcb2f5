/*
 * Browses every question of the finished exam, taken from the list that
 * ExaminationActivity.saveResults stores in the application.
 */
package com.elletor.exam;

import com.elletor.internal.core.BaseBrowseActivity;
import com.elletor.internal.core.SehApplication;

public class ExamBrowseActivity extends BaseBrowseActivity {
@Override
protected void loadSubjects() {
	subjects = ((SehApplication)getApplication()).getCurrentSubjects();
}
}
