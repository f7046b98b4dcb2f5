package com.elletor.internal.core;

import android.content.DialogInterface;

class ExerciseDismissListener
		implements DialogInterface.OnClickListener
{
	final ExerciseActivity activity;

	ExerciseDismissListener(ExerciseActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Only closes the dialog. Nothing is saved or changed.
	 */
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
