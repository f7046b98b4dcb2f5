/*
 * After each page in the web view finishes loading, calls the page's JavaScript setVersion
 * function with the app's version name, injecting it through a javascript: URL loaded on the
 * activity's web view.
 */
package com.elletor.exam;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elletor.util.AppInfo;

class AboutSoftwareWebViewClient extends WebViewClient {
	final AboutSoftwareActivity activity;

	private Context context;
	
	AboutSoftwareWebViewClient(AboutSoftwareActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		String loadUrl = "javascript:setVersion('" + AppInfo.getVersionName(context) + "')";
	    activity.webView.loadUrl(loadUrl);
	}
}
