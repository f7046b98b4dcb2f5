/*
 * Base for screens with a row of tabs laid out in a grid with one column per tab. setupTabs fills
 * gridView with the subclass's tabs and selects the first one. Subclasses must assign gridView
 * before calling setupTabs, and getTabs must return at least one tab.
 */
package com.elletor.internal.core;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridView;

import com.elletor.exam.R;

public abstract class BaseTopbarActivity extends Activity {
	protected GridView gridView;
	protected TopbarTabAdapter adapter;
	
	protected abstract TopbarTab[] getTabs();
	protected abstract void onTabSelected(Object arg);
	
	
	protected void setupTabs() {
		TopbarTab[] tabs = getTabs();
		
		gridView.setNumColumns(tabs.length);
		adapter = new TopbarTabAdapter(this, this, tabs);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setGravity(Gravity.CENTER_HORIZONTAL);
        gridView.setVerticalSpacing(0);
        gridView.setAdapter(adapter);
        
        gridView.setOnItemClickListener(new BaseTopbarItemClickListener(this));
        
        selectTab(tabs[0]);
	}
	
	/**
	 * Ignores null and anything that is not a TopbarTab; otherwise it marks the tab in the
	 * adapter, then calls onTabSelected.
	 */
	public void selectTab(Object tab) {
		if(tab != null && tab instanceof TopbarTab) {
			adapter.selectTab(tab);
			onTabSelected(tab);
		}
	}
	
	protected void setupBackButton() {
		Button backButton = (Button) findViewById(R.id.exercise_activity_btnBack);
		backButton.setOnClickListener(new BaseTopbarFinishListener(this));
	}
}
