/*
 * Statistics screen with two top bar tabs: practice statistics by chapter or question kind, and
 * exam statistics by exam record. Selecting a tab replaces the content area with a freshly
 * inflated layout, binds a list adapter and a click listener, and fills in the advice text.
 * Tapping a row leads to a detail dialog whose confirm button continues practice or the exam
 * through the start methods, which launch the matching activity with intent extras. A separate
 * button asks for confirmation before clearing the history data.
 */
package com.elletor.exam;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elletor.internal.core.BaseTopbarActivity;
import com.elletor.internal.core.TopbarTab;
import com.elletor.model.Chapter;
import com.elletor.model.ExamRecord;
import com.elletor.model.Question;
import com.elletor.model.QuestionKind;

public class StatisticsActivity extends BaseTopbarActivity {
	/**
	 * The tab last selected; onTabSelected sets it only for TopbarTab values.
	 */
	Object selectedItem;
	
    /**
     * Sent to practice activities as EXERCISE_SUBJECT_MODE. Nothing here changes it from 0.
     */
    private int exerciseMode = 0;
    
	void startPracticeFromStatistics(Question selectedItem) {
		Intent intent;
		// Chapter is tested before QuestionKind. An item that is neither starts nothing.
		if (selectedItem instanceof Chapter) {
       	 	intent = new Intent(this, ChapterExerciseActivity.class);
       	 	intent.putExtra("ChapterNo", ((Chapter) selectedItem).number);
       	 	intent.putExtra("SubChapterNo", ((Chapter) selectedItem).sectionNo);
       	 	intent.putExtra("EXERCISE_SUBJECT_MODE", exerciseMode);
       	 	startActivity(intent);
		}
		else if (selectedItem instanceof QuestionKind) {
       	 	intent = new Intent(this, SubjectTypeExerciseActivity.class);
       	 	intent.putExtra("SubjectTypeID", ((QuestionKind) selectedItem).number);
       	 	intent.putExtra("SubjectTypeName", ((QuestionKind) selectedItem).text);
       	 	intent.putExtra("EXERCISE_SUBJECT_MODE", exerciseMode);
       	 	startActivity(intent);
		}
	}
    
	void startExamFromStatistics(ExamRecord selectedItem) {
		Intent intent = new Intent(this, ExaminationActivity.class);
		// ExaminationActivity receives the record's type ordinal, chapter number and name as
		// ExamType, ExamNo and ExamName.
		intent.putExtra("ExamType", selectedItem.typeOrdinal);
		intent.putExtra("ExamNo", selectedItem.chapterNo);
		intent.putExtra("ExamName", selectedItem.name);
		startActivity(intent);
	}
	
	final void showPracticeDetailDialog(Object selectedItem) {
		// Any item that is not a Question shows no dialog. The title reuses the exit_confirm
		// string.
		if (selectedItem instanceof Question) {
		    AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle(R.string.exit_confirm);
		    builder.setIcon(R.drawable.ic_launcher);
		    String title = ""; 
		    if (selectedItem instanceof Chapter) {
		    	// Chapters numbered 0 or below return before anything is shown, so they get no
		    	// dialog.
		    	if (((Chapter) selectedItem).number <=0 )
		    	    return;
		    	title = "第"+((Chapter) selectedItem).number+"章";
		    } 
		    else if (selectedItem instanceof QuestionKind) {
		    	title = selectedItem.toString();
		    }
		    StringBuilder sb = new StringBuilder();
		    // Example: chapter 3 with 50 questions, 20 answered, 35 attempts and 5 wrong reads
		    // 第3章共有50题, 已做20题；共做35次，做错5次。 followed by 继续练习？ on a new line.
		    sb.append(title).append("共有").append(((Question) selectedItem).questionCount).append("题, 已做")
		    		.append(((Question) selectedItem).answeredCount).append("题；共做")
		    		.append(((Question) selectedItem).answeredTotal).append("次，做错")
		    		.append(((Question) selectedItem).wrongCount).append("次。\n")
		    		.append("继续练习？");
		    builder.setMessage(sb.toString());
		    // The confirm listener gets the item so it can start practice for that chapter or
		    // question kind.
		    builder.setPositiveButton("确定",new StatisticsConfirmListener(this, selectedItem));
		    builder.setNegativeButton("取消",new StatisticsDismissListener(this));
		    builder.show();
		}
	}
	  
