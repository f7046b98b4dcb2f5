/*
 * Shows a bundled outline page from the app's assets in a WebView, with JavaScript enabled, under
 * the outline header.
 */
package com.elletor.exam;

import android.os.Bundle;
import android.webkit.WebView;

import com.elletor.internal.core.BaseNothingActivity;

/**
 * 软件概述Activity
 * 
 * <p>
 * 显示软件概述
 *
 */

public class OutlineOfSoftwareActivity extends BaseNothingActivity
{
	@Override
	protected int getLayoutId()
	{
		// Shares the about screen's layout, so the WebView is found by that layout's id.
		return R.layout.about;
	}
	
	@Override
	protected String getHeaderText()
	{
		return getResources().getString(R.string.outline_software);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		//将解析网页的控件定义成一个实例（使用这类动态变量，此处：WebView webview）
		WebView  webview = (WebView)findViewById(R.id.about_software_tmpview1);
		//允许WebView使用JavaScript
		webview.getSettings().setJavaScriptEnabled(true);//如果访问的页面中有要执行的JavaScript，则webview必须设置支持JavaScript  
		//使用WebView加载显示url
		webview.loadUrl("file:///android_asset/web/outline.html");
	}
}
