/*
 * Ends the question index screen with the tapped cell's item, read from the grid by position and
 * passed to finishWithSubject.
 */
package com.elletor.exam;

import android.view.View;
import android.widget.AdapterView;

class SubjectsItemClickListener implements AdapterView.OnItemClickListener {
	
	final SubjectsIndexActivity activity;
	
	SubjectsItemClickListener(final SubjectsIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.finishWithSubject(parent.getItemAtPosition(position));
	}

}
