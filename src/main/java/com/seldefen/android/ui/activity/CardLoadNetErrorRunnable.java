package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

/**
 * No card-list response arrived: shows a network toast and clears actionState on NoMoneyActivity.
 */
class CardLoadNetErrorRunnable implements Runnable {
    final NoMoneyBankCardLoadTask parentTask;

    CardLoadNetErrorRunnable(NoMoneyBankCardLoadTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        ToastUtils.showResId(this.parentTask.parentTask.activity, R.string.wlcwl);
        this.parentTask.parentTask.activity.actionState = 0;
    }
}
