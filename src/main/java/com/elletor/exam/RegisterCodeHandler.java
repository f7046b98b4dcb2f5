package com.elletor.exam;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elletor.api.ApiResult;
import com.elletor.internal.core.SehApplication;

class RegisterCodeHandler extends Handler {

    /**
     * Parent activity
     */
    final GetRegisterCodeActivity activity;

    /**
     * Constructor with parent activity reference
     * @param activity
     */
    RegisterCodeHandler(GetRegisterCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Parse the response carried by the message
        ApiResult result = new ApiResult((String) msg.obj);

        // Check for success
        if (result.isSuccess()) {
            // Show the stored register code and verify it
            String verify = SehApplication.getDatabase().readSerial();
            // The code shown comes from the database, not the response, and is set before
            // verification runs.
            activity.regCodeView.setText(verify);

            activity.verifyRegCode();
        } else {
            Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