	private void showPracticeStatistics() {
		// 统计面板 - 练习统计
        LinearLayout LayoutContent = (LinearLayout)findViewById(R.id.statistics_main_content_layout);
        // Old tab content is removed before the new layout is added. Both tab layouts use the same
        // list and advice view ids, so the lookups that follow must find only the new ones.
        LayoutContent.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View viewContent = inflater.inflate(R.layout.statistics_exercise, null);
        LayoutContent.addView(viewContent);

        ListView chaptersList = (ListView)findViewById(R.id.statistics_listview);
        chaptersList.setAdapter(new StatisticsExerciseAdapter(this));
        chaptersList.setOnItemClickListener(new StatisticsItemClickListener(this));

        TextView statistics_conclusion_editview = (TextView)findViewById(R.id.statistics_conclusion_editview);
        statistics_conclusion_editview.setText("1)加强练习完成度为红色的章节或题型。\n2)加强练习正确率为红色的章节或题型。\n3)点击章节或题型即可开始练习");
	}

	final void showExamDetailDialog(Object selectedItem) {
		if (selectedItem instanceof ExamRecord) {
		    AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle(R.string.exit_confirm);
		    builder.setIcon(R.drawable.ic_launcher);
		    StringBuilder sb = new StringBuilder();
		    // Example: an exam named Exam A, taken 4 times with an average of 78, reads Exam
		    // A，您共做4次, 平均得分为78。 followed by 继续练习？ on a new line.
		    sb.append(((ExamRecord) selectedItem).name).append("，您共做").append(((ExamRecord) selectedItem).retryCount).append("次, 平均得分为").append(((ExamRecord) selectedItem).average).append("。\n继续练习？");
		    builder.setMessage(sb.toString());
		    builder.setPositiveButton("确定",new StatisticsRecordConfirmListener(this, selectedItem));
		    builder.setNegativeButton("取消",new StatisticsDismissListener(this));
		    builder.show();
		}
	}
	
	private void showExamStatistics() {
		// 统计面板 - 考试统计
        LinearLayout LayoutContent = (LinearLayout)findViewById(R.id.statistics_main_content_layout);
        LayoutContent.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View viewContent = inflater.inflate(R.layout.statistics_exam, null);
        LayoutContent.addView(viewContent);

        ListView myExamList = (ListView)findViewById(R.id.statistics_listview);
        myExamList.setAdapter(new StatisticsExamAdapter(this));
		myExamList.setOnItemClickListener(new StatisticsRecordClickListener(this));
        
		// 备注
		TextView statistics_conclusion_editview = (TextView)findViewById(R.id.statistics_conclusion_editview);
        statistics_conclusion_editview.setText("1)加强练习考试次数为红色的考试题。\n2)加强练习考试分数为红色的考试题。\n3)点击考试题目即可开始练习");
	}
    
	private void bindClearHistoryButton() {
        Button btnClearHistoryData = (Button)findViewById(R.id.statistics_btnClearHistoryData);
        // The refresh listener is given this activity so that its click can reach
        // showClearHistoryDialog.
        btnClearHistoryData.setOnClickListener(new StatisticsRefreshClickListener(this));
	}	
	
	final void showClearHistoryDialog() {
		// Built with create and setButton rather than the builder calls. Confirm goes to the reset
		// listener and cancel to the dismiss listener.
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(R.string.exit_confirm);
		alertDialog.setIcon(R.drawable.ic_launcher);
		alertDialog.setMessage("您确定要清空练习和考试的历史数据吗？");
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new StatisticsResetListener(this));
		alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new StatisticsDismissListener(this));
		alertDialog.show();
	}
	
    @Override
	protected void onTabSelected(Object selectedItem) {
        // Items that are not a TopbarTab are ignored and leave selectedItem unchanged. Index 0
        // shows practice, index 1 shows exams, and any other index only records the selection.
        if (selectedItem instanceof TopbarTab) {
        	this.selectedItem = selectedItem;
        	
        	// 练习统计
        	if (((TopbarTab) selectedItem).index == 0) { 
        		showPracticeStatistics();
        	}
	    	// 考试统计
	    	else if (((TopbarTab) selectedItem).index == 1) { 
	    		showExamStatistics();
	    	}
        }
	}
    
	@Override
	protected TopbarTab[] getTabs() {
		// These tab indexes must match the values that onTabSelected tests.
		return new TopbarTab[] { 
			    new TopbarTab(this, 0, "练习统计"), 
			    new TopbarTab(this, 1, "考试统计")
		    };
	}
	
    @Override
    public void onCreate(Bundle data) {
        super.onCreate(data);
        setContentView(R.layout.statistics);

        // Title
        TextView statisticsTitle = (TextView)findViewById(R.id.exercise_activity_title);
        statisticsTitle.setText(R.string.statistics_analysis);
        
        // Tabs
        gridView = (GridView)findViewById(R.id.statistics_tab_topbar);
        setupTabs();
        
        // Back Button
        setupBackButton();
        bindClearHistoryButton();
    }
}
