/*
 * Handles a tap on a child row of the software series list. It looks the child up in the
 * activity's adapter and, only when the child is a SoftwareGroup, opens its link through the
 * activity.
 */
package com.elletor.exam;

import android.view.View;
import android.widget.ExpandableListView;

class MoreHelperSeriesChildClickListener implements ExpandableListView.OnChildClickListener {
	final MoreHelperSeriesActivity activity;

	MoreHelperSeriesChildClickListener(MoreHelperSeriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		boolean clicked = false;
		// Select child
		Object selectedChild = activity.seriesAdapter.getChild(
				groupPosition, 
				childPosition
			);
		
		// Validate
		if (selectedChild != null && selectedChild instanceof SoftwareGroup) {
			activity.openSeriesLink((SoftwareGroup)selectedChild);
			clicked = true;
		}
		// Returning false for any other child leaves the tap to the list's default handling.
		return clicked;
	}
}
