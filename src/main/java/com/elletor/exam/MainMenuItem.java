/*
 * Holds one main menu entry: its icon and title resource ids and the activity class opened when
 * the entry is chosen.
 */
package com.elletor.exam;

class MainMenuItem {
	final SEHelperActivity activity;
	
	int iconRes;
	int titleRes;
	Class targetActivity;
	
	public MainMenuItem(SEHelperActivity activity, int iconRes, int titleRes, Class target) {
		this.activity = activity;
		this.iconRes = iconRes;
		this.titleRes = titleRes;
		this.targetActivity = target;
	}
}
