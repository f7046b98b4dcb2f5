package com.elletor.internal.core;

import android.app.AlertDialog;
import android.content.Intent;

import com.elletor.config.AppConfig;
import com.elletor.model.Subject;
import com.elletor.exam.ExerciseResultActivity;
import com.elletor.exam.R;

import java.util.ArrayList;
import java.util.Random;

public abstract class ExerciseActivity extends BaseTestActivity {

	@Override
	protected boolean loadSubject(Subject subject, int idx) {
		boolean canLoad = SehApplication.getSettings().isUnlocked(subject);
		if(!canLoad) {
			SehApplication.getSettings().promptRegisterFor(this, subject);
		}
		return canLoad;
	}
	
	@Override
	protected int getIndexMode() {
		return 0;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.exercise_activity;
	}
	
	private ArrayList shuffleOrder = null;
	private ArrayList randomOrder = null;
	
	// in random order mode, positions are drawn lazily from the remaining subject indices
	@Override
	protected int getCurrentIndex() {
		// When AppConfig.exerciseSubjectMode is 2, each index gets a random unused position.
		// Positions are drawn once and kept, so going back shows the same subject. The pool is
		// sized from subjects on the first call only.
		if(AppConfig.exerciseSubjectMode == 2) {
			if(shuffleOrder == null) {
				shuffleOrder = new ArrayList();
				for(int i = 0; i < subjects.size(); i++) {
					shuffleOrder.add(new Integer(i));
				}
				
				randomOrder = new ArrayList();
			}
			
			// Draws for every index not yet reached. Jumping to index 3 first fills positions for
			// 0 to 3.
			while(randomOrder.size() <= index) {
				int len = shuffleOrder.size();
				int r = new Random().nextInt(len);
				Integer n = (Integer) shuffleOrder.remove(r);
				randomOrder.add(n);
			}
			
			return (Integer) randomOrder.get(index);
		}
		
		return super.getCurrentIndex();
	}

	@Override
	protected void saveResults() {
		// The result screen's return is caught in onActivityResult, which then finishes this
		// screen.
		super.saveResults();
		
		((SehApplication)getApplication()).setCurrentSubjects(subjects);
		startActivityForResult(new Intent(this, ExerciseResultActivity.class), 0x7D2);
	}

	@Override
	protected void exit() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// With no answers this is a plain back. Otherwise it either asks first, when
		// AppConfig.exerciseExitQuery, or saves directly.
		if(answeredSubjects.size() > 0) {
			if(AppConfig.exerciseExitQuery) {
				AlertDialog dialog = new AlertDialog.Builder(this).create();
				dialog.setTitle(R.string.exit_confirm);
				dialog.setMessage("您确定退出练习页面吗？");
				dialog.setButton(AlertDialog.BUTTON_POSITIVE, "退出", new ExerciseOkListener(this));
				dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "按错了", new ExerciseDismissListener(this));
				dialog.show();
			} else {
				saveResults();
			}
		} else {
			super.onBackPressed();
		}		
	}
}
