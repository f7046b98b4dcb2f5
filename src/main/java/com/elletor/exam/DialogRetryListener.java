package com.elletor.exam;

import android.content.DialogInterface;

/**
 * Dialog button listener that dismisses the dialog and, unless the flag is set,
 * notifies the activity.
 */
class DialogRetryListener implements DialogInterface.OnClickListener {

    /**
     * Parent activity
     */
    final GetRegisterCodeActivity activity;

    private final boolean finishAfter;

    /**
     * Constructor with parent activity reference
     *
     * @param activity
     */
    DialogRetryListener(GetRegisterCodeActivity activity, boolean finish) {
        this.activity = activity;
        this.finishAfter = finish;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

        // Always dismiss the dialog window
        dialog.dismiss();

        // When finishAfter is true, the dialog only closes. When false, the failure is reported to
        // the activity after the dismiss.
        if (!finishAfter) {
            activity.sendRegisterFailure();
        }
    }

}
