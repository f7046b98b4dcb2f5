package com.elletor.internal.core;

import android.content.DialogInterface;

class ExerciseOkListener
		implements DialogInterface.OnClickListener
{
	final ExerciseActivity activity;

	ExerciseOkListener(ExerciseActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Saves results through the activity when this dialog button is clicked.
	 */
	public void onClick(DialogInterface dialog, int which)
	{
		this.activity.saveResults();
	}
}
