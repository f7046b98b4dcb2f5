/*
 * Builds a redo list from the finished exam's shared questions. Each one whose isCorrect is false,
 * answered or not, goes through SubjectViewFactory.copySubject, and that result is added in place
 * of the shared instance.
 */
package com.elletor.exam;

import com.elletor.internal.core.BaseRedoErrorActivity;
import com.elletor.internal.core.SehApplication;
import com.elletor.internal.question.SubjectViewFactory;
import com.elletor.model.Subject;

import java.util.ArrayList;

public class ExamRedoErrorActivity extends BaseRedoErrorActivity {
@Override
protected void loadSubjects() {
	ArrayList<Subject> tmp = ((SehApplication)getApplication()).getCurrentSubjects();
	subjects = new ArrayList<Subject>();
	for(int i = 0; i < tmp.size(); i++) {
		Subject subject = tmp.get(i);
		if (!subject.isCorrect()) {
			subjects.add(SubjectViewFactory.copySubject(subject));
		}
	}
}
}
