/*
 * Click listener that runs the activity's register code check for any clicked view;
 * RegisterCodeHandler starts the same check after a successful response.
 */
package com.elletor.exam;

import android.view.View;

class RegisterCodeClickListener2 implements View.OnClickListener {
    /**
     * Parent activity
     */
    final GetRegisterCodeActivity activity;

    RegisterCodeClickListener2(GetRegisterCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyRegCode();
    }
}
