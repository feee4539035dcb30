/*
 * Runs on the UI thread when the register reply is marked unsuccessful; it shows the message from
 * the reply head. Nothing navigates, so the register screen stays open.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.RegistResult;
import com.seldefen.android.util.ToastUtils;

class RegisterErrorRunnable implements Runnable {

    final RegisterRequestTask task;

    final RegistResult response;

    RegisterErrorRunnable(
            RegisterRequestTask task,
            RegistResult response
    ) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showText(task.activity, response.regist.getHead().getErrorMessage());
    }
}
