/*
 * Shared engine for question screens. It shows one subject at a time from subjects, steps back and
 * forth with previous and next, toggles favourites in the database, lets the user switch check
 * mode and jumps through the index screen. onCreate wires every button and starts a load thread.
 * showCurrent rebuilds the question view from the current index and updates the buttons. Answers
 * gathered by addSubject are saved by saveResults on a background thread, and subject lists go to
 * other screens through the application's currentSubjects slot.
 */
package com.elletor.internal.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elletor.internal.question.QuestionView;
import com.elletor.internal.question.SubjectViewFactory;
import com.elletor.model.CheckMode;
import com.elletor.model.QuestionKind;
import com.elletor.model.Subject;
import com.elletor.exam.R;
import com.elletor.exam.SubjectsIndexActivity;

import java.util.ArrayList;

public abstract class BaseTestActivity extends Activity {
	protected abstract boolean loadSubject(Subject subject, int index);
	protected abstract int getLayoutId();
	protected abstract String getScreenTitle();
	protected abstract int getIndexMode();
	protected abstract void loadSubjects(); 
	protected abstract void exit();

	private ScrollView scrollView;
	private ViewGroup container;

	private Button prevButton;
	private Button nextButton;
	private Button favButton;
	protected Button modeButton;

	/**
	 * subjects is null until it is loaded; index is the position that navigation works on, which
	 * getCurrentIndex may map to a different list position.
	 */
	public ArrayList subjects = null;
	public ArrayList answeredSubjects = null;
	public int index = 0;

	protected CheckMode mode = CheckMode.DoAndCheck;
	protected QuestionView currentQuestion;

	Handler handler;

	Integer lock = 0;
	ProgressDialog loadingDialog = null;

	/**
	 * DoNotCheck always moves on after an answer, DoAndCheck does so only once the current subject
	 * is answered correctly, and OnlyBrowse never does.
	 */
	protected boolean shouldAutoNext() {
		return mode == CheckMode.DoNotCheck
				|| (mode == CheckMode.DoAndCheck && currentQuestion != null && currentQuestion.getSubject().isCorrect());
	}

	public boolean isChecking() {
		return mode != CheckMode.DoNotCheck;
	}

	protected boolean showsWrongCount() {
		return false;
	}
	
	/**
	 * Subclasses can remap index here, as ExerciseActivity does in random order mode; hasPrevious,
	 * hasNext and the step methods still use index itself.
	 */
	protected int getCurrentIndex() {
		return index;
	}

	/**
	 * Drops the old question and recycles it first so its bitmap is freed, then builds the view
	 * for getCurrentIndex. If loadSubject refuses the subject, the area stays empty, but the
	 * scroll position and the buttons are still reset.
	 */
	public void showCurrent() {
		container.removeAllViews();

		if(currentQuestion != null) {
			currentQuestion.recycle();
			currentQuestion = null;
		}

		int idx = getCurrentIndex(); 
		if(idx < subjects.size()) {
			Subject subject = (Subject) subjects.get(idx);
			if(subject != null && loadSubject(subject, idx)) {
				QuestionKind qkind = new QuestionKind(subject.typeCode);

				currentQuestion = SubjectViewFactory.createView(this, subject);
				
				// For example, the first of 20 subjects gives "1/20、[kind] question text".
				String prompt = (idx + 1) + "/" + subjects.size() + "、" 
							+ "[" + qkind.toString() + "] " + subject.getQuestionText();
				if(showsWrongCount()) {
					prompt += " (做错" + subject.countHistory() + "次)";
				}
				currentQuestion.setQuestionText(prompt);

				container.addView(currentQuestion.getView());
			}
		}

		scrollView.scrollTo(0, 0);

		updateButtons();
	}

	/**
	 * True only for 0 < index < size; with an empty list, both this and hasNext are false.
	 */
	private boolean hasPrevious() {
		return index < subjects.size() && index > 0;
	}

	private boolean hasNext() {
		return index < subjects.size() - 1;
	}

	/**
	 * True only when a question is shown and its subject is not yet in the collection; with no
	 * question, the button gets the second (remove) label.
	 */
	private boolean canFavorite() {
		boolean can = false;
		if(currentQuestion != null) {
			int subjectId = currentQuestion.getSubject().subjectId;
			if(!SehApplication.getDatabase().isInCollection(subjectId)) {
				can = true;
			}
		}

		return can;
	}

	private void updatePrevButton() {
		if(hasPrevious()) { 
			prevButton.setEnabled(true);
		} else {
			prevButton.setEnabled(false);
		}
	}

	private void updateNextButton() {
		if(hasNext()) { 
			nextButton.setEnabled(true);
		} else {
			nextButton.setEnabled(false);
		}
	}

	private void updateFavButton() {
		if(canFavorite()) {
			favButton.setText("收藏");
		} else {
			favButton.setText("取消收藏");
		}
	}

	private void updateButtons() {
		updatePrevButton();
		updateNextButton();
		updateFavButton();
	}

	private void goToIndex(int i) {
		if(i >= 0 && i < subjects.size()) {
			index = i; 
			showCurrent();
		}
	}

	final void showPrevious() {
		if (hasPrevious()) {
			// Clamped to 0: index 3 becomes 2 and index 1 becomes 0.
			int ind = index - 1 > 0 ? index - 1 : 0;
			if(ind >= 0 && ind < subjects.size()) {
				index = ind; 
			}
			showCurrent();
		}
	}

