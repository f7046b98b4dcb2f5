/*
 * Picks a question view by type code and copies subjects without their answer state.
 */
package com.elletor.internal.question;

import com.elletor.internal.core.BaseTestActivity;
import com.elletor.model.Subject;

public class SubjectViewFactory {

    public static Subject copySubject(Subject subject) {
        // Only constructor fields carry over, so the copy starts unanswered and loads its text,
        // options and explanation again.
        return new Subject(subject.subjectId,subject.typeCode,subject.chapterId,subject.sectionId,
        		subject.photoFile,subject.correctAnswer,subject.answeredTotal,subject.errorCount, subject.errorAnswers,subject.questionType);
    }

    public static QuestionView createView(BaseTestActivity activity, Subject subject) {
        QuestionView view = null;
        // Codes 1 and 3 share the radio view, 2 uses check boxes, and any other code, such as 4,
        // returns null.
        if (subject.typeCode == 1 || subject.typeCode == 3) {
            view = new SingleSelectView(activity, subject);
        } else if (subject.typeCode == 2) {
            view = new MultiSelectView(activity, subject);
        }
        return view;
    }
}
