/*
 * Forwards a view click on the registration screen to startRegisterCheck, so each tap calls it
 * once more.
 */
package com.elletor.exam;

import android.view.View;

class RegisterCodeRetryClickListener implements View.OnClickListener {
	
	final GetRegisterCodeActivity activity;
	
	RegisterCodeRetryClickListener(final GetRegisterCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startRegisterCheck();
	}

}
