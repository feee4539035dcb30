/*
 * Positive-button handler for the binding dialog. It reaches BankBindActivity through
 * BindDialogTask and its BankBindCheckTask, and starts IdentifyActivity without finishing the
 * current screen.
 */
package com.seldefen.android.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 点击事件的监听
 */
class BindDialogPositiveListener implements DialogInterface.OnClickListener {
        final BindDialogTask task;
        BindDialogPositiveListener(BindDialogTask task) {
            this.task = task;
        }
        public void onClick(DialogInterface dialog, int which){
            task.task.activity.startActivity(new Intent(task.task.activity, IdentifyActivity.class));
        }
    }
