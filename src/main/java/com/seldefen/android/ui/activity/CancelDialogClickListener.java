/*
 * Negative-button handler for the dialog built in BindDialogRunnable. It only dismisses the dialog
 * and opens no screen.
 */
package com.seldefen.android.ui.activity;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final BindDialogRunnable parentTask;

    CancelDialogClickListener(BindDialogRunnable parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
