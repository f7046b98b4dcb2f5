/*
 * Lists the mock exam papers that the database returns for the simulation question type and opens
 * the exam screen for the tapped paper. getItems stores the list in examItems, and onItemSelected
 * indexes that same list by the tapped position, passing the exam type, paper number and paper
 * name as extras.
 */
package com.elletor.exam;

import android.content.Intent;

import com.elletor.internal.core.BaseListActivity;
import com.elletor.internal.core.SehApplication;
import com.elletor.model.ExamItem;
import com.elletor.model.QuestionType;

import java.util.ArrayList;

/**
 * 
 * 模拟练习列表类
 * 
 * <p>
 * 用于显示模拟试卷的列表<br>
 * 通过SehApplication.getDatabase().getChapterItems()获取模拟试卷到examItems<br>
 * 获取之后交给父类处理布局加载和显示<br>
 *
 */
public class SimulatorListActivity extends BaseListActivity
{
    
    ArrayList  examItems;
    
    @Override
    protected String getListTitle()
    {
        return getResources().getString(R.string.do_by_simu);
    }
    
    @Override
    protected void onItemSelected(int position)
    {
    	if( position<0 || position>=getListAdapter().getCount())    //越界，则返回
        {
            return;
        }  
		
		Intent    intent = new Intent(this, ExaminationActivity.class);
		
		// 传入考试类型（模拟题）、试卷编号和试卷名称
		intent.putExtra("ExamType", QuestionType.SimuQuestion.ordinal());
		// The position must also be a valid index into examItems; the check above uses the
		// adapter's count, so both lists must have the same length.
		intent.putExtra("ExamNo", ((ExamItem) examItems.get(position)).number);
		intent.putExtra("ExamName", ((ExamItem) examItems.get(position)).text);

		//进入考试界面ExaminationActivity
		startActivity(intent);
    }
    
    @Override
    protected ArrayList getItems()
    {   
        // 获取模拟试卷列表
        examItems = SehApplication.getDatabase().getChapterItems(QuestionType.SimuQuestion);
        
        return examItems;
    }
}
