/*
 * Adapter for a row of top-bar tabs that builds one bold, centred text view per tab up front and
 * returns that same view for its position on every call. Selecting a tab recolours every view: the
 * matching one gets a white background with light blue text, the rest the reverse. The item and
 * view arrays share indices, so position i in both is the same tab.
 */
package com.elletor.internal.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elletor.exam.R;

public class TopbarTabAdapter extends BaseAdapter
{
	final BaseTopbarActivity activity;
	private Context context;
	private TopbarTab[] tabItems;
	private TextView[] tabViews;

	public TopbarTabAdapter(BaseTopbarActivity activity, Context context, TopbarTab[] tabs)
	{
		this.activity = activity;
		this.tabItems = tabs;
		this.context = context;
		this.tabViews = new TextView[tabs.length];
		for (int i = 0; i < tabs.length; ++i)
		{
			this.tabViews[i] = new TextView(this.context);

			this.tabViews[i].getPaint().setFakeBoldText(true);
			this.tabViews[i].setTextSize(20.0F);
			this.tabViews[i].setGravity(Gravity.CENTER_HORIZONTAL);

			this.tabViews[i].setText(tabs[i].label);
		}
	}

	public void selectTab(Object tab)
	{
		// A null or non-tab argument leaves all colours unchanged.
		if ((tab == null) || (!(tab instanceof TopbarTab)))
		{
			return;
		}

		for (int i = 0; i < this.tabItems.length; ++i)
		{
			// TopbarTab does not override equals, so only the same instances passed to the
			// constructor match.
			if (tab.equals(this.tabItems[i]))
			{
				this.tabViews[i].setBackgroundColor(this.context.getResources().getColor(R.color.white));
				this.tabViews[i].setTextColor(this.context.getResources().getColor(R.color.tab_lightblue));

			}
			else
			{
				this.tabViews[i].setBackgroundColor(this.context.getResources().getColor(R.color.tab_lightblue));
				this.tabViews[i].setTextColor(this.context.getResources().getColor(R.color.white));
			}
		}
	}

	public int getCount()
	{
		return this.tabViews.length;
	}

	public Object getItem(int item)
	{
		return this.tabItems[item];
	}

	public long getItemId(int id)
	{
		return id;
	}

	public View getView(int position, View view, ViewGroup group)
	{
		return this.tabViews[position];
	}
}
