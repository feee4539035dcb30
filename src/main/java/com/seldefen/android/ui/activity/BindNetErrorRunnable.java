/*
 * Handles a recharge call that returned no response at all. It shows the neterr9 string as a toast
 * and sets isSubmitting on NBindActivity back to 0.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class BindNetErrorRunnable implements Runnable {
    final BindStatusTask parentTask;

    BindNetErrorRunnable(BindStatusTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        ToastUtils.showResId(this.parentTask.activity, R.string.neterr9);
        this.parentTask.activity.isSubmitting = 0;
    }
}
