/*
 * Result screen for a practice session. It relabels the three table columns as total, answered and
 * right, counts answered and right questions over the shared list, and grades by percentage
 * accuracy. getBrowseClass and getRedoClass name ExerciseBrowseActivity and
 * ExerciseRedoErrorActivity.
 */
package com.elletor.exam;

import android.widget.ImageView;
import android.widget.TextView;

import com.elletor.internal.core.BaseResultActivity;
import com.elletor.model.Subject;

public class ExerciseResultActivity extends BaseResultActivity {
	@Override
	protected Class getBrowseClass() {
		return ExerciseBrowseActivity.class;
	}

	@Override
	protected Class getRedoClass() {
		return ExerciseRedoErrorActivity.class;
	}
	
	@Override
	protected void setupResult() {
		TextView title1 = (TextView)findViewById(R.id.test_result_table_Textview1);
		TextView title2 = (TextView)findViewById(R.id.test_result_table_Textview2);
		TextView title3 = (TextView)findViewById(R.id.test_result_table_Textview3);
		// With the columns relabelled, tvRight below shows the answered count and tvWrong shows
		// the right count.
		title1.setText(R.string.test_result_table_Total_string);
		title2.setText(R.string.test_result_table_Answered_string);
		title3.setText(R.string.test_result_table_Right_string);
		
		ImageView imgExpression = (ImageView)findViewById(R.id.test_result_image_Expression);
		TextView tvTotal = (TextView)findViewById(R.id.test_result_tvTotal);
		TextView tvRight = (TextView)findViewById(R.id.test_result_tvRight);
		TextView tvWrong = (TextView)findViewById(R.id.test_result_tvWrong);
		TextView tvConclusion = (TextView)findViewById(R.id.test_result_conclusion_textview);
		
		int total = subjects.size();
		int answered = 0;
		int right = 0;
		for (int i = 0; i < total; i++)
		{
			Subject s = (Subject) subjects.get(i);
			if (s.hasAnswer()) {
				answered++;
				if (s.isCorrect()) {
					right++;
				}
			} 
		}
		// A truncated integer percentage; zero answered gives 0 instead of dividing by zero.
		// Example: 7 right of 9 answered gives 700 / 9 = 77, below the 84 pass line, so the fail
		// image and red colour are used.
		int accuracy = answered > 0 ? 100 * right / answered : 0;
		
		if(accuracy >= 84) {
			imgExpression.setImageResource(R.drawable.testpass);
			tvConclusion.setTextColor(getResources().getColor(R.color.green));
		} else {
			imgExpression.setImageResource(R.drawable.testnopass);
			tvConclusion.setTextColor(getResources().getColor(R.color.red));
		}
		tvConclusion.setText("正确率：" + accuracy);
		
		tvTotal.setText(String.valueOf(total));
		tvRight.setText(String.valueOf(answered));
		tvWrong.setText(String.valueOf(right));
	}
}
