/*
 * Forwards a tap on the main menu grid to the activity, passing the adapter's item at the tapped
 * position.
 */
package com.elletor.exam;

import android.view.View;
import android.widget.AdapterView;

class SEHelperItemClickListener implements AdapterView.OnItemClickListener {
	final SEHelperActivity activity;
	
	SEHelperItemClickListener(SEHelperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        activity.openMenuItem(parent.getItemAtPosition(position));
	}
}
