/*
 * Confirms the code was sent and starts the countdown loop in CountdownHandler.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.api.request.RegistSmsResult;
import com.seldefen.android.util.ToastUtils;

class SmsCodeSuccessRunnable implements Runnable {

    final SmsCodeRequestTask task;

    final RegistSmsResult response;

    SmsCodeSuccessRunnable(
            SmsCodeRequestTask task,
            RegistSmsResult response
    ) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showResId(task.activity, R.string.sms_yes);
        // The button is disabled and elapsedSeconds reset to 0 before the first tick, posted with
        // no delay, so the label starts at 60s; CountdownHandler re-enables the button at 60.
        task.activity.getCodeButton.setClickable(false);
        task.activity.elapsedSeconds = 0;
        task.activity.handler.sendEmptyMessageDelayed(0, 0);
    }
}
