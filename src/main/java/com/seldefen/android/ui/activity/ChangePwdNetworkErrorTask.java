/*
 * Posted by ChangePwdTask when resetPassword returned null, it shows a fixed resource-string toast
 * on the password activity.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class ChangePwdNetworkErrorTask implements Runnable {
        final ChangePwdTask task;
        ChangePwdNetworkErrorTask(ChangePwdTask task) {
            this.task = task;
        }
        public void run() {
            ToastUtils.showResId(task.activity, R.string.wlwt99);
        }
    }
