/*
 * Posted by BankBindCheckTask when the personal-detail fetch returned null, it shows a fixed toast
 * on the activity reached through that task.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class BankBindNetworkErrorTask implements Runnable {
        final BankBindCheckTask task;
        BankBindNetworkErrorTask(BankBindCheckTask task) {
            this.task = task;
        }
        public void run() {
            ToastUtils.showResId(task.activity, R.string.networkerror4);
        }
         }
