/*
 * Runs on the UI thread when the register-with-referrer call returned null, toasting the
 * register_errornet string resource.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class SubmitNetErrorRunnable implements Runnable {

    final SubmitRequestTask task;

    SubmitNetErrorRunnable(SubmitRequestTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtils.showResId(task.activity, R.string.register_errornet);
    }
}
