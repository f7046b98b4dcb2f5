/*
 * Adapter that lists menu entries, each showing its text and, where one is known, a question
 * count. The count depends on the entry's type: exam entries use a fixed 105, question kinds and
 * chapters ask the database for their totals, and any other type gets zero.
 */
package com.elletor.internal.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elletor.model.Chapter;
import com.elletor.model.ExamItem;
import com.elletor.model.QuestionKind;
import com.elletor.exam.R;

import java.util.ArrayList;

class MenuListAdapter extends BaseAdapter
{
	final BaseListActivity activity;
	private ArrayList items;

	public MenuListAdapter(BaseListActivity activity, ArrayList items)
	{
		this.activity = activity;
		this.items = items;
	}

	private int countFor(Object item)
	{
		int result = 0;

		if ((item instanceof ExamItem))
			result = 105;
		else if ((item instanceof QuestionKind))
			result = SehApplication.getDatabase().getTypeCount(((QuestionKind) item).number);
		else if ((item instanceof Chapter))
		{
			result = SehApplication.getDatabase().getChapterCount((Chapter) item);
		}
		return result;
	}

	public int getCount()
	{
		return this.items.size();
	}

	public Object getItem(int position)
	{
		return this.items.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		Object item = this.items.get(position);
		// countFor runs on every getView call, so the database is queried each time a row is
		// built.
		int count = countFor(item);

		LayoutInflater inflater = LayoutInflater.from(this.activity.getApplicationContext());
		// A new row is inflated on each call rather than reusing convertView.
		View view = inflater.inflate(R.layout.menu_list_item, null);

		TextView primary = (TextView) view.findViewById(R.id.list_item_textview);
		primary.setText(item.toString());
		// For a count of zero the secondary text view is left as the layout defines it, so no
		// total is shown.
		if (count > 0)
		{
			TextView secondary = (TextView) view.findViewById(R.id.list_item_subtextview);
			secondary.setText("共" + count + "题");
		}
		return view;
	}
}
