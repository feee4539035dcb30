/*
 * Starts the resend countdown: countdown is zeroed and the button disabled before the first
 * message is sent. The first tick, with countdown 0, therefore comes without delay.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

/**
 * Runnable that is executed when the server returns success
 */
class SmsCodeSuccessTask implements Runnable {
        final SmsCodeTask task;
        SmsCodeSuccessTask(SmsCodeTask task) {
            this.task = task;
        }
        public void run() {
            task.activity.countdown = 0;
            task.activity.smsView.setClickable(false);
            task.activity.handler.sendEmptyMessageDelayed(0, 0);
            ToastUtils.showResId(task.activity, R.string.lookphone);
        }
    }
