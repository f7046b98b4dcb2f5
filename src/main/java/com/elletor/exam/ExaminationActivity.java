/*
 * Runs a 150-minute exam over a random paper, a simulation set or a past paper, chosen by intent
 * extras. ExaminationCountDownTimer gets this activity, the duration and a one-second tick, while
 * updateCountdown formats the remaining time and showTimeUpDialog leads to submission. Submitting
 * goes through exit, which warns about unanswered questions, then saveResults, which hands the
 * questions to ExamResultActivity. finish records a score and stops the timer.
 */
package com.elletor.exam;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.elletor.config.AppConfig;
import com.elletor.internal.core.BaseTestActivity;
import com.elletor.internal.core.SehApplication;
import com.elletor.model.CheckMode;
import com.elletor.model.ExamRecord;
import com.elletor.model.QuestionType;
import com.elletor.model.Subject;

public class ExaminationActivity extends BaseTestActivity {
	/**
	 * Holds a QuestionType ordinal taken from the ExamType extra.
	 */
	private int examType = 0;
	/**
	 * Set only for simulation and past papers. It stays -1 for the random paper, and that value
	 * goes into the saved ExamRecord.
	 */
	private int examNo = -1;
	private String examName = "模拟考试";
	private long durationMillis;
	TextView deadlineView;
	private CountDownTimer countdown;

	/**
	 * The argument is in milliseconds. Example: 9,000,000 ms is 9000 s, giving 2 h, 30 min, 0 s,
	 * shown as "02:30:00".
	 */
	void updateCountdown(long millisLeft) {
		String timeLeft = "";
		
		long seconds = millisLeft / 1000;
		
		// seconds is cast to int before dividing. Example: 125,000 ms is 125 s, giving 0 h, 2 min,
		// 5 s, shown as "02:05" with no hour part.
		int hours = (int) seconds / 3600;
		int minutes = (int) (seconds - 60 * 60 * hours) / 60;
		int second = (int) seconds - 60 * 60 * hours - 60 * minutes;
		
		// Values under 10 get a leading zero, and hours are put in front only when nonzero.
		timeLeft +=  minutes > 9 ? minutes : ("0" + minutes);
		timeLeft += ":" + (second > 9 ? second : ("0" + second));
		
		if (hours > 0) {
			timeLeft = (hours > 9 ? hours : ("0" + hours)) + ":" + timeLeft;
		}
		
		deadlineView.setText(timeLeft);
	}
	
	/**
	 * Offers a single confirm button, whose listener holds this activity.
	 */
	final void showTimeUpDialog() {
		AlertDialog dialog = (new AlertDialog.Builder(this)).create();
		dialog.setTitle(R.string.exit_confirm); 
		dialog.setMessage("本次考试时间到，请您交卷！");
		
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new ExaminationSubmitConfirmListener(this));
		dialog.show();
	}

	@Override
	protected String getScreenTitle() {
		return examName;
	}
	
	@Override
	protected int getIndexMode() {
		return 1;
	}

	@Override
	protected boolean loadSubject(Subject subject, int currentPosition) {
		// Access depends on the settings' rule for this position; a refusal prompts registration
		// and returns false.
		boolean isValid = SehApplication.getSettings().canAccessPosition(currentPosition);
		if (!isValid) {
			SehApplication.getSettings().promptRegister(this);
		}
		
		return isValid;
	}
	
	@Override
	protected void loadSubjects() {
		// ChapterQuestion, which is also the default type, loads the exam paper, and the other two
		// types load the set numbered examNo. Any other type leaves subjects unchanged.
		if (examType == QuestionType.ChapterQuestion.ordinal()) {
			subjects = SehApplication.getDatabase().getExamPaper();
		} else if (examType == QuestionType.SimuQuestion.ordinal()) {
			subjects = SehApplication.getDatabase().getSimulatorQuestions(examNo);
		} else if (examType == QuestionType.ExamQuestion.ordinal()) {
			subjects = SehApplication.getDatabase().getExamQuestions(examNo);
		}
	}

	@Override
	protected void saveResults() {
		// The base class saves its results first. The questions are then put in the application,
		// so the result, browse and redo screens read the same list. 2002 is the request code.
		super.saveResults();
		
		((SehApplication)getApplication()).setCurrentSubjects(subjects);
		Intent intent = new Intent(this, ExamResultActivity.class);
		startActivityForResult(intent, 2002);
	}
	
	 @Override
	public void finish() {
		// Scores only the answered questions, with the same weights as ExamResultActivity, and
		// saves no record when nothing was answered.
		if (answeredSubjects.size() > 0) {
			float score = 0;
			for (int i = 0; i < answeredSubjects.size(); i++) {
				Subject s = (Subject) answeredSubjects.get(i);
				if (s.isCorrect()) {
					score += AppConfig.scoreWeights[s.typeCode - 1];
				}
			}
			ExamRecord r = new ExamRecord(this.examNo, this.examName, this.examType, score);
			SehApplication.getDatabase().saveExamStat(r);
		} 
		
		// The clock stops with the exam, so no time-up dialog opens on a closed screen.
		countdown.cancel();
		super.finish();
	}
	
	@Override
	protected void exit() {
		AlertDialog dialog = (new AlertDialog.Builder(this)).create();
		dialog.setTitle(R.string.exit_confirm);
		// Unanswered is total minus answered. When none are left, results are saved at once
		// without a dialog.
		int unAnsweredCount = subjects.size() - answeredSubjects.size();
		if (unAnsweredCount > 0) {
			dialog.setMessage("您还有" + unAnsweredCount + "题未做，请点击题目查看详情，强制交卷请按确定");
			dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new ExaminationSubmitListener(this));
			dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new ExaminationDismissListener(this));
			dialog.show();
		} else {
			saveResults();
		}
	}
	
	@Override
	public void onBackPressed() {
		AlertDialog dialog = (new AlertDialog.Builder(this)).create();
		dialog.setTitle(R.string.exit_confirm); 
		dialog.setMessage("您确定返回，退出考试页面吗？（本次答题记录将不被保存）");
		
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new ExaminationExitListener(this));
		dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new ExaminationDismissListener(this));
		dialog.show();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.examination_activity;
	}
	
    @Override
    public void onCreate (Bundle savedInstanceState) {
		// Mode and the default examName are set before super.onCreate; for simulation and past
		// papers examName is then replaced from the extras.
		this.mode = CheckMode.DoNotCheck;
		this.examName = getResources().getString(R.string.do_by_randomexam);
		
    	Intent i = this.getIntent();
    	examType = i.getIntExtra("ExamType", QuestionType.ChapterQuestion.ordinal());
    	if (examType != QuestionType.ChapterQuestion.ordinal()) {
    		examNo = i.getIntExtra("ExamNo", 1);
    		examName = i.getStringExtra("ExamName");
    	}
		super.onCreate(savedInstanceState);
		
		// 150 × 60 × 1000 = 9,000,000 ms, which fits in int arithmetic before it widens to long.
		durationMillis = 150 * 60 * 1000;
		
		deadlineView = (TextView)this.findViewById(R.id.examination_deadline);
		// The clock is drawn once before the timer starts, so the full time shows before the first
		// tick.
		updateCountdown(durationMillis);
		countdown = (new ExaminationCountDownTimer(this, durationMillis, 1000)).start();
    }
}
