/*
 * Drives the exam clock. Each tick passes the remaining milliseconds to the exam screen, and
 * finishing shows the clock at zero and opens the time-up dialog.
 */
package com.elletor.exam;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;

class ExaminationCountDownTimer extends CountDownTimer {
	
	final ExaminationActivity activity;
	
	ExaminationCountDownTimer(final ExaminationActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}
	
	@Override
	public void onFinish() {
		// Zero is set explicitly because CountDownTimer's last tick can come before the full time
		// has run out.
		activity.updateCountdown(0);
		activity.showTimeUpDialog();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// highlight the timer during the last five minutes
		if(300000L >= millisUntilFinished) {
			activity.deadlineView.setTextColor(Color.RED);
			activity.deadlineView.setTypeface(Typeface.DEFAULT_BOLD);
		}
		activity.updateCountdown(millisUntilFinished);
	}

}
