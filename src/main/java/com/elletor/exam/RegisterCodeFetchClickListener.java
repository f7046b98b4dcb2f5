/*
 * Forwards a view click on the registration screen to its pasteRegCode method and does nothing
 * else.
 */
package com.elletor.exam;

import android.view.View;

class RegisterCodeFetchClickListener implements View.OnClickListener {
	
	final GetRegisterCodeActivity activity;
	
	RegisterCodeFetchClickListener(final GetRegisterCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pasteRegCode();
	}

}
