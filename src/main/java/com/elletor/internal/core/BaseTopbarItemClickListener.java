/*
 * Item click listener that looks up the clicked entry through the adapter view and passes that
 * object, not its position, to the activity's tab selection.
 */
package com.elletor.internal.core;

import android.view.View;
import android.widget.AdapterView;

class BaseTopbarItemClickListener
		implements AdapterView.OnItemClickListener
{
	final BaseTopbarActivity activity;

	BaseTopbarItemClickListener(BaseTopbarActivity activity)
	{
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		this.activity.selectTab(parent.getItemAtPosition(position));
	}
}
