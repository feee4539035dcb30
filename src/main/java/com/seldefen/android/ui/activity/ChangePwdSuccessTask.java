package com.seldefen.android.ui.activity;

import android.content.Intent;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

/**
 * Runnable that's executed when the result is a success in changing the password
 */
class ChangePwdSuccessTask implements Runnable{
        final ChangePwdTask task;
        ChangePwdSuccessTask(ChangePwdTask task){
            this.task = task;
        }
        @Override
        public void run() {
            // After a successful change the user is sent to LoginActivity; this activity is not
            // finished here.
            ToastUtils.showResId(task.activity, R.string.changesuccessful);
            Intent loginIntent = new Intent(task.activity, LoginActivity.class);
            task.activity.startActivity(loginIntent);
        }
    }
