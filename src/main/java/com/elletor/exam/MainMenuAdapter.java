/*
 * Supplies the main menu grid with a fixed list of twelve entries, each pairing an icon, a title
 * string and the activity class it opens. The constructor builds the list once, in display order.
 * getView copies the icon and title of the item at the requested position into a recycled or
 * freshly inflated grid cell. getItem returns the MainMenuItem itself, so a click handler can read
 * its target class.
 */
package com.elletor.exam;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/*
 * Main Menu Adapter
 * To support custom main menu grid 
 */
class MainMenuAdapter extends BaseAdapter {
	final SEHelperActivity activity;
	
	/**
	 * Raw list that holds only MainMenuItem objects; the casts in getView rely on that.
	 */
	private ArrayList items = new ArrayList();
	
	public MainMenuAdapter(SEHelperActivity activity) {
		this.activity = activity;
		
		// Initialize main menu items
        items.add(new MainMenuItem(activity, R.drawable.do_by_chapter, R.string.do_by_chapter, ChapterListActivity.class));
        items.add(new MainMenuItem(activity, R.drawable.do_by_exam, R.string.do_by_real_exam, ExaminationListActivity.class));
        items.add(new MainMenuItem(activity, R.drawable.do_by_exam, R.string.do_by_simu, SimulatorListActivity.class));  
        items.add(new MainMenuItem(activity, R.drawable.do_by_exam, R.string.do_by_randomexam, ExaminationActivity.class));
        items.add(new MainMenuItem(activity, R.drawable.do_by_type, R.string.do_by_type, SubjectTypeActivity.class));
        items.add(new MainMenuItem(activity, R.drawable.do_my_history_error, R.string.my_history_error, ErrorExerciseActivity.class));
        items.add(new MainMenuItem(activity, R.drawable.do_by_collection, R.string.my_collection, CollectionExerciseActivity.class));
        items.add(new MainMenuItem(activity, R.drawable.statistics_analysis, R.string.statistics_analysis, StatisticsActivity.class));
        items.add(new MainMenuItem(activity, R.drawable.settings, R.string.software_settings, SettingsActivity.class)); 
        // The share entry has a null target class, so code reading targetActivity sees null at
        // this position.
        items.add(new MainMenuItem(activity, R.drawable.share_friends, R.string.share_friends, null));
        items.add(new MainMenuItem(activity, R.drawable.user_feedback, R.string.more_helper_software, MoreHelperSeriesActivity.class));
   	 	items.add(new MainMenuItem(activity, R.drawable.about_software, R.string.more_about_software, MoreActivity.class)); 	 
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
		// The position doubles as the item id, which holds because the list is never changed after
		// the constructor fills it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
   	 	LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
   	 	// A new cell is inflated only when the grid offers no recycled view. Because a reused cell
   	 	// still shows its old entry, both the image and the text are set on every call.
   	 	if (convertView == null) {
   	 	    convertView = inflater.inflate(R.layout.mainmenu_grid, null);
   	 	}
        
   	 	ImageView imageview = (ImageView)convertView.findViewById(R.id.mainmenu_grid_itemImage);
   	 	imageview.setImageResource(((MainMenuItem)items.get(position)).iconRes);
        
   	 	TextView textview = (TextView)convertView.findViewById(R.id.mainmenu_grid_itemText);
        textview.setText(((MainMenuItem)items.get(position)).titleRes);

        return convertView;
	}
}
