/*
 * Forwards a view click on the registration screen to shareRegCode and does no other work.
 */
package com.elletor.exam;

import android.view.View;

class RegisterCodeClickListener implements View.OnClickListener {
	
	final GetRegisterCodeActivity activity;

	RegisterCodeClickListener(final GetRegisterCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareRegCode();
	}

}
