/*
 * Posted by WithdrawTask when the withdraw call returned null; it shows a fixed string and resets
 * submitting to 0.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

/**
 * 提取网络异常
 */
class WithdrawNetErrorTask implements Runnable {

    final WithdrawTask parent;

    WithdrawNetErrorTask(WithdrawTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtils.showResId(parent.activity, R.string.yeyc);
        parent.activity.submitting = 0;
    }

}
