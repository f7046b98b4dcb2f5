/*
 * Robolectric tests for the practice screens (by chapter, chapter tree, by type, wrong-answer
 * book, favourites, result screen, index and answer modes) and for the free-question limits. The
 * static helpers here are shared with ExamTest and MoreTest. They find the shown question and its
 * options, click and then idle the looper so queued work runs, read the latest dialog, and query
 * the database. Tests walk from the main menu as a user would, then check screen texts and the
 * stored rows. Because answers are saved in the background, database checks poll with idleUntil
 * instead of reading once.
 */
package com.elletor.exam;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elletor.data.DataBaseManager;
import com.elletor.data.DatabaseHelper;
import com.elletor.internal.core.BaseTestActivity;
import com.elletor.internal.core.SehApplication;
import com.elletor.internal.core.TestSupport;
import com.elletor.model.Chapter;
import com.elletor.model.CheckMode;
import com.elletor.model.Subject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Practice jobs: by chapter, chapter tree, by type, wrong-answer book, favourites, results, index, answer mode. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The question is the first child of the main view; when a locked question leaves the view
     * empty, the helpers built on this one fail on a null child.
     */
    static View question(Activity activity) {
        return ((ViewGroup) activity.findViewById(R.id.subjects_activity_mainView)).getChildAt(0);
    }

    /**
     * Options are counted from the options group's children, so 0 is A and 3 is D.
     */
    static CompoundButton option(Activity activity, int option) {
        return (CompoundButton) ((ViewGroup) question(activity).findViewById(R.id.subject_view_options)).getChildAt(option);
    }

    /** Taps an option; a single choice submits it, and the screen moves on after 400 ms. */
    static void choose(Activity activity, int option) {
        option(activity, option).performClick();
        TestSupport.idleFor(500);
    }

    /**
     * idleFor(0) runs work queued for now, such as the dialogs or activity starts that the click
     * posts.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.idleFor(0);
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Reads the latest alert dialog, so a leftover dialog from an earlier step is read when the
     * click just made showed none.
     */
    static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        TestSupport.idleFor(0);
    }

    /**
     * Opens a new connection on each call, joins a row's columns with commas and ends each row
     * with ';', so one row of two columns reads "1,3;" and no rows read as "". An SQL NULL comes
     * back as null from getString and is appended as the text "null".
     */
    static String query(String sql) {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        StringBuilder out = new StringBuilder();
        while (cursor.moveToNext()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                out.append(i == 0 ? "" : ",").append(cursor.getString(i));
            }
            out.append(";");
        }
        cursor.close();
        db.close();
        return out.toString();
    }

    static Activity openMenuEntry(Activity menu, int entry) {
        // The entry is the grid position, for example 0 for the chapter list, 5 for the
        // wrong-answer book and 7 for statistics.
        return TestSupport.tap(menu, (GridView) menu.findViewById(R.id.mainmenu_grid), entry);
    }

    /** Main menu, chapter list, then the chapter list's row. */
    static ChapterExerciseActivity openChapterRow(Activity menu, int row) throws Exception {
        ChapterListActivity list = (ChapterListActivity) openMenuEntry(menu, 0);
        ChapterExerciseActivity exercise = (ChapterExerciseActivity) TestSupport.tap(list, list.getListView(), row);
        TestSupport.awaitLoaded(exercise);
        return exercise;
    }

    /** Back, "退出" on the question, and the result screen it opens once the answers are saved. */
    static ExerciseResultActivity leave(BaseTestActivity exercise, String savedRow, String sql) throws Exception {
        exercise.onBackPressed();
        assertEquals("您确定退出练习页面吗？", message());
        press(DialogInterface.BUTTON_POSITIVE);
        ExerciseResultActivity result = (ExerciseResultActivity) TestSupport.follow(exercise);
        // The query is polled until it returns savedRow, because the answers are written after the
        // result screen is started.
        TestSupport.idleUntil(() -> query(sql).equals(savedRow));
        return result;
    }

    /** Section 1.1: question 1 right, question 2 wrong, then leave with the answers saved. */
    static ExerciseResultActivity answerRightThenWrongAndLeave(Activity menu) throws Exception {
        ChapterExerciseActivity exercise = openChapterRow(menu, 1);
        choose(exercise, 0);
        choose(exercise, 0);
        // Two done questions count as saved once two rows show a try.
        return leave(exercise, "2;", "select count(*) from ChapterQuestion_table where DidNumber > 0");
    }

    @Test
    public void practiceByChapterSavesProgressAndResumes() throws Exception {
        Activity menu = TestSupport.startApp();
        ChapterListActivity list = (ChapterListActivity) openMenuEntry(menu, 0);
        ListView rows = list.getListView();
        // The chapter list holds 8 rows, with the first section at row 1.
        assertEquals(8, rows.getAdapter().getCount());
        View section = rows.getAdapter().getView(1, null, rows);
        assertEquals("第1节 需求", text(section, R.id.list_item_textview));
        assertEquals("共4题", text(section, R.id.list_item_subtextview));

        ChapterExerciseActivity exercise = (ChapterExerciseActivity) TestSupport.tap(list, rows, 1);
        TestSupport.awaitLoaded(exercise);
        assertEquals("1/4、[单选题] 在其他条件不变时，商品自身价格上升，需求量会（ ）。", text(question(exercise), R.id.subject_view_question_txt));
        assertEquals("A、减少", option(exercise, 0).getText().toString());
        // All four options are shown for this four-option question.
        assertEquals(View.VISIBLE, option(exercise, 3).getVisibility());

        choose(exercise, 0); // right: marked and moved on
        assertEquals(1, exercise.index);
        // The second question carries an image.
        assertNotNull(((ImageView) question(exercise).findViewById(R.id.subject_view_question_img)).getDrawable());
        choose(exercise, 0); // wrong: the right option is marked, the explanation opens, it stays
        assertEquals(1, exercise.index);
        // The right answer, C, gets the mark drawable at its right end.
        assertNotNull(option(exercise, 2).getCompoundDrawables()[2]);
        assertEquals(View.VISIBLE, question(exercise).findViewById(R.id.subject_view_explanation).getVisibility());
        assertEquals("消费者收入增加使正常品的需求增加，需求曲线右移。", text(question(exercise), R.id.subject_view_explanation_content));

        // Question 1 is stored as done once with no error; question 2 is stored as done once,
        // wrong once, with the wrong answer A kept.
        ExerciseResultActivity result = leave(exercise, "1,1,0,null;2,1,1,A;",
                "select QuestionNo, DidNumber, ErrorNumber, ErrorAnswers from ChapterQuestion_table where DidNumber > 0");
        View screen = result.getWindow().getDecorView();
        assertEquals("4", text(screen, R.id.test_result_tvTotal));
        assertEquals("2", text(screen, R.id.test_result_tvRight));
        assertEquals("1", text(screen, R.id.test_result_tvWrong));
        // An accuracy of 50 is one right out of the two answered questions.
        assertEquals("正确率：50", text(screen, R.id.test_result_conclusion_textview));
        // LastQuestionNo 2 is the resume point that the visit below starts from.
        assertEquals("2;", query("select LastQuestionNo from Chapter_table where ChapterNo = 1 and SubChapterNo = 1"));
        Chapter counted = (Chapter) SehApplication.getDatabase().getChapters().get(1);
        assertEquals(2, counted.answeredCount);
        assertEquals(2, counted.answeredTotal);
        assertEquals(1, counted.wrongCount);

        // sequential order: the next visit resumes at the question reached
        ChapterExerciseActivity again = openChapterRow(menu, 1);
        assertEquals(1, again.index);
        assertTrue(text(question(again), R.id.subject_view_question_txt).startsWith("2/4、"));
    }

    @Test
    public void questionsPastTheFreeRangeAskForRegistration() throws Exception {
        Activity menu = TestSupport.startApp();
        ChapterExerciseActivity exercise = openChapterRow(menu, 2);
        for (int i = 0; i < 3; i++) {
            click(exercise, R.id.exercise_activity_btnNext);
        }
        assertEquals(3, exercise.index); // question 70 of chapter 1, past its 66 free ones
        // A locked question shows no view at all, only the registration dialog.
        assertEquals(0, ((ViewGroup) exercise.findViewById(R.id.subjects_activity_mainView)).getChildCount());
        assertTrue(message().startsWith("您已经完成本节的免费题目"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(GetRegisterCodeActivity.class.getName(), shadowOf(exercise).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void freeRangesHoldPerChapter() throws Exception {
        TestSupport.startApp();
        // Each pair is a question number and whether it is expected unlocked: 66 and 390 to 455
        // are open, 67 and 389 lie just outside the edges, and 0 and 1586 are closed.
        int[][] cases = {{66, 1}, {67, 0}, {389, 0}, {390, 1}, {455, 1}, {456, 0}, {0, 0}, {1586, 0}};
        for (int[] c : cases) {
            Subject subject = new Subject(c[0], 1, 1, 1, null, "A", 0, 0, null, null);
            assertEquals("question " + c[0], c[1] == 1, SehApplication.getSettings().isUnlocked(subject));
        }
        // Positions 0 to 29 can be reached and 30 cannot.
        assertTrue(SehApplication.getSettings().canAccessPosition(29));
        assertFalse(SehApplication.getSettings().canAccessPosition(30));
    }

    @Test
    public void listsPastTheirFreeLengthAskForRegistration() throws Exception {
        Activity menu = TestSupport.startApp();
        ArrayList many = new ArrayList();
        // 45 copies of one question fill the lists past every limit tested below.
        for (int i = 0; i < 45; i++) {
            many.add(new Subject(1, 1, 1, 1, null, "A", 0, 0, null, null));
        }
        Subject any = (Subject) many.get(0);
        ErrorExerciseActivity errors = (ErrorExerciseActivity) openMenuEntry(menu, 5);
        TestSupport.awaitLoaded(errors);
        errors.subjects = many;
        // The wrong-answer book and favourites load positions up to 19, while practice by type
        // loads up to 39; loadSubject returns false beyond those.
        assertTrue(errors.loadSubject(any, 19));
        assertFalse(errors.loadSubject(any, 20));
        CollectionExerciseActivity favourites = (CollectionExerciseActivity) openMenuEntry(menu, 6);
        TestSupport.awaitLoaded(favourites);
        favourites.subjects = many;
        assertFalse(favourites.loadSubject(any, 20));
        SubjectTypeExerciseActivity byType = TestSupport.startTest(SubjectTypeExerciseActivity.class, new Intent());
        byType.subjects = many;
        assertTrue(byType.loadSubject(any, 39));
        assertFalse(byType.loadSubject(any, 40));
        // The refusal at position 40 also raises the free-questions dialog.
        assertTrue(message().startsWith("您已经完成本节的免费题目"));
    }

    @Test
    public void chapterTreeOpensOneGroupAndItsSections() throws Exception {
        TestSupport.startApp();
        ChapterActivity tree = Robolectric.buildActivity(ChapterActivity.class).setup().get();
        ExpandableListView list = (ExpandableListView) tree.findViewById(R.id.chapterlist);
        // The tree holds three chapter groups.
        assertEquals(3, tree.adapter.getGroupCount());
        View group = tree.adapter.getGroupView(0, false, null, list);
        assertEquals("第1章 需求与供给", text(group, R.id.list_item_textview));
        assertEquals("2", text(group, R.id.list_item_subtextview));
        // Opening group 1 closes group 0, so one group is open at a time.
        list.expandGroup(0);
        list.expandGroup(1);
        assertFalse(list.isGroupExpanded(0));
        assertTrue(list.isGroupExpanded(1));
        assertEquals("共2题", text(tree.adapter.getChildView(1, 0, false, null, list), R.id.list_item_subtextview));

        // group 1 is at 1, its sections at 2 and 3
        list.performItemClick(tree.adapter.getChildView(1, 1, true, null, list), 3, 0);
        ChapterExerciseActivity exercise = (ChapterExerciseActivity) TestSupport.follow(tree);
        TestSupport.awaitLoaded(exercise);
        assertEquals("1/2、[多选题] 预算约束线的位置取决于（ ）。", text(question(exercise), R.id.subject_view_question_txt));
    }

    @Test
    public void practiceByQuestionType() throws Exception {
        Activity menu = TestSupport.startApp();
        SubjectTypeActivity types = (SubjectTypeActivity) openMenuEntry(menu, 4);
        ListView rows = types.getListView();
        // The type list is expected to show 7 single, 3 multiple and 4 true/false questions, in
        // that order.
        String[] expected = {"单选题/共7题", "多选题/共3题", "判断题/共4题"};
        for (int i = 0; i < 3; i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            assertEquals(expected[i], text(row, R.id.list_item_textview) + "/" + text(row, R.id.list_item_subtextview));
        }
        SubjectTypeExerciseActivity exercise = (SubjectTypeExerciseActivity) TestSupport.tap(types, rows, 1);
        TestSupport.awaitLoaded(exercise);
        assertEquals(3, exercise.subjects.size());
        assertEquals("1/3、[多选题] 影响需求的因素包括（ ）。", text(question(exercise), R.id.subject_view_question_txt));
        // This multiple choice has no option E, so that view is hidden.
        assertEquals(View.GONE, question(exercise).findViewById(R.id.subject_view_optionE).getVisibility());
        // A, B and D are tapped and handed in with the question's submit button, and the screen
        // moves on to the next question.
        for (int option : new int[] {0, 1, 3}) {
            option(exercise, option).performClick();
        }
        question(exercise).findViewById(R.id.subject_view_submit).performClick();
        TestSupport.idleFor(500);
        assertEquals(1, exercise.index);
    }

    /** The clear button asks; confirmed, the list empties on screen and in the database. */
    static void clearThroughDialog(BaseTestActivity list, String question, String storedRows) {
        // In these list screens the submit button acts as the clear button.
        click(list, R.id.exercise_activity_btnSubmit);
        assertEquals(question, message());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list.subjects.size());
        assertEquals("", query(storedRows));
    }

    @Test
    public void wrongAnswerBookListsAndClears() throws Exception {
        Activity menu = TestSupport.startApp();
        ChapterExerciseActivity exercise = openChapterRow(menu, 1);
        choose(exercise, 1); // question 1 wrong
        // Only question 1 keeps a wrong answer, B.
        leave(exercise, "1,B;", "select QuestionNo, ErrorAnswers from ChapterQuestion_table where ErrorAnswers not null");

        ErrorExerciseActivity book = (ErrorExerciseActivity) openMenuEntry(menu, 5);
        TestSupport.awaitLoaded(book);
        assertEquals(1, book.subjects.size());
        // The question text in the book ends with its wrong count.
        assertTrue(text(question(book), R.id.subject_view_question_txt).endsWith(" (做错1次)"));
        assertEquals("清空", text(book.getWindow().getDecorView(), R.id.exercise_activity_btnSubmit));
        clearThroughDialog(book, "您确定要清空所有错题吗？", "select QuestionNo from ChapterQuestion_table where ErrorAnswers not null");
    }

    @Test
    public void wrongAnswerHistoryFollowsRightAndWrongAnswers() throws Exception {
        TestSupport.startApp();
        DataBaseManager database = SehApplication.getDatabase();
        // A, B, C, C, D with C right gives 5 tries and 3 wrong (A, B, D); the two right answers
        // drop A and then B, leaving only D.
        for (String answer : new String[] {"A", "B", "C", "C", "D"}) { // question 2: C is right
            answerQuestion2(database, answer);
        }
        // a right answer drops the oldest wrong one; a book left empty loses the question
        assertEquals("5,3,D;", query("select DidNumber, ErrorNumber, ErrorAnswers from ChapterQuestion_table where QuestionNo = 2"));
        assertEquals(1, ((Subject) database.getWrongQuestions().get(0)).countHistory());
        // One more right answer drops D, so the question leaves the book.
        answerQuestion2(database, "C");
        assertEquals(0, database.getWrongQuestions().size());
    }

    static void answerQuestion2(DataBaseManager database, String answer) {
        // Question 2 is reloaded from section 1.1 before each answer, so each answer is applied to
        // the stored state.
        Subject subject = (Subject) database.getChapterQuestions(1, 1).get(1);
        subject.submitAnswer(answer);
        ArrayList answered = new ArrayList();
        answered.add(subject);
        database.saveQuestionProgress(answered);
    }

    @Test
    public void favouritesAddRemoveListAndClear() throws Exception {
        Activity menu = TestSupport.startApp();
        ChapterExerciseActivity exercise = openChapterRow(menu, 1);
        assertEquals("收藏", text(exercise.getWindow().getDecorView(), R.id.exercise_activity_btnFav));
        click(exercise, R.id.exercise_activity_btnFav);
        assertEquals("已添加收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("取消收藏", text(exercise.getWindow().getDecorView(), R.id.exercise_activity_btnFav));
        click(exercise, R.id.exercise_activity_btnFav);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("收藏", text(exercise.getWindow().getDecorView(), R.id.exercise_activity_btnFav));
        // The third click leaves the question as a favourite again, so the favourites list holds
        // exactly question 1.
        click(exercise, R.id.exercise_activity_btnFav);

        CollectionExerciseActivity favourites = (CollectionExerciseActivity) openMenuEntry(menu, 6);
        TestSupport.awaitLoaded(favourites);
        assertEquals(1, favourites.subjects.size());
        assertEquals(1, ((Subject) favourites.subjects.get(0)).subjectId);
        clearThroughDialog(favourites, "您确定要清空所有收藏吗？", "select * from Collection_table");
    }

    @Test
    public void resultsBrowseAndRedoWrong() throws Exception {
        Activity menu = TestSupport.startApp();
        ExerciseResultActivity result = answerRightThenWrongAndLeave(menu);

        click(result, R.id.test_result_subjects_browse_btn);
        ExerciseBrowseActivity browse = (ExerciseBrowseActivity) TestSupport.follow(result);
        TestSupport.awaitLoaded(browse);
        assertEquals(2, browse.subjects.size());
        assertEquals(CheckMode.OnlyBrowse, browse.getMode());
        // In browse mode the options are disabled and the right answer is already marked.
        assertFalse(option(browse, 0).isEnabled());
        assertNotNull(option(browse, 0).getCompoundDrawables()[2]);

        click(result, R.id.test_result_subjects_redoerror_btn);
        // Redo finishes the result screen and opens a list with only the wrong question, 2, its
        // answer cleared.
        assertTrue(result.isFinishing());
        ExerciseRedoErrorActivity redo = (ExerciseRedoErrorActivity) TestSupport.follow(result);
        TestSupport.awaitLoaded(redo);
        assertEquals(1, redo.subjects.size());
        assertEquals(2, ((Subject) redo.subjects.get(0)).subjectId);
        assertFalse(((Subject) redo.subjects.get(0)).hasAnswer());

        // A result screen built on its own still closes through its exit button.
        ExerciseResultActivity second = Robolectric.buildActivity(ExerciseResultActivity.class).setup().get();
        click(second, R.id.test_result_exit_btn);
        assertTrue(second.isFinishing());
    }

    @Test
    public void indexShowsStatesAndJumpsBack() throws Exception {
        Activity menu = TestSupport.startApp();
        ChapterExerciseActivity exercise = openChapterRow(menu, 1);
        choose(exercise, 0); // right
        choose(exercise, 0); // wrong
        click(exercise, R.id.exercise_activity_btnIndex);
        SubjectsIndexActivity index = (SubjectsIndexActivity) TestSupport.follow(exercise);
        GridView tabs = (GridView) index.findViewById(R.id.subjects_index_tab_topbar);
        assertEquals("全部试题 答错题 未答题", label(tabs, 0) + " " + label(tabs, 1) + " " + label(tabs, 2));
        GridView cells = (GridView) index.findViewById(R.id.subjects_index_table);
        // The all-questions tab holds 4 cells, the wrong tab only question 2, and the unanswered
        // tab questions 3 and 4.
        assertEquals(4, cells.getAdapter().getCount());
        tabs.performItemClick(tabs.getAdapter().getView(1, null, tabs), 1, 1);
        cells = (GridView) index.findViewById(R.id.subjects_index_table);
        assertEquals("2", label(cells, 0));
        tabs.performItemClick(tabs.getAdapter().getView(2, null, tabs), 2, 2);
        cells = (GridView) index.findViewById(R.id.subjects_index_table);
        assertEquals("3 4", label(cells, 0) + " " + label(cells, 1));

        // Tapping cell 1 (question 4) finishes the index with a result intent; that intent is
        // handed to the exercise by hand, which then jumps to index 3.
        cells.performItemClick(cells.getAdapter().getView(1, null, cells), 1, 1);
        assertTrue(index.isFinishing());
        shadowOf(exercise).receiveResult(index.getIntent(), Activity.RESULT_OK, shadowOf(index).getResultIntent());
        assertEquals(3, exercise.index);
        assertTrue(text(question(exercise), R.id.subject_view_question_txt).startsWith("4/4、"));
    }

    /**
     * The whole item view is cast to TextView, so this works only for grids whose items are plain
     * text views.
     */
    static String label(AdapterView grid, int position) {
        return ((TextView) grid.getAdapter().getView(position, null, grid)).getText().toString();
    }

    @Test
    public void answerModeDialogChangesTheQuestionView() throws Exception {
        Activity menu = TestSupport.startApp();
        ChapterExerciseActivity exercise = openChapterRow(menu, 1);
        click(exercise, R.id.exercise_activity_btnMode);
        ViewGroup modes = (ViewGroup) shadowOf(dialog()).getView();
        // The first mode starts checked, and picking the second switches the exercise to
        // DoNotCheck.
        assertTrue(((CompoundButton) modes.getChildAt(0)).isChecked());
        modes.getChildAt(1).performClick();
        assertEquals(CheckMode.DoNotCheck, exercise.getMode());
        option(exercise, 1).performClick(); // wrong, unchecked: no marks, and it moves on
        assertNull(option(exercise, 0).getCompoundDrawables()[2]);
        TestSupport.idleFor(500);
        assertEquals(1, exercise.index);

        click(exercise, R.id.exercise_activity_btnMode);
        ((ViewGroup) shadowOf(dialog()).getView()).getChildAt(2).performClick();
        // OnlyBrowse disables the options and marks the right answer, C, at once.
        assertEquals(CheckMode.OnlyBrowse, exercise.getMode());
        assertFalse(option(exercise, 0).isEnabled());
        assertNotNull(option(exercise, 2).getCompoundDrawables()[2]);
    }
}
