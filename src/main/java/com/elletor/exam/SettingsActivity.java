/*
 * Builds three drop-down lists with fixed option text, preselects each one from AppConfig and
 * hands selection changes to a separate listener per list. The first and third lists use the
 * stored mode value directly as the list position, and the second maps the exit-query flag to
 * position 0 or 1. The order in which options are added therefore fixes what each stored value
 * means.
 */
package com.elletor.exam;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.elletor.config.AppConfig;
import com.elletor.internal.core.BaseNothingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 软件设置Activity
 *
 */
public class SettingsActivity extends BaseNothingActivity
{

	@Override
	protected int getLayoutId()
	{
		// This layout must hold spinner1, spinner21 and spinner3, which are looked up once
		// super.onCreate has returned.
		return R.layout.settings;
	}
	
	@Override
	protected String getHeaderText()
	{
		return getResources().getString(R.string.software_settings);
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
				
		//相当于一个"容器"，存放在这个临时容器中
        List<String>  items = new ArrayList<String>();
        // The list order matters. exerciseSubjectMode is used directly as the position, so it must
        // be 0–3.
        // The stored default of 3 selects "顺序出题".
        items.add("未做优先");
        items.add("曾经错误优先");
        items.add("随机出题");
        items.add("顺序出题");
        
        //获取第一个下拉列表Spinner
        
        Spinner  combo = (Spinner)findViewById(R.id.spinner1);
        // 将可选内容与ArrayAdapter连接起来  
        ArrayAdapter<String>  adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);  
        // 设置下拉列表的风格  
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
        // 将adapter 添加到第一个spinner中  
        combo.setAdapter(adapter);
        
        combo.setSelection(AppConfig.exerciseSubjectMode);    //设置默认初始值为exerciseSubjectMode
        // Each list gets its own listener class, built with this activity.
        combo.setOnItemSelectedListener(new SettingsFirstSpinnerListener(this));     
         
        
        //相当于一个"容器"，存放在这个临时容器中
        List<String>  items3 = new ArrayList<String>();
        // Position 0 stands for a true exerciseExitQuery and position 1 for false, matching the
        // conversion when the selection is set below.
        items3.add("询问退出");
        items3.add("自动退出");
                
        //获取第二个下拉列表Spinner
        Spinner  combo3 = (Spinner)findViewById(R.id.spinner21);
        // 将可选内容与ArrayAdapter连接起来  
        ArrayAdapter<String>  adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items3);  
        // 设置下拉列表的风格  
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
        // 将adapter 添加到第二个spinner中  
        combo3.setAdapter(adapter3);
        
        combo3.setSelection(AppConfig.exerciseExitQuery ? 0 : 1);    //exerciseExitQuery为true时选"询问退出"
        combo3.setOnItemSelectedListener(new SettingsSecondSpinnerListener(this));    
        
        
        //相当于一个"容器"，存放在这个临时容器中
        List<String>  items4 = new ArrayList<String>();
        // Three options, so positions 0, 1 and 2 are the only values examSubjectMode can select
        // here.
        items4.add("未做优先随机出题");
        items4.add("曾经错误优先随机");
        items4.add("完全随机出题");
                
        //获取第三个下拉列表Spinner
        
        Spinner  combo4 = (Spinner)findViewById(R.id.spinner3);
        // 将可选内容与ArrayAdapter连接起来  
        ArrayAdapter<String>  adapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items4);  
        // 设置下拉列表的风格  
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
        // 将adapter 添加到第三个spinner中  
        combo4.setAdapter(adapter4);
        
        // examSubjectMode is used directly as the position, so it must be 0–2.
        combo4.setSelection(AppConfig.examSubjectMode);    //设置默认初始值为examSubjectMode
        combo4.setOnItemSelectedListener(new SettingsThirdSpinnerListener(this));  		
    }
   	  
}
