/*
 * Browses the practice questions the user answered. From the shared current list it keeps each one
 * whose hasAnswer is true, adding the same instances.
 */
package com.elletor.exam;

import com.elletor.internal.core.BaseBrowseActivity;
import com.elletor.internal.core.SehApplication;
import com.elletor.model.Subject;

import java.util.ArrayList;

public class ExerciseBrowseActivity extends BaseBrowseActivity {
	@Override
	protected void loadSubjects() {
		ArrayList<Subject> tmp = ((SehApplication)getApplication()).getCurrentSubjects();
		subjects = new ArrayList<Subject>();
		for(int i = 0; i < tmp.size(); i++) {
			Subject subject = tmp.get(i);
			if (subject.hasAnswer()) {
				subjects.add(subject);
			}
		}
	}
}
