/*
 * Base for static info screens. onCreate applies the subclass layout from getLayoutId, sets the
 * header from getHeaderText and wires the back button. appTitle and appSubtitle take the app name
 * and version name before the layout is applied.
 */
package com.elletor.internal.core;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.elletor.util.AppInfo;
import com.elletor.exam.R;

public abstract class BaseNothingActivity extends Activity {
	protected String appTitle;
	protected String appSubtitle;

	protected abstract int getLayoutId();
	protected abstract String getHeaderText();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		appTitle = AppInfo.getAppName(this);
		appSubtitle = AppInfo.getVersionName(this);

		setContentView(getLayoutId());

		final TextView headerText = (TextView) findViewById(R.id.exercise_activity_title);
		headerText.setText(getHeaderText());

		Button backButton = (Button) findViewById(R.id.exercise_activity_btnBack);
		backButton.setOnClickListener(new BaseNothingFinishListener(this));
	}
}
