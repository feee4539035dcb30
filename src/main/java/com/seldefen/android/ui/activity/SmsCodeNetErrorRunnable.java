/*
 * Runs on the UI thread when the SMS code call returned null; toasts regist_neterror and leaves
 * the get-code button unchanged.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class SmsCodeNetErrorRunnable implements Runnable {

    final SmsCodeRequestTask task;

    SmsCodeNetErrorRunnable(SmsCodeRequestTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtils.showResId(task.activity, R.string.regist_neterror);
    }
}
