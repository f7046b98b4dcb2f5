/*
 * Click handler that makes a view act as the back key by passing each click to the chapter
 * screen's onBackPressed.
 */
package com.elletor.exam;

import android.view.View;

class ChapterBackClickListener implements View.OnClickListener {
	
	final ChapterActivity activity;
	
	ChapterBackClickListener(final ChapterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
