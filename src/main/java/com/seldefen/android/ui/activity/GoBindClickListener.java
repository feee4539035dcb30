/*
 * Positive-button handler for the dialog built in BindDialogRunnable. It opens IdentifyActivity
 * from NoMoneyActivity, which it reaches through BindDialogRunnable and BankStatusCheckTask.
 */
package com.seldefen.android.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class GoBindClickListener implements DialogInterface.OnClickListener {
    final BindDialogRunnable parentTask;

    GoBindClickListener(BindDialogRunnable parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parentTask.parentTask.activity.startActivity(
                new Intent(this.parentTask.parentTask.activity, IdentifyActivity.class));
    }
}
