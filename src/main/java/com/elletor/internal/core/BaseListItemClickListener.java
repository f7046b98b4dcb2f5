/*
 * Item click listener that passes only the clicked row's position to the list activity; the
 * parent, view and row id are not used.
 */
package com.elletor.internal.core;

import android.view.View;
import android.widget.AdapterView;

class BaseListItemClickListener
		implements AdapterView.OnItemClickListener
{
	final BaseListActivity activity;

	BaseListItemClickListener(BaseListActivity activity)
	{
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		this.activity.onItemSelected(position);
	}
}
