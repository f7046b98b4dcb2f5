/*
 * Negative button listener for the registration dialog that only dismisses it, leaving
 * registration status unchanged.
 */
package com.elletor.internal.core;

import android.content.DialogInterface;

class RegisterDialogCancelListener
		implements DialogInterface.OnClickListener
{
	final ChapterManager manager;

	RegisterDialogCancelListener(ChapterManager manager)
	{
		this.manager = manager;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
