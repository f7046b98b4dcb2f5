/*
 * Grid of numbered question cells for the question index screen, built over one of three lists
 * that screen holds: all subjects, unfinished ones or wrong ones. For the full list, each cell is
 * numbered by its position and coloured by the subject's state. For the other two lists, the
 * number comes from the stored index list and every cell gets one fixed background.
 */
package com.elletor.exam;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elletor.model.Subject;

import java.util.ArrayList;

class SubjectsGridAdapter extends BaseAdapter {
	
	final SubjectsIndexActivity activity;
	private ArrayList items;
	private ArrayList indices;
	private Drawable icon;
	/**
	 * When mode is 1, an answered subject is marked only as answered, without showing whether it
	 * was right.
	 */
	private int mode;
	
	/**
	 * subjectListType 0, 1 or 2 picks the list; any other value leaves items, indices and icon
	 * null.
	 */
	public SubjectsGridAdapter(final SubjectsIndexActivity activity, final int mode, final int subjectListType) {
		this.activity = activity;
		this.mode = mode;

		if(subjectListType == 0) {
			this.items = activity.allSubjects;
			this.indices = null;
			this.icon = null;
		} else if(subjectListType == 1) {
			this.items = activity.unfinishedSubjects;
			this.indices = activity.unfinishedIndexes;
			this.icon = activity.getResources().getDrawable(R.drawable.selector_button_index_unanswer);
		} else if(subjectListType == 2) {
			this.items = activity.wrongSubjects;
			this.indices = activity.wrongIndexes;
			this.icon = activity.getResources().getDrawable(R.drawable.selector_button_index_wrong);
		}
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
			convertView = inflater.inflate(R.layout.subjects_index_grid, null);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.subjects_index_grid_itemText);
		if(indices == null) {
			// Numbers are 1-based: position 0 shows 1, and in a filtered list a stored index of 4
			// shows 5.
			tv.setText(String.valueOf(position+1));
		} else {
			tv.setText(String.valueOf(((Integer)indices.get(position)).intValue() + 1));
		}
		// Only the filtered lists set an icon, so per-subject colouring happens only for the full
		// list.
		if(icon != null) {
			tv.setBackgroundDrawable(icon);
		} else {
			Subject sub = ((Subject) items.get(position));
			if(sub.hasAnswer()) {
				if(mode == 1) {
					tv.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.selector_button_index_answered));
				} else if(sub.isCorrect()) {
					tv.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.selector_button_index_right));
				} else {
					tv.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.selector_button_index_wrong));
				}
			} else {
				tv.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.selector_button_index_unanswer));
			}
		}
		return convertView;
	}
	
}
