/*
 * Backs the two-level chapter list: the constructor keeps only top-level chapters as groups, and
 * each group's own sections list gives its children. A group row shows the title, the section
 * count and an arrow that follows the expanded state. A child row shows the section title and a
 * question count that is read from the database each time the row is bound. Rows reuse convertView
 * when one is given and are otherwise inflated without a parent.
 */
package com.elletor.exam;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elletor.internal.core.SehApplication;
import com.elletor.model.Chapter;

import java.util.ArrayList;

/**
 * Groups are the entries with sectionNo == 0, kept in their given order. Each group's children
 * are that chapter's sections list.
 */
class ChapterExpandableAdapter extends BaseExpandableListAdapter {
	
	final ChapterActivity activity;
	/**
	 * Raw list holding only Chapter objects, each cast back to Chapter where it is used.
	 */
	private ArrayList chapters;
	
	/**
	 * Copies the sectionNo == 0 entries in their given order, so a list of chapter 1, section 1.1
	 * and chapter 2 yields two groups. Sections are not taken from items but from each chapter's
	 * sections list, and any element that is not a Chapter fails the cast.
	 */
	public ChapterExpandableAdapter(final ChapterActivity activity, final ArrayList items) {
		this.activity = activity;
		this.chapters = new ArrayList();
		for(int i = 0; i < items.size(); i++) {
			Chapter c = (Chapter) items.get(i);
			if(c.sectionNo == 0) {
				this.chapters.add(c);
			}
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((Chapter) chapters.get(groupPosition)).sections.get(childPosition);
	}

	/**
	 * Child ids are plain positions, so they are unique only within one group.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		Chapter item = (Chapter) ((Chapter) chapters.get(groupPosition)).sections.get(childPosition);
		// One database query per bind, so each child row scrolled into view queries again.
		final int count = SehApplication.getDatabase().getChapterCount(item);
		if(convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
			convertView = inflater.inflate(R.layout.chapter_list_item, null);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.list_item_textview);
		tv.setText(item.toString());
		// The subtitle shows a positive count, e.g. 12 gives "共12题", and is blank otherwise.
		if(count > 0) {
			tv = (TextView) convertView.findViewById(R.id.list_item_subtextview);
			tv.setText("共" + count + "题");
		} else {
			((TextView) convertView.findViewById(R.id.list_item_subtextview)).setText("");
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((Chapter) chapters.get(groupPosition)).sections.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return chapters.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return chapters.size();
	}

	/**
	 * Group ids are chapter numbers, so two groups with the same number share an id.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return ((Chapter) chapters.get(groupPosition)).number;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		Chapter item = (Chapter) chapters.get(groupPosition);
		if(convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
			convertView = inflater.inflate(R.layout.chapter_expandable_list_item, null);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.list_item_textview);
		tv.setText(item.toString());
		// The subtitle is the number of sections, and it is blank when there is none.
		final int sectionCount = item.sections.size();
		if(sectionCount > 0) {
			tv = (TextView) convertView.findViewById(R.id.list_item_subtextview);
			tv.setText(String.valueOf(sectionCount));
		} else {
			((TextView) convertView.findViewById(R.id.list_item_subtextview)).setText("");
		}
		ImageView iv = (ImageView) convertView.findViewById(R.id.list_item_imageview);
		// The arrow is set on every bind because a reused view may still show the other state.
		if(isExpanded) {
			iv.setImageResource(R.drawable.arrow_bottom);
		} else {
			iv.setImageResource(R.drawable.arrow_right);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
