/*
 * Result screen for an exam: it counts right and wrong answers over the shared question list, sums
 * a weighted score, and picks a pass or fail image and colour. getBrowseClass and getRedoClass
 * name ExamBrowseActivity and ExamRedoErrorActivity for the base class.
 */
package com.elletor.exam;

import android.widget.ImageView;
import android.widget.TextView;

import com.elletor.config.AppConfig;
import com.elletor.internal.core.BaseResultActivity;
import com.elletor.model.Subject;

public class ExamResultActivity extends BaseResultActivity {
	@Override
	protected Class getBrowseClass() {
		return ExamBrowseActivity.class;
	}

	@Override
	protected Class getRedoClass() {
		return ExamRedoErrorActivity.class;
	}
	
	@Override
	protected void setupResult() {
		ImageView imgExpression = (ImageView)findViewById(R.id.test_result_image_Expression);
		TextView tvTotal = (TextView)findViewById(R.id.test_result_tvTotal);
		TextView tvRight = (TextView)findViewById(R.id.test_result_tvRight);
		TextView tvWrong = (TextView)findViewById(R.id.test_result_tvWrong);
		TextView tvConclusion = (TextView)findViewById(R.id.test_result_conclusion_textview);
		
		int total = subjects.size();
		int right = 0;
		float score = 0;
		for (int i = 0; i < total; i++)
		{
			Subject s = (Subject) subjects.get(i);
			if (s.isCorrect()) {
				right ++;
				// Each right answer adds the weight for its type, so typeCode must run from 1 to
				// scoreWeights.length; typeCode 1 reads scoreWeights[0].
				score += AppConfig.scoreWeights[s.typeCode - 1];
			}
		}
		int wrong = total - right;
		
		// The pass line of 84 is compared against the weighted sum, not against the count of right
		// answers.
		if(score >= 84.0F) {
			imgExpression.setImageResource(R.drawable.testpass);
			tvConclusion.setTextColor(getResources().getColor(R.color.green));
		} else {
			imgExpression.setImageResource(R.drawable.testnopass);
			tvConclusion.setTextColor(getResources().getColor(R.color.red));
		}
		tvConclusion.setText("成绩：" + score);
		
		tvTotal.setText(String.valueOf(total));
		tvRight.setText(String.valueOf(right));
		tvWrong.setText(String.valueOf(wrong));
	}
}
