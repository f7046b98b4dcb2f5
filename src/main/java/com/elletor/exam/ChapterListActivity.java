/*
 * Flat chapter list: getItems fetches the chapters and keeps them, and a tap opens
 * ChapterExerciseActivity for the chosen chapter, with its text passed as the screen title.
 */
package com.elletor.exam;

import android.content.Intent;

import com.elletor.internal.core.BaseListActivity;
import com.elletor.internal.core.SehApplication;
import com.elletor.model.Chapter;
import com.elletor.model.QuestionType;

import java.util.ArrayList;

public class ChapterListActivity extends BaseListActivity {
	ArrayList chapters;
	@Override
	protected String getListTitle() {
		return getResources().getString(R.string.do_by_chapter);
	}

	@Override
	protected void onItemSelected(int position) {
		// Positions outside the adapter's range are ignored. Inside it, position also indexes
		// chapters, so the adapter must hold the same list that getItems returned.
		if (position >= 0 && position < this.getListAdapter().getCount()) {
			Intent exercise = new Intent(this, ChapterExerciseActivity.class);
			// ChapterQuestion is passed as the exam type, and the Chapter's sectionNo becomes
			// SubChapterNo.
			exercise.putExtra("ExamType", QuestionType.ChapterQuestion.ordinal());
			exercise.putExtra("ChapterNo", ((Chapter)chapters.get(position)).number);
			exercise.putExtra("SubChapterNo", ((Chapter)chapters.get(position)).sectionNo);
			exercise.putExtra("ChapterName", ((Chapter)chapters.get(position)).text);
			this.startActivity(exercise);
		}
	}

	@Override
	protected ArrayList getItems() {
		// Kept in a field so onItemSelected can index it.
		chapters = SehApplication.getDatabase().getChapters();
		return chapters;
	}
}
