/*
 * Shows the dialog whose message BankBindCheckTask set on a background thread. The buttons are
 * attached here on the UI thread, just before create() and show().
 */
package com.seldefen.android.ui.activity;

import android.app.AlertDialog;

import com.seldefen.android.R;

/**
 * 对话框的显示
 */
class BindDialogTask implements Runnable {
        final AlertDialog.Builder builder;
        final BankBindCheckTask task;
        BindDialogTask(BankBindCheckTask task, AlertDialog.Builder builder) {
            this.task = task;
            this.builder = builder;
        }
        public void run(){
            // Both listeners receive this task so they can reach the activity through task.task.
            builder.setPositiveButton(R.string.goname, new BindDialogPositiveListener(this));
            builder.setNegativeButton(R.string.no, new BindDialogNegativeListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