	final void showNext() {
		if (hasNext()) {
			// Clamped to the last position: index 5 of 10 subjects becomes 6.
			int ind = subjects.size() - 1 > index + 1 ? index + 1 : subjects.size() - 1;
			if(ind >= 0 && ind < subjects.size()) {
				index = ind; 
			}
			showCurrent();
		}
	}

	final void toggleFavorite() {
		if (canFavorite()) {
			if(currentQuestion != null) {
				SehApplication.getDatabase().addToCollection(currentQuestion.getSubject());
			}
			updateFavButton();
			Toast.makeText(this, "已添加收藏", Toast.LENGTH_SHORT).show();
		} else {
			if(currentQuestion != null) {
				SehApplication.getDatabase().removeFromCollection(currentQuestion.getSubject());
			}
			updateFavButton();
			Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Pre-checks the radio child at CheckMode.toCode(mode); the change listener is attached only
	 * after that, so the initial check does not fire it.
	 */
	void showModeDialog(View view) {
		LayoutInflater li = LayoutInflater.from(this);
		View selectView = li.inflate(R.layout.excercise_type_select, null);
		RadioGroup modes = (RadioGroup) selectView.findViewById(R.id.excercise_type_view_options);
		((CompoundButton) modes.getChildAt(CheckMode.toCode(mode))).setChecked(true);
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle(R.string.excercise_type_options);
		dialog.setView(selectView);
		dialog.show();

		modes.setOnCheckedChangeListener(new TestModeChangeListener(this, dialog));
	}

	/**
	 * Hands subjects over through the application, then opens the index with request code 0x7D1 so
	 * that onActivityResult can jump to the chosen subject.
	 */
	void openIndex() {
		((SehApplication)getApplication()).setCurrentSubjects(subjects);
		Intent indexIntent = new Intent(this, SubjectsIndexActivity.class);
		indexIntent.putExtra("index_mode", getIndexMode());
		startActivityForResult(indexIntent, 0x7D1);
	}

	protected void refreshCurrent() {
		if(currentQuestion != null) {
			currentQuestion.refresh();
		}
	}

	/**
	 * Starts the save thread only when at least one subject was answered.
	 */
	protected void saveResults() {
		if(answeredSubjects.size() > 0) {
			new BaseTestSaveThread(this).start();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Clears the handed-over list, then looks up the returned subject id. The loop keeps the
		// last match, and with no match newIndex stays -1, which goToIndex ignores.
		if (requestCode == 0x7D1) {
			((SehApplication)getApplication()).setCurrentSubjects(null);
			if (resultCode == RESULT_OK) {
				int returnId = data.getExtras().getInt("index_return_subject_id");
				int newIndex = -1;
				for (int i = 0; i < subjects.size(); i++) {
					if(((Subject) subjects.get(i)).subjectId == returnId) {
						newIndex = i;
					}
				}
				goToIndex(newIndex);
			}
		} else if (requestCode == 0x7D2) {
			// 0x7D2 is the result screen started by ExerciseActivity.saveResults; coming back from
			// it closes this screen too.
			finish();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());

		scrollView = (ScrollView) findViewById(R.id.subjects_activity_scrollView);
		container = (ViewGroup) findViewById(R.id.subjects_activity_mainView);

		TextView title = (TextView) findViewById(R.id.exercise_activity_title);
		title.setText(getScreenTitle());

		Button backButton = (Button) findViewById(R.id.exercise_activity_btnBack);
		backButton.setOnClickListener(new BaseTestBackListener(this));

		prevButton = (Button) findViewById(R.id.exercise_activity_btnPrev);
		prevButton.setOnClickListener(new BaseTestPrevListener(this));

		nextButton = (Button) findViewById(R.id.exercise_activity_btnNext);
		nextButton.setOnClickListener(new BaseTestNextListener(this));

		favButton = (Button) findViewById(R.id.exercise_activity_btnFav);
		favButton.setOnClickListener(new BaseTestFavoriteListener(this));

		Button indexButton = (Button) findViewById(R.id.exercise_activity_btnIndex);
		indexButton.setOnClickListener(new BaseTestIndexListener(this));

		Button submitButton = (Button) findViewById(R.id.exercise_activity_btnSubmit);
		submitButton.setOnClickListener(new BaseTestExitListener(this));

		modeButton = (Button) findViewById(R.id.exercise_activity_btnMode);
		if(modeButton != null) {
			modeButton.setOnClickListener(new BaseTestOptionListener(this));
		}

		currentQuestion = null;
		answeredSubjects = new ArrayList();

		handler = new BaseTestHandler(this);

		// Loading runs off the UI thread; the thread is started last, once every view, handler and
		// list above is in place.
		Thread workerThread = new BaseTestLoadThread(this);
		workerThread.start();
	}

	@Override
	public void onResume() {
		super.onResume();

		// The dialog appears on each resume while lock is 0, and the user cannot cancel it (last
		// argument false).
		synchronized(lock) {
			if(lock == 0) {
				loadingDialog = ProgressDialog.show(this, "正在读取数据...", "请您稍等...", true, false);
			}
		}
	}

	public CheckMode getMode() {
		return mode;
	}

	/**
	 * A subject is kept once, however often its answer is changed.
	 */
	public void addSubject(Subject subject) {
		if(!answeredSubjects.contains(subject)) {
			answeredSubjects.add(subject);
		}
		
		// After recording the subject, it advances according to shouldAutoNext, so a correct
		// answer in DoAndCheck goes straight to the next subject.
		if(shouldAutoNext()) {
			showNext();
		}
	}
}
