/*
 * Practices the questions of one chapter section, named by intent extras, and remembers where the
 * user stopped. On back it stores the current question's id. When AppConfig.exerciseSubjectMode is
 * 3, loading looks that id up and starts there.
 */
package com.elletor.exam;

import android.content.Intent;
import android.os.Bundle;

import com.elletor.config.AppConfig;
import com.elletor.internal.core.ExerciseActivity;
import com.elletor.internal.core.SehApplication;
import com.elletor.model.Subject;

public class ChapterExerciseActivity extends ExerciseActivity {
    private int chapterNo;
	private int subChapterNo;
	private String chapterName;
	@Override
	protected String getScreenTitle() {
		return chapterName;
	}

	@Override
	protected void loadSubjects() {
		subjects = SehApplication.getDatabase().getChapterQuestions(chapterNo, subChapterNo);
		if (AppConfig.exerciseSubjectMode == 3) {
			// resume at the question reached last time
			int lastIndex = SehApplication.getDatabase().getLastQuestionNo(chapterNo, subChapterNo);
			if (lastIndex > 0) {
				// The scan has no break, so with duplicate ids the last match wins, and if none
				// matches, index keeps its prior value. Example: lastIndex 57 found at position 4
				// sets index to 4.
				for (int n = 0; n < subjects.size(); n++) {
					if (((Subject) subjects.get(n)).subjectId == lastIndex) {
						index = n;
					}
				}
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		int lastIndex = ((Subject) subjects.get(index)).subjectId;
		SehApplication.getDatabase().updateLastQuestionNo(chapterNo, subChapterNo, lastIndex); //记录做到的题号
		
		super.onBackPressed();
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// Extras are read before super.onCreate, so the fields already hold them if the base
    	// class's creation calls loadSubjects or getScreenTitle.
    	Intent i = this.getIntent();
    	
    	chapterNo = i.getIntExtra("ChapterNo", 1);
    	subChapterNo = i.getIntExtra("SubChapterNo", 1);
    	chapterName = i.getStringExtra("ChapterName");
		
		super.onCreate(savedInstanceState);
    }
}
