package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

/**
 * Runnable fired when the request succeeds but with the success flag set to false
 */
class BankBindErrorTask implements Runnable {
        final BankBindCheckTask task;
        BankBindErrorTask(BankBindCheckTask task) {
            this.task = task;
        }
        public void run(){
            // Shows a fixed resource string; the server's own error message is not read here.
            ToastUtils.showResId(task.activity, R.string.jxerror);
        }
    }
