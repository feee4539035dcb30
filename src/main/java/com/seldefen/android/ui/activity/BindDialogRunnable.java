package com.seldefen.android.ui.activity;

import android.app.AlertDialog;

import com.seldefen.android.R;

/**
 * Adds both buttons and shows the dialog on the UI thread. actionState is cleared once the dialog
 * is shown, not when a button is chosen.
 */
class BindDialogRunnable implements Runnable {
    final BankStatusCheckTask parentTask;
    final AlertDialog.Builder builder;

    BindDialogRunnable(BankStatusCheckTask parentTask, AlertDialog.Builder builder) {
        this.parentTask = parentTask;
        this.builder = builder;
    }

    @Override
    public void run() {
        this.builder.setPositiveButton(R.string.goname, new GoBindClickListener(this));
        this.builder.setNegativeButton(R.string.no, new CancelDialogClickListener(this));
        this.builder.create().show();
        this.parentTask.activity.actionState = 0;
    }
}
