/*
 * Shows the bundled about page from the app's assets in a WebView inside the base screen, whose
 * layout and header text come from the two overrides.
 */
package com.elletor.exam;

import android.os.Bundle;
import android.webkit.WebView;

import com.elletor.internal.core.BaseNothingActivity;

public class AboutSoftwareActivity extends BaseNothingActivity {
	WebView webView;
	
	@Override
	protected int getLayoutId() {
		return R.layout.about;
	}

	@Override
	protected String getHeaderText() {
		return getResources().getString(R.string.about_software);
	}

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
        
        webView = (WebView) findViewById(R.id.about_software_tmpview1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultFontSize(18);
        // The client is given both the activity and the application context, and the page is
        // loaded only after JavaScript, font size and client are set, so the first render uses
        // them.
        webView.setWebViewClient(new AboutSoftwareWebViewClient(this, this.getApplicationContext()));
        webView.loadUrl("file:///android_asset/web/about.html");
	}
}
