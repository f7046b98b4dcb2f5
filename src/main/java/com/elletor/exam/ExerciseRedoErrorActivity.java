/*
 * Builds a redo list from the shared practice questions, keeping only those that were answered and
 * got wrong. Each goes through SubjectViewFactory.copySubject, and that result is added. Unlike
 * ExamRedoErrorActivity, unanswered questions are left out.
 */
package com.elletor.exam;

import com.elletor.internal.core.BaseRedoErrorActivity;
import com.elletor.internal.core.SehApplication;
import com.elletor.internal.question.SubjectViewFactory;
import com.elletor.model.Subject;

import java.util.ArrayList;

public class ExerciseRedoErrorActivity extends BaseRedoErrorActivity {
	@Override
	protected void loadSubjects() {
		ArrayList<Subject> tmp = ((SehApplication)getApplication()).getCurrentSubjects();
		subjects = new ArrayList<Subject>();
		for(int i = 0; i < tmp.size(); i++) {
			Subject subject = tmp.get(i);
			if (subject.hasAnswer() && !subject.isCorrect()) {
				subjects.add(SubjectViewFactory.copySubject(subject));
			}
		}
	}
}
