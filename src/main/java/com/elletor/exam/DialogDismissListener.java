package com.elletor.exam;

import android.content.DialogInterface;

/**
 * Dialog button listener that only dismisses the dialog.
 */
class DialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * Parent activity
     */
    final GetRegisterCodeActivity activity;

    /**
     * Constructor with parent activity reference
     * @param activity
     */
    DialogDismissListener(GetRegisterCodeActivity activity) {
        this.activity = activity;
    }

    /**
     * Every button closes the dialog the same way. The button index is ignored and the activity is
     * left unchanged.
     */
    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        dialog.dismiss();
    }

}
