package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

/**
 * No personal-detail response arrived: shows a network toast and clears actionState.
 */
class NetErrorRunnable implements Runnable {
    final BankStatusCheckTask parentTask;

    NetErrorRunnable(BankStatusCheckTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        ToastUtils.showResId(this.parentTask.activity, R.string.networkerror4);
        this.parentTask.activity.actionState = 0;
    }
}
