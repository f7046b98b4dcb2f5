/*
 * Shows a four-entry list and acts on the tapped position: positions 0 and 1 open a dialog
 * repeating that entry's text, 2 opens the about screen and 3 the registration-code screen.
 * getItems supplies the entries in the same order that onItemSelected tests, so reordering one
 * needs the same change in the other.
 */
package com.elletor.exam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.elletor.internal.core.BaseListActivity;

import java.util.ArrayList;

/**
 * 
 * 更多页面类
 * 
 * <p>
 * 提供软件技术支持、QQ群加群、注册码获取、软件关于等功能
 * 
 */
public class MoreActivity extends BaseListActivity
{
    
    
    /**
     * 技术支持问题
     */
    final String techSupportQq = "12345678";
    /**
     * The same text serves both as the list entry and as the message of its dialog.
     */
    final String techSupportText = "技术支持：请加QQ好友" + techSupportQq;
    
    /**
     * 知识交流问题
     */
    final String groupNumber = "87654321";
    final String groupText = "知识交流：请添加QQ群" + groupNumber;
    
    /**
     * Replaced with a new list on each getItems call rather than added to.
     */
    ArrayList items;
    
    @Override
    protected String getListTitle()
    {
        return getResources().getString(R.string.more_about_software);
    }
    
    @Override
    protected void onItemSelected(int index)    //index为列表中被点击项的位置
    {
        // Positions outside the adapter's range, including negative ones, are ignored.
        if(index<0 || index>=getListAdapter().getCount())    //越界，则返回
        {
            return;
        }
        
        if(index == 0)
        {            					
        	AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setTitle(R.string.exit_confirm);
			dialog.setMessage(techSupportText);
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new MoreDialogDismissListener(this));
			dialog.show();            					
        }
        else if (index == 1)
		{                    
			AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setTitle(R.string.exit_confirm);
			dialog.setMessage(groupText);
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new MoreDialogDismissListener(this));
			dialog.show();            
		}
        else if (index == 2)
        {
        	Intent    intent = new Intent(this, AboutSoftwareActivity.class);
            startActivity(intent);  
        }
        else if (index == 3)
		{
			Intent    intent = new Intent(this, GetRegisterCodeActivity.class);
			startActivity(intent);            
		}
    }
	
    //---------------------------------------------------------
    // 函数 getItems()
    //
    /// 获取“更多”列表项，将其存放于items数组中
    /// 最后将items数组中的内容返回
    //  items: 元素为“技术支持，知识交流，关于软件，注册码”
    protected ArrayList getItems()
    {
        items = new ArrayList();
        items.add(techSupportText);
        items.add(groupText);        
        items.add("关于软件");
        items.add("注册码");   
        
        return items;
    }
}
