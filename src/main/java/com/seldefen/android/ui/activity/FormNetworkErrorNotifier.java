/*
 * Posted by YBindFormCheck when the recharge call returned null; it toasts the neterror6 string
 * and resets submitting to 0.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class FormNetworkErrorNotifier implements Runnable {

    final YBindFormCheck task;

    FormNetworkErrorNotifier(YBindFormCheck task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtils.showResId(task.activity, R.string.neterror6);
        task.activity.submitting = 0;
    }
}
