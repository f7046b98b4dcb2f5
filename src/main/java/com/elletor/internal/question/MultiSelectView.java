/*
 * Shows a multiple-choice question as four or five check boxes and grades it. Every tick or untick
 * rebuilds the answer string from the ticked boxes and hands it to the subject, so the subject's
 * answer always mirrors the boxes without the result being shown. The submit button does the same,
 * then shows the result and passes the subject back to the activity after 400 ms. The fifth box
 * exists only when the question has a fifth option, and the optionE null checks guard every use of
 * it.
 */
package com.elletor.internal.question;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.elletor.internal.core.BaseTestActivity;
import com.elletor.model.Subject;
import com.elletor.exam.R;

public class MultiSelectView extends QuestionView {

    private CheckBox optionA;
    private CheckBox optionB;
    private CheckBox optionC;
    private CheckBox optionD;
    private CheckBox optionE;

    public MultiSelectView(BaseTestActivity activity, Subject subject) {
        super(activity, subject);

        // Submit is wired in the constructor, after the base constructor has built rootView.
        Button button = (Button) this.rootView.findViewById(R.id.subject_view_submit);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSelection();
            }
        });
    }

    final void collectSelection() {
        // Boxes are read in fixed A–E order, so ticking D then B gives "BD"; this string must
        // equal the correct answer exactly to count as right.
        String key = "";
        if (optionA.isChecked()) key += "A";
        if (optionB.isChecked()) key += "B";
        if (optionC.isChecked()) key += "C";
        if (optionD.isChecked()) key += "D";
        if (optionE != null && optionE.isChecked()) key += "E";
        subject.submitAnswer(key);
    }

    final void submitSelection() {
        collectSelection();

        showAnswerResult();

        // addSubject runs 400 ms later on this thread's looper, after the result has been shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.addSubject(subject);
            }
        }, 400);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.subject_multi_selected;
    }

    @Override
    protected void setupViews() {
        this.answerLayout = (LinearLayout) this.rootView.findViewById(R.id.subject_view_options);

        optionA = (CheckBox) this.rootView.findViewById(R.id.subject_view_optionA);
        optionA.setText("A、" + subject.getOption(0));

        optionB = (CheckBox) this.rootView.findViewById(R.id.subject_view_optionB);
        optionB.setText("B、" + subject.getOption(1));

        optionC = (CheckBox) this.rootView.findViewById(R.id.subject_view_optionC);
        optionC.setText("C、" + subject.getOption(2));

        optionD = (CheckBox) this.rootView.findViewById(R.id.subject_view_optionD);
        optionD.setText("D、" + subject.getOption(3));


        // getOption returns null past the end of the option list, so the fifth box is filled and
        // shown only for five-option questions.
        if (subject.getOption(4) != null) {
            optionE = (CheckBox) this.rootView.findViewById(R.id.subject_view_optionE);
            optionE.setText("E、" + subject.getOption(4));
            optionE.setVisibility(View.VISIBLE);
        }

        this.normalParams = this.answerLayout.getChildAt(0).getLayoutParams();
        this.correctParams = this.normalParams;
        this.correctParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;

        // Listeners are attached only after restoreAnswerState and showAnswerResult, so any box
        // state set there does not resubmit an answer.
        setAnswersEnabled();

        restoreAnswerState();
        showAnswerResult();

        // Each tick resubmits the whole selection but does not show the result; only the submit
        // button does that.
        optionA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                collectSelection();
            }
        });
        optionB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                collectSelection();
            }
        });
        optionC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                collectSelection();
            }
        });
        optionD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                collectSelection();
            }
        });
        if (optionE != null) {
            optionE.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    collectSelection();
                }
            });
        }
    }
}
