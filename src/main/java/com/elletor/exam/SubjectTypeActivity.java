/*
 * Lists question kinds with their statistics from the database and opens the exercise for the kind
 * that is picked. getItems loads the list and keeps it in subjectTypes, which onItemSelected
 * indexes, so the items must be loaded before any selection.
 */
package com.elletor.exam;

import android.content.Intent;

import com.elletor.internal.core.BaseListActivity;
import com.elletor.internal.core.SehApplication;
import com.elletor.model.QuestionKind;

import java.util.ArrayList;

public class SubjectTypeActivity extends BaseListActivity {
	ArrayList subjectTypes;
	
    @Override
    protected String getListTitle() {
        return getResources().getString(R.string.do_by_type);
	}

	@Override
	protected void onItemSelected(int position) {
		// Out-of-range positions are ignored, which guards the list lookups below.
		if (position < 0 || position >= getListAdapter().getCount()) {
			return;
		}
		
        Intent intent = new Intent(this, SubjectTypeExerciseActivity.class);
        intent.putExtra("SubjectTypeID", ((QuestionKind)subjectTypes.get(position)).number);
        intent.putExtra("SubjectTypeName", ((QuestionKind)subjectTypes.get(position)).text);
        startActivity(intent);
	}

	@Override
	protected ArrayList getItems() {
		// 题目类别列表
	    subjectTypes = SehApplication.getDatabase().getTypeStats();
	    return subjectTypes;
	}
}
