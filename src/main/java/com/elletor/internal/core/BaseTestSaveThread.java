/*
 * Background thread that writes the test activity's answered subjects to the application database
 * as progress.
 */
package com.elletor.internal.core;

class BaseTestSaveThread extends Thread
{
	final BaseTestActivity activity;

	BaseTestSaveThread(BaseTestActivity activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		SehApplication.getDatabase().saveQuestionProgress(this.activity.answeredSubjects);
	}
}
