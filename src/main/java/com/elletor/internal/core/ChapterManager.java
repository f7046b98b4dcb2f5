/*
 * Decides which subjects a user may open and shows the dialog that leads to registration.
 * Registration status comes from the database serial check, read once at construction and again on
 * each refreshRegistered; when it is true, both access checks pass. Otherwise isUnlocked finds the
 * chapter whose id range holds the subject and allows ids up to that chapter's first id plus its
 * free count, while canAccessPosition allows only list positions below a fixed limit.
 */
package com.elletor.internal.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.elletor.exam.R;
import com.elletor.model.Subject;

import java.util.ArrayList;

public class ChapterManager
{
	/**
	 * Positions 0 to 29 pass canAccessPosition for an unregistered user.
	 */
	private final int freeLimit = 30;
	private boolean registered;
	private ArrayList chapters;

	public ChapterManager(Context context)
	{
		this.registered = SehApplication.getDatabase().verifySerial();

		// each row: question count, free questions, first id, last id
		int[][] limits = new int[][]{
			{389, 65, 1, 389},
			{303, 65, 390, 692},
			{250, 50, 693, 942},
			{211, 50, 943, 1153},
			{222, 50, 1154, 1375},
			{210, 50, 1376, 1585}};
		// Chapters are added in table order, which is also the order findChapter scans them in.
		this.chapters = new ArrayList();
		this.chapters.add(new Chapter(this, "1", "第1章", limits[0]));
		this.chapters.add(new Chapter(this, "2", "第2章", limits[1]));
		this.chapters.add(new Chapter(this, "3", "第3章", limits[2]));
		this.chapters.add(new Chapter(this, "4", "第4章", limits[3]));
		this.chapters.add(new Chapter(this, "5", "第5章", limits[4]));
		this.chapters.add(new Chapter(this, "6", "第6章", limits[5]));
	}

	private Chapter findChapter(Subject subject)
	{
		Chapter chapter = null;
		for (int i = 0; i < this.chapters.size(); ++i)
		{
			chapter = (Chapter) this.chapters.get(i);
			// Both bounds are inclusive: id 389 falls in chapter 1 and id 390 in chapter 2.
			if ((subject.subjectId < chapter.start) || (subject.subjectId > chapter.end))
				continue;

			return chapter;
		}
		return null;
	}

	private void showRegisterDialog(Activity owner)
	{
		AlertDialog dialog = new AlertDialog.Builder(owner).create();
		dialog.setTitle(R.string.exit_confirm);
		dialog.setMessage("您已经完成本节的免费题目，其他题目需要注册码，注册之后可以练习本软件的所有题目。您愿意立即获取注册码吗？谢谢！");
		// The positive button opens the registration-code screen from the given activity; the
		// negative one only dismisses the dialog.
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new RegisterDialogOkListener(this, owner));
		dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new RegisterDialogCancelListener(this));
		dialog.show();
	}

	public void refreshRegistered()
	{
		this.registered = SehApplication.getDatabase().verifySerial();
	}

	public void promptRegister(Activity activity)
	{
		showRegisterDialog(activity);
	}

	public void promptRegisterFor(Activity activity, Subject subject)
	{
		showRegisterDialog(activity);
	}

	public void loadPreferences(SharedPreferences preferences)
	{
	}

	public void save(SharedPreferences preferences)
	{
	}

	public boolean canAccessPosition(int position)
	{
		return (this.registered) || (position < this.freeLimit);
	}

	public boolean isUnlocked(Subject subject)
	{
		if (this.registered)
		{
			return true;
		}
		Chapter chapter = findChapter(subject);
		// An id outside every range has no chapter and stays locked. Example: for chapter 2,
		// unlockLimit is 390 + 65 = 455, so id 455 is open and 456 is not.
		return (chapter != null) && (subject.subjectId <= chapter.unlockLimit);
	}
}
