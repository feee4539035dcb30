/*
 * SmsCodeTask posts this only with a non-null response whose success flag is false. It shows the
 * error from the head of registSms and does not start the countdown.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.RegistSmsResult;
import com.seldefen.android.util.ToastUtils;

/**
 * Runnable that is executed when the server returns failure
 */
class SmsCodeErrorTask implements Runnable {
        final SmsCodeTask task;
        final RegistSmsResult response;
        SmsCodeErrorTask(SmsCodeTask task, RegistSmsResult response) {
            this.task = task;
            this.response = response;
        }
        public void run() {
            ToastUtils.showText(task.activity, response.registSms.getHead().getErrorMessage());
        }
    }
