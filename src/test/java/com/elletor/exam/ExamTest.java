/*
 * Robolectric tests that drive the exam screens, the scoring rules, the stored exam statistics and
 * the settings through the real activities and database. Helpers open a paper from a main-menu
 * entry, close a result screen by handing its result back to the exam, and read or tap rows of the
 * statistics screen. The tests then check screen texts and the rows read back through
 * PracticeTest's query helper. Each test starts from TestSupport.startApp, and draw modes are
 * chosen by writing the static AppConfig fields directly.
 */
package com.elletor.exam;

import static com.elletor.exam.PracticeTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elletor.config.AppConfig;
import com.elletor.data.DataBaseManager;
import com.elletor.internal.core.SehApplication;
import com.elletor.internal.core.TestSupport;
import com.elletor.model.ExamRecord;
import com.elletor.model.QuestionType;
import com.elletor.model.Subject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** Exams, statistics and settings. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    /**
     * The menu entry opens the paper list, row 0 is tapped, and the exam is returned only after
     * its questions have loaded, so callers can read the first question straight away.
     */
    static ExaminationActivity openPaper(Activity menu, int entry) throws Exception {
        Activity list = openMenuEntry(menu, entry);
        ExaminationActivity exam = (ExaminationActivity) TestSupport.tap(list, ((android.app.ListActivity) list).getListView(), 0);
        TestSupport.awaitLoaded(exam);
        return exam;
    }

    /** Closes the result screen; the exam gets its result back and finishes. */
    static void closeResult(ExaminationActivity exam, ExamResultActivity result) {
        click(result, R.id.test_result_exit_btn);
        // Robolectric does not pass results between activities on its own, so the result screen's
        // intent and RESULT_OK are handed to the exam here; the exam is then expected to finish on
        // that result.
        shadowOf(exam).receiveResult(result.getIntent(), Activity.RESULT_OK, null);
        assertTrue(exam.isFinishing());
    }

    /**
     * Selects the tab by clicking its adapter view, then builds the row at position fresh from the
     * list adapter and returns each direct child's text in order; every child is cast to TextView,
     * so a row holding any other view type throws ClassCastException.
     */
    static String[] statisticsRow(StatisticsActivity statistics, int tab, int position) {
        GridView tabs = (GridView) statistics.findViewById(R.id.statistics_tab_topbar);
        tabs.performItemClick(tabs.getAdapter().getView(tab, null, tabs), tab, tab);
        ListView rows = (ListView) statistics.findViewById(R.id.statistics_listview);
        android.view.ViewGroup row = (android.view.ViewGroup) rows.getAdapter().getView(position, null, rows);
        String[] cells = new String[row.getChildCount()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = ((TextView) row.getChildAt(i)).getText().toString();
        }
        return cells;
    }

    /**
     * Clicks a row of whichever tab is selected at the moment, so a tab must have been chosen
     * first, for example through statisticsRow.
     */
    static void tapStatisticsRow(StatisticsActivity statistics, int position) {
        ListView rows = (ListView) statistics.findViewById(R.id.statistics_listview);
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
    }

    @Test
    public void realExamPaperIsScoredAndRecorded() throws Exception {
        Activity menu = TestSupport.startApp();
        ExaminationListActivity papers = (ExaminationListActivity) openMenuEntry(menu, 1);
        View paper = papers.getListAdapter().getView(0, null, papers.getListView());
        assertEquals("2013年真题", text(paper, R.id.list_item_textview));
        ExaminationActivity exam = openPaper(menu, 1);
        View screen = exam.getWindow().getDecorView();
        assertEquals("2013年真题", text(screen, R.id.exercise_activity_title));
        // Only the hours part is checked, so a countdown that has already ticked a little still
        // passes.
        assertTrue(text(screen, R.id.examination_deadline).startsWith("02:"));

        choose(exam, 0); // question 11, A: right, unchecked, moves on
        // In exam mode no mark drawable appears at the right end of the chosen option, even when
        // the answer is right.
        assertNull(option(exam, 0).getCompoundDrawables()[2]);
        assertEquals(1, exam.index);
        option(exam, 0).performClick(); // question 12, AB: right, weighs 2
        option(exam, 1).performClick();
        // A multiple choice is not handed in by tapping options, so it needs the submit button and
        // 500 ms of idling for the screen to move on.
        question(exam).findViewById(R.id.subject_view_submit).performClick();
        TestSupport.idleFor(500);

        click(exam, R.id.exercise_activity_btnSubmit);
        // The paper holds four questions and only two are answered, so handing in asks for
        // confirmation first.
        assertEquals("您还有2题未做，请点击题目查看详情，强制交卷请按确定", message());
        press(DialogInterface.BUTTON_POSITIVE);
        ExamResultActivity result = (ExamResultActivity) TestSupport.follow(exam);
        View shown = result.getWindow().getDecorView();
        // Unanswered questions count as wrong, giving 4 total, 2 right, 2 wrong; the score 3.0 is
        // 1 for the single choice plus 2 for the multiple choice, and red marks it as failed.
        assertEquals("4/2/2", text(shown, R.id.test_result_tvTotal) + "/" + text(shown, R.id.test_result_tvRight) + "/" + text(shown, R.id.test_result_tvWrong));
        assertEquals("成绩：3.0", text(shown, R.id.test_result_conclusion_textview));
        assertEquals(Color.RED, ((TextView) shown.findViewById(R.id.test_result_conclusion_textview)).getCurrentTextColor());

        closeResult(exam, result);
        // One try is stored for chapter 1, with a total equal to the score of 3.
        assertEquals("1,3;", query("select NumOfRetry, Total from Exam_table where ChapterNo = 1"));
        StatisticsActivity statistics = (StatisticsActivity) openMenuEntry(menu, 7);
        assertArrayEquals(new String[] {"2013年真题", "1", "3.0"}, statisticsRow(statistics, 1, 2));
        // The per-question counts are written in the background, so the query is polled until
        // question 12 shows one try.
        TestSupport.idleUntil(() -> query("select DidNumber from ExamQuestion_table where QuestionNo = 12").equals("1;"));
    }

    @Test
    public void recordScoresEachAnsweredQuestionOnceWhateverItsPlace() throws Exception {
        Activity menu = TestSupport.startApp();
        ExaminationActivity exam = openPaper(menu, 1);
        // Two steps forward leave questions 11 and 12 unanswered, which is why submitting asks
        // about two questions.
        click(exam, R.id.exercise_activity_btnNext); // 11 and 12 left undone
        click(exam, R.id.exercise_activity_btnNext);
        choose(exam, 1); // 13, A: wrong at first
        choose(exam, 1); // 14, B: right
        click(exam, R.id.exercise_activity_btnPrev);
        choose(exam, 0); // 13 changed to A: right
        click(exam, R.id.exercise_activity_btnSubmit);
        assertEquals("您还有2题未做，请点击题目查看详情，强制交卷请按确定", message());
        press(DialogInterface.BUTTON_POSITIVE);
        closeResult(exam, (ExamResultActivity) TestSupport.follow(exam));
        // A total of 2 means 13 and 14 were each scored once, by their final answers, although 13
        // was visited twice and first answered wrong.
        assertEquals("1,2;", query("select NumOfRetry, Total from Exam_table where ChapterNo = 1"));
    }

    @Test
    public void mockPaperSubmittedWhole() throws Exception {
        Activity menu = TestSupport.startApp();
        ExaminationActivity exam = openPaper(menu, 2);
        assertEquals("模拟试卷一", text(exam.getWindow().getDecorView(), R.id.exercise_activity_title));
        choose(exam, 2); // 21: C
        choose(exam, 3); // 22: D
        // Question 23 takes several options, so each is tapped and then the question's own submit
        // button is pressed.
        for (int option : new int[] {0, 2, 3}) { // 23: ACD
            option(exam, option).performClick();
        }
        question(exam).findViewById(R.id.subject_view_submit).performClick();
        TestSupport.idleFor(500);
        choose(exam, 1); // 24: B
        click(exam, R.id.exercise_activity_btnSubmit); // nothing left: no question asked
        ExamResultActivity result = (ExamResultActivity) TestSupport.follow(exam);
        // 5.0 is three single choices at 1 each plus the multiple choice at 2, so all four answers
        // were right.
        assertEquals("成绩：5.0", text(result.getWindow().getDecorView(), R.id.test_result_conclusion_textview));
        // Saving runs in the background; the poll waits until all four mock questions show a try.
        TestSupport.idleUntil(() -> query("select count(*) from SimulatorQuestion_table where DidNumber > 0").equals("4;"));
        closeResult(exam, result);
        StatisticsActivity statistics = (StatisticsActivity) openMenuEntry(menu, 7);
        // The mock paper is on the exam tab (1), row 1, with one try and an average equal to the
        // only score.
        assertArrayEquals(new String[] {"模拟试卷一", "1", "5.0"}, statisticsRow(statistics, 1, 1));
    }

    @Test
    public void randomExamDrawsAndBackSavesNothing() throws Exception {
        Activity menu = TestSupport.startApp();
        ExaminationActivity exam = (ExaminationActivity) openMenuEntry(menu, 3);
        TestSupport.awaitLoaded(exam);
        assertEquals("随机考试", text(exam.getWindow().getDecorView(), R.id.exercise_activity_title));
        assertEquals(10, exam.subjects.size()); // every single and multiple choice, no true/false
        choose(exam, 0);
        exam.onBackPressed();
        assertEquals("您确定返回，退出考试页面吗？（本次答题记录将不被保存）", message());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(exam.isFinishing());
        // Backing out records no try: the first statistics row still has a retry count of 0.
        assertEquals(0, ((ExamRecord) SehApplication.getDatabase().getExamStats().get(0)).retryCount);
        // Idling past the 150-minute limit shows that the closed exam's timer no longer raises its
        // time-up dialog.
        TestSupport.idleFor(Duration.ofMinutes(151).toMillis());
        assertFalse(dialog().isShowing()); // no time-up call for the closed exam
        assertEquals("0;", query("select count(*) from ChapterQuestion_table where DidNumber > 0"));
    }

    /**
     * Linear search by subjectId that returns -1 when the id is absent, which makes any range
     * check that follows fail.
     */
    static int positionOf(ArrayList paper, int subjectId) {
        for (int i = 0; i < paper.size(); i++) {
            if (((Subject) paper.get(i)).subjectId == subjectId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the size when all ids differ and minus the size otherwise, so assertEquals(10, ...)
     * fails on duplicates as well as on a wrong count; 10 questions with one repeat give -10.
     */
    static int distinct(ArrayList paper) {
        java.util.HashSet ids = new java.util.HashSet();
        for (Object subject : paper) {
            ids.add(((Subject) subject).subjectId);
        }
        return paper.size() == ids.size() ? ids.size() : -paper.size();
    }

    @Test
    public void drawModesPutUndoneOrWrongFirstAndBackfill() throws Exception {
        TestSupport.startApp();
        DataBaseManager database = SehApplication.getDatabase();
        Subject done = (Subject) database.getChapterQuestions(1, 1).get(0); // question 1, done right
        done.submitAnswer("A");
        Subject wrong = (Subject) database.getChapterQuestions(1, 2).get(0); // question 5, done wrong
        wrong.submitAnswer("A");
        ArrayList answered = new ArrayList();
        answered.add(done);
        answered.add(wrong);
        // Saving both answered questions marks them as done, and question 5 as done wrong, before
        // any paper is drawn.
        database.saveQuestionProgress(answered);

        // The draw is random, so it is repeated ten times; a single pass could meet the position
        // checks by chance.
        for (int draw = 0; draw < 10; draw++) {
            AppConfig.examSubjectMode = 0; // undone first: the two done ones are drawn last of their kind
            ArrayList paper = database.getExamPaper();
            assertEquals(10, distinct(paper));
            // Slots 5 and 6 fit seven single choices ahead of three multiple choices, with the two
            // done singles last among the singles in either order.
            assertTrue(positionOf(paper, 1) >= 5 && positionOf(paper, 1) < 7 && positionOf(paper, 5) >= 5 && positionOf(paper, 5) < 7);
            AppConfig.examSubjectMode = 1; // wrong first
            paper = database.getExamPaper();
            assertEquals(10, distinct(paper));
            // In wrong-first mode the one wrongly answered question, number 5, is expected at the
            // very front.
            assertEquals(0, positionOf(paper, 5));
            AppConfig.examSubjectMode = 2; // fully random
            assertEquals(10, distinct(database.getExamPaper()));
        }
    }

    @Test
    public void countdownTurnsRedAndTimeUpSubmits() throws Exception {
        TestSupport.startApp();
        ExaminationActivity exam = TestSupport.startTest(ExaminationActivity.class, new Intent());
        // 150 minutes shows as hours:minutes:seconds, while anything under an hour, such as 59 min
        // 5 s, drops the hours part.
        exam.updateCountdown(150 * 60 * 1000);
        assertEquals("02:30:00", exam.deadlineView.getText().toString());
        exam.updateCountdown((59 * 60 + 5) * 1000);
        assertEquals("59:05", exam.deadlineView.getText().toString());

        // 144 minutes in, 6 remain and the colour is normal; 1 min 1 s later under 5 remain, and
        // the text is expected to turn red and bold.
        TestSupport.idleFor(Duration.ofMinutes(144).toMillis());
        assertNotEquals(Color.RED, exam.deadlineView.getCurrentTextColor());
        TestSupport.idleFor(Duration.ofMinutes(1).plusSeconds(1).toMillis());
        assertEquals(Color.RED, exam.deadlineView.getCurrentTextColor());
        assertTrue(exam.deadlineView.getTypeface().isBold());
        // Five more minutes run the clock out, so it reads 00:00 and the time-up dialog appears;
        // confirming it must start the result screen.
        TestSupport.idleFor(Duration.ofMinutes(5).toMillis());
        assertEquals("00:00", exam.deadlineView.getText().toString());
        assertEquals("本次考试时间到，请您交卷！", message());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(ExamResultActivity.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds singleRight + multipleRight + 1 subjects whose right answer is A: the first
     * singleRight have kind 1 and the rest kind 2. All answer A except the last, which answers B,
     * so one kind-2 question is always wrong. They are shown through a fresh ExamResultActivity,
     * and the method returns the conclusion text plus pass when its colour equals the green
     * resource.
     */
    static String score(int singleRight, int multipleRight) {
        ArrayList subjects = new ArrayList();
        for (int i = 0; i < singleRight + multipleRight + 1; i++) {
            Subject subject = new Subject(i, i < singleRight ? 1 : 2, 1, 1, null, "A", 0, 0, null, QuestionType.ExamQuestion);
            subject.submitAnswer(i < singleRight + multipleRight ? "A" : "B");
            subjects.add(subject);
        }
        ((SehApplication) RuntimeEnvironment.getApplication()).setCurrentSubjects(subjects);
        ExamResultActivity result = Robolectric.buildActivity(ExamResultActivity.class).setup().get();
        TextView conclusion = (TextView) result.findViewById(R.id.test_result_conclusion_textview);
        return conclusion.getText() + (conclusion.getCurrentTextColor() == result.getResources().getColor(R.color.green) ? " pass" : " fail");
    }

    @Test
    public void scoreWeighsMultipleChoiceTwiceAndPassesAt84() throws Exception {
        TestSupport.startApp();
        assertEquals("成绩：84.0 pass", score(0, 42));
        assertEquals("成绩：83.0 fail", score(1, 41));
    }

    @Test
    public void examRecordsAverageOverTries() throws Exception {
        TestSupport.startApp();
        DataBaseManager database = SehApplication.getDatabase();
        // Two tries at chapter 1 fold into one row (count 2, total 3 + 6 = 9), while the random
        // exam with chapter -1 goes to Exam_history_table.
        database.saveExamStat(new ExamRecord(1, "2013年真题", QuestionType.ExamQuestion.ordinal(), 3.0f));
        database.saveExamStat(new ExamRecord(1, "2013年真题", QuestionType.ExamQuestion.ordinal(), 6.0f));
        database.saveExamStat(new ExamRecord(-1, "随机考试", QuestionType.ChapterQuestion.ordinal(), 7.0f));
        assertEquals("2,9;", query("select NumOfRetry, Total from Exam_table"));
        assertEquals("1,7;", query("select NumOfRetry, Total from Exam_history_table"));

        // After a new start, the paper's record is read back with an average of 9 / 2 = 4.5.
        TestSupport.startApp(); // read back on the next start
        ExamRecord paper = (ExamRecord) SehApplication.getDatabase().getExamStats().get(2);
        assertEquals(2, paper.retryCount);
        assertEquals(4.5f, paper.average, 0.001f);
    }

    @Test
    public void statisticsShowPracticeAndClear() throws Exception {
        Activity menu = TestSupport.startApp();
        answerRightThenWrongAndLeave(menu);

        StatisticsActivity statistics = (StatisticsActivity) openMenuEntry(menu, 7);
        // Percentages are cut off, not rounded: 2 done of 14 shows 14%, 2 of 8 shows 25% and 2 of
        // 7 shows 28%; the last column, 50%, fits one wrong out of two done.
        assertArrayEquals(new String[] {"总练习", "14", "14%", "50%"}, statisticsRow(statistics, 0, 0));
        assertArrayEquals(new String[] {"第1章", "4", "50%", "50%"}, statisticsRow(statistics, 0, 2));
        statistics = (StatisticsActivity) openMenuEntry(menu, 7); // counted once, however often it opens
        assertArrayEquals(new String[] {"总练习", "14", "14%", "50%"}, statisticsRow(statistics, 0, 0));
        assertArrayEquals(new String[] {"第1章", "8", "25%", "50%"}, statisticsRow(statistics, 0, 1));
        assertArrayEquals(new String[] {"单选题", "7", "28%", "50%"}, statisticsRow(statistics, 0, 9));

        tapStatisticsRow(statistics, 1);
        // The summary tells of 8 questions, 2 done, 2 tries and 1 wrong; confirming it must start
        // chapter practice with SubChapterNo 0.
        assertEquals("第1章共有8题, 已做2题；共做2次，做错1次。\n继续练习？", message());
        press(DialogInterface.BUTTON_POSITIVE);
        Intent started = shadowOf(statistics).getNextStartedActivity();
        assertEquals(ChapterExerciseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("SubChapterNo", -1));

        // Switching to the exam tab before tapping row 2 makes the tap open the real paper's
        // dialog, which reports no tries yet.
        statisticsRow(statistics, 1, 0);
        tapStatisticsRow(statistics, 2);
        assertTrue(message().startsWith("2013年真题，您共做0次"));
        press(DialogInterface.BUTTON_POSITIVE);
        started = shadowOf(statistics).getNextStartedActivity();
        assertEquals(QuestionType.ExamQuestion.ordinal(), started.getIntExtra("ExamType", -1));
        assertEquals(1, started.getIntExtra("ExamNo", -1));

        // The practice tab is selected again so the cleared list can be read on it; after
        // clearing, the progress shows "--" and no question keeps a try.
        statisticsRow(statistics, 0, 0);
        click(statistics, R.id.statistics_btnClearHistoryData);
        assertEquals("您确定要清空练习和考试的历史数据吗？", message());
        press(DialogInterface.BUTTON_POSITIVE);
        ListView rows = (ListView) statistics.findViewById(R.id.statistics_listview);
        assertEquals("--", text(rows.getAdapter().getView(0, null, rows), R.id.statistics_listview_progress));
        assertEquals("0;", query("select count(*) from ChapterQuestion_table where DidNumber > 0"));
    }

    @Test
    public void settingsAreKeptAcrossARestart() throws Exception {
        Activity menu = TestSupport.startApp();
        SettingsActivity settings = (SettingsActivity) openMenuEntry(menu, 8);
        int[] spinners = {R.id.spinner1, R.id.spinner21, R.id.spinner3};
        assertEquals("顺序出题", ((Spinner) settings.findViewById(spinners[0])).getSelectedItem());
        for (int i = 0; i < 3; i++) {
            Spinner spinner = (Spinner) settings.findViewById(spinners[i]);
            // Each listener is called directly with position 1, as a user's pick of the second
            // item would do.
            spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);
        }
        assertEquals(1, AppConfig.exerciseSubjectMode);
        assertFalse(AppConfig.exerciseExitQuery);
        assertEquals(1, AppConfig.examSubjectMode);
        // The first back closes the settings screen and the second closes the main menu.
        menu.onBackPressed();
        menu.onBackPressed();
        assertTrue(menu.isFinishing());

        menu = TestSupport.startApp(); // a new start: the two kept settings are read back
        assertEquals(1, AppConfig.exerciseSubjectMode);
        assertFalse(AppConfig.exerciseExitQuery);
        ChapterExerciseActivity exercise = openChapterRow(menu, 1);
        choose(exercise, 1);
        exercise.onBackPressed(); // exit confirmation off: saves at once
        assertTrue(TestSupport.follow(exercise) instanceof ExerciseResultActivity);
        // With the exit question off, backing out saves at once, so exactly one question shows a
        // try.
        TestSupport.idleUntil(() -> query("select count(*) from ChapterQuestion_table where DidNumber > 0").equals("1;"));
    }
}
