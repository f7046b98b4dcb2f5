package com.elletor.exam;

import android.view.View;
import android.widget.AdapterView;

import com.elletor.config.AppConfig;

class SettingsThirdSpinnerListener implements AdapterView.OnItemSelectedListener {
	final SettingsActivity activity;
	
	SettingsThirdSpinnerListener(SettingsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Stores the raw spinner position as the exam mode, so the entries must stay in the order
	 * the modes are numbered.
	 */
	@Override
	public void onItemSelected(AdapterView<?> spinner, View thisview,
								int position, long id) {
		// 设置考试出题模式
		AppConfig.examSubjectMode = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
