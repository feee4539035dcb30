/*
 * Runs on the UI thread when the register call returned null, toasting the register_neterror1
 * string resource.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class RegisterNetErrorRunnable implements Runnable {

    final RegisterRequestTask task;

    RegisterNetErrorRunnable(RegisterRequestTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtils.showResId(task.activity, R.string.register_neterror1);
    }
}
