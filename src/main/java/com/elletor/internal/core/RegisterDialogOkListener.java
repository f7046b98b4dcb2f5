/*
 * Positive button listener for the registration dialog: it starts the registration-code activity
 * from the activity the dialog was shown over, then dismisses the dialog.
 */
package com.elletor.internal.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.elletor.exam.GetRegisterCodeActivity;

class RegisterDialogOkListener
		implements DialogInterface.OnClickListener
{
	final ChapterManager manager;
	private final Activity activity;

	RegisterDialogOkListener(ChapterManager manager, Activity activity)
	{
		this.manager = manager;
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent(this.activity, GetRegisterCodeActivity.class);
		this.activity.startActivity(intent);
		dialog.dismiss();
	}
}
