/*
 * Base view for one multiple-choice question. The constructor inflates the subclass layout, loads
 * an optional question image from assets and calls setupViews. Answer options are the children of
 * answerLayout, indexed by letter, so 'A' is child 0. refresh restores the user's choice and then
 * marks right and wrong options according to the activity's CheckMode, showing the explanation
 * where needed. recycle frees the image bitmap.
 */
package com.elletor.internal.question;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elletor.internal.core.BaseTestActivity;
import com.elletor.model.CheckMode;
import com.elletor.model.Subject;
import com.elletor.exam.R;

import java.io.IOException;
import java.io.InputStream;

public abstract class QuestionView {
	protected BaseTestActivity activity;
	protected Subject subject;
	protected ViewGroup.LayoutParams normalParams;
	protected ViewGroup.LayoutParams correctParams;
	protected LinearLayout answerLayout;

	protected View rootView;
	private Bitmap questionBitmap;
	
	protected abstract int getLayoutResId();
	protected abstract void setupViews();

	/**
	 * Used for options in the correct answer; the explanation opens here only in OnlyBrowse mode,
	 * while markWrong always opens it.
	 */
	protected void markCorrect(TextView checkbox) {
		checkbox.setLayoutParams(correctParams);
		Resources res = activity.getResources();
		checkbox.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.answer_right), null);
		checkbox.setTextColor(Color.parseColor("#008000"));
		
		if(activity instanceof BaseTestActivity && activity.getMode() == CheckMode.OnlyBrowse) {
			showExplanation(true);
		}
	}

	protected void markWrong(TextView checkbox) {
		checkbox.setLayoutParams(correctParams);
		Resources res = activity.getResources();
		checkbox.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.answer_error), null);
		checkbox.setTextColor(Color.RED);
		
		showExplanation(true);
	}
	
	/**
	 * Returns an option to its plain look and also hides the explanation.
	 */
	protected void clearAnswerStyle(TextView checkbox) {
		checkbox.setLayoutParams(normalParams);
		checkbox.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		checkbox.setTextColor(Color.BLACK);
		
		showExplanation(false);
	}

	/**
	 * Does nothing in DoNotCheck. For example, a correct answer "AC" with the user's "AB" marks A
	 * and C as right, then B as wrong; letters the user picked that are also correct are never
	 * marked wrong.
	 */
	protected void showAnswerResult() {
		if(!activity.isChecking()) {
			return;
		}
		if(subject.hasAnswer()) {
			String correct = subject.correctAnswer;
			int len = correct.length();
			for(int i = 0; i < len; i++) {
				int c = correct.charAt(i);
				TextView checkbox = (TextView) answerLayout.getChildAt(c - 'A');
				markCorrect(checkbox);
			}

			if(!subject.isCorrect()) {
				String wrong = subject.userAnswer;
				len = wrong.length();
				for(int i = 0; i < len; i++) {
					int c = wrong.charAt(i);
					if(correct.indexOf(c) == -1) {
						TextView checkbox = (TextView) answerLayout.getChildAt(c - 'A');
						markWrong(checkbox);
					}
				}
			}
		}
	}

	/**
	 * DoNotCheck leaves the enabled state of the options untouched.
	 */
	protected void setAnswersEnabled() {
		if(activity instanceof BaseTestActivity) {
			CheckMode mode = activity.getMode();
			if(mode == CheckMode.DoAndCheck) {
				for(int i = 0; i < answerLayout.getChildCount(); i++) {
					answerLayout.getChildAt(i).setEnabled(true);
				}
			} else if(mode == CheckMode.OnlyBrowse) {
				for(int i = 0; i < answerLayout.getChildCount(); i++) {
					answerLayout.getChildAt(i).setEnabled(false);
				}
			}
		}
	}

	/**
	 * Re-checks the user's letters. Then, for an unanswered or wrongly answered subject, it either
	 * clears the styling of the correct options (DoAndCheck) or marks them right (OnlyBrowse). In
	 * DoNotCheck it only re-checks.
	 */
	protected void restoreAnswerState() {
		if(subject.hasAnswer()) {
			String user = subject.userAnswer;
			for(int i = 0, len = user.length(); i < len; i++) {
				char c = user.charAt(i);
				CompoundButton checkbox = (CompoundButton) answerLayout.getChildAt(c - 'A');
				checkbox.setChecked(true);
			}
		}

		if(!subject.hasAnswer() || subject.hasAnswer() && !subject.isCorrect()) {
			if(activity instanceof BaseTestActivity) {
				CheckMode mode = activity.getMode();

				String correct = subject.correctAnswer;
				for(int i = 0, len = correct.length(); i < len; i++) {
					char c = correct.charAt(i);
					CompoundButton checkbox = (CompoundButton) answerLayout.getChildAt(c - 'A');
					if(mode == CheckMode.DoAndCheck) {
						clearAnswerStyle(checkbox);
					} else if(mode == CheckMode.OnlyBrowse) {
						markCorrect(checkbox);
					}
				}
			}
		}
	}

	/**
	 * Order matters: showAnswerResult runs last, so its marks replace the plain style and hidden
	 * explanation that restoreAnswerState leaves in DoAndCheck.
	 */
	public void refresh() {
		if(activity instanceof BaseTestActivity) {
			setAnswersEnabled();
			restoreAnswerState();
			showAnswerResult();
		}
	}

	public View getView() {
		return rootView;
	}

	/**
	 * getLayoutResId and setupViews are called from this constructor, so in a subclass they run
	 * before that subclass's own field initializers and constructor body.
	 */
	public QuestionView(BaseTestActivity activity, Subject subject) {
		this.activity = activity;
		this.subject = subject;

		LayoutInflater inflator = this.activity.getLayoutInflater();
		rootView = inflator.inflate(getLayoutResId(), null);

		// display image if any
		if(this.subject.photoFile != null && this.subject.photoFile.length() > 0) {
			ImageView img = (ImageView) rootView.findViewById(R.id.subject_view_question_img);
			ViewGroup.LayoutParams params = img.getLayoutParams();
			DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
			float height;
			if(metrics.heightPixels > 1200) {
				height = 130.0f;
			} else if(metrics.heightPixels > 1000) {
				height = 112.0f;
			} else if(metrics.heightPixels > 900) {
				height = 102.0f;
			} else {
				height = 90.0f;
			}
			// Height is in dp, scaled by density and rounded. For example, heightPixels 1280 with
			// density 2.0 gives 130 * 2 + 0.5 = 260.5, so 260 px.
			params.height = (int)(height * metrics.density + 0.5f);
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			try {
				// photoFile is a file name under the assets folder photo/question/. On IOException
				// the image stays empty.
				InputStream is = activity.getResources().getAssets().open("photo/question/" + this.subject.photoFile);
				questionBitmap = BitmapFactory.decodeStream(is);
				is.close();
				img.setImageBitmap(questionBitmap);
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
		setupViews();
	}

	public void setQuestionText(String text) {
		TextView view = (TextView) rootView.findViewById(R.id.subject_view_question_txt);
		view.setText(text);
	}
	
	public Subject getSubject() {
		return subject;
	}
	
	/**
	 * Called by BaseTestActivity before a question view is dropped; a second call does nothing,
	 * since the field is cleared.
	 */
	public void recycle() {
		if(questionBitmap != null) {
			questionBitmap.recycle();
			questionBitmap = null;
		}
	}
	
	/**
	 * Does nothing when the explanation is null or empty, or when the layout has no explanation
	 * view.
	 */
	protected void showExplanation(boolean visible) {
		if(visible) {
			if(subject.getExplanation() != null && subject.getExplanation().length() > 0) {
				View el = rootView.findViewById(R.id.subject_view_explanation);
				if(el != null) {
					el.setVisibility(View.VISIBLE);
					TextView tv = (TextView) rootView.findViewById(R.id.subject_view_explanation_content);
					tv.setText(subject.getExplanation());
				}
			}
		} else {
			if(subject.getExplanation() != null && subject.getExplanation().length() > 0) {
				View el = rootView.findViewById(R.id.subject_view_explanation);
				if(el != null) {
					el.setVisibility(View.GONE);
				}
			}
		}
	}
}
