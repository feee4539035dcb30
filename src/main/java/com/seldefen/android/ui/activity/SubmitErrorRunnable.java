/*
 * Runs on the UI thread when the register-with-referrer reply is marked unsuccessful. It shows the
 * reply head's message and leaves the register screen open.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.RegistConfirmResult;
import com.seldefen.android.util.ToastUtils;

class SubmitErrorRunnable implements Runnable {

    final SubmitRequestTask task;

    final RegistConfirmResult response;

    SubmitErrorRunnable(
            SubmitRequestTask task,
            RegistConfirmResult response
    ) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showText(task.activity, response.registConfirm.getHead().getErrorMessage());
    }
}
