/*
 * Base for simple menu screens. onCreate builds a list adapter from the subclass's getItems and
 * titles the screen with getListTitle. It then wires the back button and item clicks to listener
 * objects that are given this activity. Subclasses supply the items, the title and onItemSelected.
 */
package com.elletor.internal.core;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elletor.exam.R;

import java.util.ArrayList;

public abstract class BaseListActivity extends ListActivity {
	protected abstract ArrayList getItems();
	protected abstract String getListTitle();
	protected abstract void onItemSelected(int position);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_list_activity);

		TextView title = (TextView) findViewById(R.id.exercise_activity_title);
		title.setText(getListTitle());

		ListAdapter adapter = new MenuListAdapter(this, getItems());
		setListAdapter(adapter);

		Button backButton = (Button) findViewById(R.id.exercise_activity_btnBack);
		backButton.setOnClickListener(new BaseListBackListener(this));

		getListView().setOnItemClickListener(new BaseListItemClickListener(this));
	}
}
