package com.elletor.exam;

import android.view.View;
import android.widget.AdapterView;

import com.elletor.config.AppConfig;

class SettingsFirstSpinnerListener implements AdapterView.OnItemSelectedListener {
	final SettingsActivity activity;
	
	SettingsFirstSpinnerListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> spinner, View thisview,
								int position, long id) {
		// Stores the spinner position itself as the mode, so the spinner's entry order defines
		// the values and the first entry means 0.
		AppConfig.exerciseSubjectMode = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
