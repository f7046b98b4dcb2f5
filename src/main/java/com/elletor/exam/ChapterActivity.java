/*
 * Lists chapters from the shared database in an expandable list and opens a chapter's exercises.
 * Group expansion, child clicks and the back button each go to a listener built with this
 * activity. openChapter starts ChapterExerciseActivity with the chapter and section numbers as
 * extras.
 */
package com.elletor.exam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.elletor.internal.core.SehApplication;
import com.elletor.model.Chapter;

public class ChapterActivity extends Activity {
	ExpandableListView chapterList;
	ChapterExpandableAdapter adapter;
	/**
	 * Sends ChapterNo and SubChapterNo, which ChapterExerciseActivity reads and defaults to 1 when
	 * they are absent.
	 */
	protected void openChapter(Chapter chapter) {
		Intent exercise = new Intent(this, ChapterExerciseActivity.class);
		exercise.putExtra("ChapterNo", chapter.number);
		// The chapter's sectionNo is passed as the sub-chapter number.
		exercise.putExtra("SubChapterNo", chapter.sectionNo);
		this.startActivity(exercise);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_activity);
        
        TextView titleView = (TextView)this.findViewById(R.id.exercise_activity_title);
        titleView.setText(getResources().getString(R.string.do_by_chapter));
        
        chapterList = (ExpandableListView)this.findViewById(R.id.chapterlist);
        // The chapter list is read once here in onCreate, and the adapter is built over that list.
        adapter = new ChapterExpandableAdapter(this, SehApplication.getDatabase().getChapters());
    
        chapterList.setAdapter(adapter);
        chapterList.setChildDivider(this.getResources().getDrawable(R.drawable.sub_list_separator));
        chapterList.setOnGroupExpandListener(new ChapterGroupExpandListener(this));
        
        Button btnBack = (Button)this.findViewById(R.id.exercise_activity_btnBack);
        btnBack.setOnClickListener(new ChapterBackClickListener(this));
        
        chapterList.setOnChildClickListener(new ChapterChildClickListener(this));
	}
}
