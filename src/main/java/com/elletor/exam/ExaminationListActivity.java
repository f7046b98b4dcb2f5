/*
 * Lists past exam papers and starts ExaminationActivity for the chosen one, passing type
 * ExamQuestion, its number and its name.
 */
package com.elletor.exam;

import android.content.Intent;

import com.elletor.internal.core.BaseListActivity;
import com.elletor.internal.core.SehApplication;
import com.elletor.model.ExamItem;
import com.elletor.model.QuestionType;

import java.util.ArrayList;

public class ExaminationListActivity extends BaseListActivity {
	ArrayList exams;
	@Override
	protected String getListTitle() {
		return getResources().getString(R.string.do_by_real_exam);
	}

	@Override
	protected void onItemSelected(int position) {
		// Out-of-range positions are ignored. exams must be the list that getItems returned, so
		// that position indexes it correctly.
		if (position >= 0 && position < this.getListAdapter().getCount()) {
			Intent exercise = new Intent(this, ExaminationActivity.class);
			exercise.putExtra("ExamType", QuestionType.ExamQuestion.ordinal());
			exercise.putExtra("ExamNo", ((ExamItem)exams.get(position)).number);
			exercise.putExtra("ExamName", ((ExamItem)exams.get(position)).text);
			this.startActivity(exercise);
		}
	}

	@Override
	protected ArrayList getItems() {
		// Kept in a field so onItemSelected can index it.
		exams = SehApplication.getDatabase().getChapterItems(QuestionType.ExamQuestion);
		return exams;
	}
}
