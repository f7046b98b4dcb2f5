/*
 * Dialog button listener that only closes the dialog; it keeps the MoreActivity reference, but
 * onClick never reads it.
 */
package com.elletor.exam;

import android.content.DialogInterface;

class MoreDialogDismissListener implements DialogInterface.OnClickListener{

    /**
     * Parent activity
     */
    final MoreActivity activity;

    /**
     * Constructor with parent activity reference
     * @param activity
     */
    MoreDialogDismissListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Which button was pressed makes no difference.
        dialog.dismiss();
    }
}
