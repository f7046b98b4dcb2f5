/*
 * Shows a two-level expandable list of other software: top rows are series and child rows are
 * titles that may carry a download link. buildSeriesTree builds the tree, which onCreate hands to
 * the adapter, while group-expand, child-click and back events go to listener classes constructed
 * with this activity. openSeriesLink opens a row's link in whatever app can view it and does
 * nothing for a row without one.
 */
package com.elletor.exam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 
 * 软件推荐页面类
 * 
 * <p>
 * 软件推荐界面的程序入口类<br>
 * 实现软件推荐页面的设计与加载
 *
 */
public class MoreHelperSeriesActivity extends Activity
{
	
    ExpandableListView seriesList;
    
    MoreHelperSeriesExpandableAdapter seriesAdapter;
    
    /**
     * Group rows are built with a null link, and so are the four economics children, so
     * openSeriesLink starts nothing for any of them.
     */
    protected ArrayList buildSeriesTree()
    {
        SoftwareGroup otherSeries = new SoftwareGroup(this, "其他软件", null);
        otherSeries.addChild(new SoftwareGroup(this, "2014驾考助手", "http://shouji.360tpcdn.com/140907/b18bceb7480461e8c3432ea631391c4d/com.elletor.SEHelper_10.apk"));
        
        SoftwareGroup securitySeries = new SoftwareGroup(this, "证券从业资格考试软件", null);
        securitySeries.addChild(new SoftwareGroup(this, "证券从业之基础知识考试助手", "http://shouji.360tpcdn.com/140927/959b5b8d1b6984216094ca422d2e0484/com.elletor.zqjc_12.apk"));
        securitySeries.addChild(new SoftwareGroup(this, "证券从业之证券交易考试助手", "http://shouji.360tpcdn.com/140927/e53d589b392c0bd7e3c0856535901faa/com.elletor.zqjy_12.apk"));
        securitySeries.addChild(new SoftwareGroup(this, "证券从业之投资基金考试助手", "http://shouji.360tpcdn.com/140915/1b890926ca7f4dab863ded83e0197472/com.elletor.zqtzjj_10.apk"));
        securitySeries.addChild(new SoftwareGroup(this, "证券从业之投资分析考试助手", "http://shouji.360tpcdn.com/140915/4d8577b26695ae1fe7e462c6d97f4529/com.elletor.zqtzfx_10.apk"));
        securitySeries.addChild(new SoftwareGroup(this, "证券从业之发行与承销考试助手", "http://shouji.360tpcdn.com/140914/60a2e47062e80d38ae4637de70be4868/com.elletor.zqfxycx_10.apk"));
        
        SoftwareGroup bankSeries = new SoftwareGroup(this, "银行从业资格考试软件", null);
        bankSeries.addChild(new SoftwareGroup(this, "银行从业之公共基础考试助手", "http://shouji.360tpcdn.com/140927/0844509fed1afa4e6741b38a3e39ff6c/com.elletor.ggjc_6.apk"));
        bankSeries.addChild(new SoftwareGroup(this, "银行从业之个人理财考试助手", "http://shouji.360tpcdn.com/140927/0eb889041fffd8b5e5fa673ace6593e9/com.elletor.grlc_6.apk"));
        bankSeries.addChild(new SoftwareGroup(this, "银行从业之个人贷款考试助手", "http://shouji.360tpcdn.com/141001/6cf42477f267014f4386d4d40e716345/com.elletor.grdk_2.apk"));
        bankSeries.addChild(new SoftwareGroup(this, "银行从业之风险管理考试助手", "http://shouji.360tpcdn.com/141001/85cf3dff231769c14d934caf20491912/com.elletor.fxgl_2.apk"));
        bankSeries.addChild(new SoftwareGroup(this, "银行从业之公司信贷考试助手", "http://shouji.360tpcdn.com/141001/2266b035919b805192874df60ccd3768/com.elletor.gsxd_2.apk"));
        
        SoftwareGroup economistSeries = new SoftwareGroup(this, "中级经济师职称考试软件", null);
        economistSeries.addChild(new SoftwareGroup(this, "中级经济基础知识考试助手", null));
        economistSeries.addChild(new SoftwareGroup(this, "中级金融专业知识与实务考试助手", null));
        economistSeries.addChild(new SoftwareGroup(this, "中级工商管理专业知识与实务考试助手", null));
        economistSeries.addChild(new SoftwareGroup(this, "中级人力资源知识与实务考试助手", null));

        // Series are added in this order, economics first and the other-software group last,
        // regardless of the order they were built in above.
        ArrayList allSeries = new ArrayList();
        allSeries.add(economistSeries);
        allSeries.add(bankSeries);
        allSeries.add(securitySeries);
        allSeries.add(otherSeries);
        
        return allSeries;
    }
    
    //---------------------------------------------------------
    // 函数 openSeriesLink(SoftwareGroup link)
    //
    /// 软件推荐链接
    //  功能：有下载链接时，用Intent打开该链接
    //
	protected void  openSeriesLink(SoftwareGroup link)
	{	
		// The intent is built before the null check and simply dropped when the row has no link.
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);	
		
		// url carries the link. When it is null no activity is started, so group rows and
		// link-less children are inert.
		if (null != link.url)
		{
			intent.setData(Uri.parse(link.url)); //url为你要链接的超链接
			startActivity(intent);
		}
		
	}
	
		
    // 当创建Activity时，设置Activity并初始化链表及其适配器。
	//
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Reuses the chapter screen's layout, so the title, list and back button are looked up by
        // that layout's ids.
        setContentView(R.layout.chapter_activity);
		((TextView)findViewById(R.id.exercise_activity_title)).setText(getResources().getString(R.string.more_helper_software));

        seriesList = (ExpandableListView)findViewById(R.id.chapterlist);
        // Rebuilt on each creation and not kept in a field; only the adapter holds it afterwards.
        ArrayList  allSeries = buildSeriesTree();
        seriesAdapter = new MoreHelperSeriesExpandableAdapter(this, allSeries);
        seriesList.setAdapter(seriesAdapter);
        Drawable div = getResources().getDrawable(R.drawable.sub_list_separator);
        // The separator drawable is applied between child rows only, not between group rows.
        seriesList.setChildDivider(div);
        
        seriesList.setOnGroupExpandListener(new MoreHelperSeriesGroupExpandListener(this));

        Button backButton = (Button)findViewById(R.id.exercise_activity_btnBack);
        backButton.setOnClickListener(new MoreHelperSeriesBackClickListener(this));
        
        seriesList.setOnChildClickListener(new MoreHelperSeriesChildClickListener(this));

        
    }
}
