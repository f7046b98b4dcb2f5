/*
 * When a group expands, loops over every other group of the series list and calls collapse on it,
 * so only the new group stays open. The condition tests the group that just expanded, not group i.
 */
package com.elletor.exam;

import android.widget.ExpandableListView;

class MoreHelperSeriesGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final MoreHelperSeriesActivity activity;

	MoreHelperSeriesGroupExpandListener(MoreHelperSeriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
	    for(int i = 0; i < activity.seriesAdapter.getGroupCount(); i++)         
	    {
	        if(i != groupPosition){        	
	        	if (activity.seriesList.isGroupExpanded(groupPosition)) {
	        		activity.seriesList.collapseGroup(i);	
	        	}
	        }
	    }
		
	}
}
