/*
 * Feeds an expandable list with software groups, where each group is a SoftwareGroup whose
 * children are SoftwareGroup entries too. Group rows show the title, the child count and an arrow
 * that points down when the group is expanded and right when it is collapsed. Child rows show only
 * the title. Each row reuses the recycled view the list supplies, or inflates its layout when none
 * is given. Positions are used directly as ids.
 */
package com.elletor.exam;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class MoreHelperSeriesExpandableAdapter extends BaseExpandableListAdapter {
	final MoreHelperSeriesActivity activity;
	
	/**
	 * Holds the list passed in by the caller, not a copy. Every element, and every child of each
	 * element, must be a SoftwareGroup, or the casts below throw.
	 */
	private ArrayList groups;

	
	public MoreHelperSeriesExpandableAdapter(MoreHelperSeriesActivity activity, 
			ArrayList groups) {
		this.activity = activity;
		
    	this.groups = groups;
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((SoftwareGroup)this.groups.get(groupPosition)).children.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		 // This cast succeeds only if every entry in the group's children list is a SoftwareGroup.
		 SoftwareGroup children = (SoftwareGroup) ((SoftwareGroup) this.groups.get(groupPosition)).children.get(childPosition);
         TextView textView = null;
         
         if (convertView == null) {
      		 LayoutInflater inflater = 
      				 LayoutInflater.from(activity.getApplicationContext());
      		 convertView = inflater.inflate(R.layout.software_list_item, null);
         }
         
         textView = (TextView) convertView.findViewById(R.id.list_item_textview);
         textView.setText(children.title);
         	
         return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((SoftwareGroup) this.groups.get(groupPosition)).children.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.groups.get(groupPosition); 
	}

	@Override
	public int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
        SoftwareGroup group = (SoftwareGroup) this.groups.get(groupPosition); 
        TextView textView = null; 
        ImageView imageView = null;
        
        if (convertView == null) {
   		 	LayoutInflater inflater = 
   		 			LayoutInflater.from(activity.getApplicationContext());
   		 	convertView = inflater.inflate(R.layout.software_expandable_list_item, null);
   		 	
         }
                
        textView = (TextView)convertView.findViewById(R.id.list_item_textview);
        textView.setText(group.title);

        // 设置子项个数
        int childCount = group.children.size();
    	// An empty group clears the count explicitly, because a recycled row may still show the
    	// count of the group it last displayed. For example, a group with 3 children shows "3",
    	// and one with none shows an empty label.
    	if (childCount > 0) {
	        textView = (TextView)convertView.findViewById(R.id.list_item_subtextview);
	        textView.setText(String.valueOf(childCount));
    	} else {
	        ((TextView)convertView.findViewById(R.id.list_item_subtextview)).setText("");
    	}
        
        imageView = (ImageView)convertView.findViewById(R.id.list_item_imageview);
        // The arrow is set on every call for the same reason: a recycled row keeps its previous
        // arrow.
        if (isExpanded) 
        	imageView.setImageResource(R.drawable.arrow_bottom);
        else
        	imageView.setImageResource(R.drawable.arrow_right);
        return convertView;
	}

    @Override
    public boolean hasStableIds() {
        // Ids equal positions, so they stay stable only as long as the groups list is not
        // reordered.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
     }
};
