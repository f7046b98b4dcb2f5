/*
 * Opens a tapped section in the chapter list: the child is looked up through the screen's adapter
 * and handed to openChapter.
 */
package com.elletor.exam;

import android.view.View;
import android.widget.ExpandableListView;

import com.elletor.model.Chapter;

class ChapterChildClickListener implements ExpandableListView.OnChildClickListener {
	
	final ChapterActivity activity;
	
	ChapterChildClickListener(final ChapterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		Object c = activity.adapter.getChild(groupPosition, childPosition);
		// Returning true marks the click as handled; a child that is null or not a Chapter returns
		// false so the list's default handling runs.
		if(c != null && c instanceof Chapter) {
			activity.openChapter((Chapter) c);
			return true;
		} else {
			return false;
		}
	}

}
