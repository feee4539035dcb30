/*
 * Runs on the UI thread when the SMS code reply is marked unsuccessful. It shows the reply head's
 * message and neither disables the get-code button nor starts the countdown.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.RegistSmsResult;
import com.seldefen.android.util.ToastUtils;

class SmsCodeErrorRunnable implements Runnable {

    final SmsCodeRequestTask task;

    final RegistSmsResult response;

    SmsCodeErrorRunnable(
            SmsCodeRequestTask task,
            RegistSmsResult response
    ) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showText(task.activity, response.registSms.getHead().getErrorMessage());
    }
}
