package com.elletor.exam;

import android.content.DialogInterface;

class MoreDialogDismissListenerAlt implements DialogInterface.OnClickListener {

    /**
     * Parent activity
     */
    final MoreActivity activity;

    /**
     * Constructor with parent activity reference
     * @param activity
     */
    MoreDialogDismissListenerAlt(MoreActivity activity) {
        this.activity = activity;
    }

    /**
     * Whatever button was pressed, the only effect is closing this dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

}
