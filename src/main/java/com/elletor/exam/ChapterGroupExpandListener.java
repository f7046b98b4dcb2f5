/*
 * When a chapter group expands, this collapses every other group and leaves the new one as the
 * only open group. The test reads the expanded group's own state.
 */
package com.elletor.exam;

import android.widget.ExpandableListView;

class ChapterGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	
	final ChapterActivity activity;
	
	ChapterGroupExpandListener(final ChapterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		for(int i = 0; i < activity.adapter.getGroupCount(); i++) {
			if(i != groupPosition && activity.chapterList.isGroupExpanded(groupPosition)) {
				activity.chapterList.collapseGroup(i);
			}
		}
	}

}
