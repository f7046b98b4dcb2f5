package com.elletor.exam;

import android.view.View;
import android.widget.AdapterView;

import com.elletor.config.AppConfig;

class SettingsSecondSpinnerListener implements AdapterView.OnItemSelectedListener {
	final SettingsActivity activity;
	
	SettingsSecondSpinnerListener(SettingsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only the first entry turns the exit query on. Every other position turns it off.
	 */
	@Override
	public void onItemSelected(AdapterView<?> spinner, View thisview,
								int position, long id) {
		// 是否询问退出
		AppConfig.exerciseExitQuery = (position == 0);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
