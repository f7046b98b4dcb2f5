/*
 * Shows a single-choice or true/false question as radio buttons and grades it as soon as one is
 * picked. Only typeCode 1 fills and shows options C and D; other codes keep just A and B. Picking
 * a button turns its position into a letter, submits it to the subject, shows the result and
 * passes the subject to the activity 400 ms later.
 */
package com.elletor.internal.question;

import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elletor.internal.core.BaseTestActivity;
import com.elletor.model.Subject;
import com.elletor.exam.R;

public class SingleSelectView extends QuestionView {

    protected RadioGroup optionGroup;

    public SingleSelectView(BaseTestActivity activity, Subject subject) {
        super(activity, subject);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.subject_single_selected;
    }

    @Override
    protected void setupViews() {
        this.optionGroup = (RadioGroup) rootView.findViewById(R.id.subject_view_options);
        this.answerLayout = this.optionGroup;

        RadioButton optionA = (RadioButton) rootView.findViewById(R.id.subject_view_optionA);
        optionA.setText("A、" + subject.getOption(0));

        RadioButton optionB = (RadioButton) rootView.findViewById(R.id.subject_view_optionB);
        optionB.setText("B、" + subject.getOption(1));

        if(subject.typeCode==1) {
            RadioButton optionC = (RadioButton) rootView.findViewById(R.id.subject_view_optionC);
            optionC.setText("C、" + subject.getOption(2));
            optionC.setVisibility(View.VISIBLE);

            RadioButton optionD = (RadioButton) rootView.findViewById(R.id.subject_view_optionD);
            optionD.setText("D、" + subject.getOption(3));
            optionD.setVisibility(View.VISIBLE);
        }

        this.normalParams = this.optionGroup.getChildAt(0).getLayoutParams();
        this.correctParams = this.normalParams;
        this.correctParams.width = RadioGroup.LayoutParams.WRAP_CONTENT;

        setAnswersEnabled();

        restoreAnswerState();
        showAnswerResult();
        // The listener is set after the saved state is restored, so restoring a checked button
        // does not submit it again.
        optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, final int checkedId) {
                // The child's index gives the letter: the third child yields 'A' + 2 = 'C', so the
                // group's children must be the option buttons in A–D order.
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i).getId() == checkedId) {
                        subject.submitAnswer(String.valueOf((char) ('A' + i)));
                        showAnswerResult();

                        // The 400 ms delay runs on this thread's looper, after the result is
                        // already shown.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.addSubject(subject);
                            }
                        }, 400);
                        break;
                    }
                }
            }
        });
    }
}
