/*
 * Worker that requests a registration SMS code and posts the outcome to the UI thread. A
 * successful reply starts the countdown, a reply marked unsuccessful shows its message, and a null
 * reply is treated as a network error.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.PasswordChangeInfo;
import com.seldefen.android.api.request.RegistSmsResult;

class SmsCodeRequestTask implements Runnable {

    final RegisterActivity activity;
    final PasswordChangeInfo request;

    SmsCodeRequestTask(
            RegisterActivity activity,
            PasswordChangeInfo request
    ) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        RegistSmsResult registSmsResult = activity.apiClient.fetchRegistSms(request);
        if (registSmsResult != null && registSmsResult.success) {
            activity.runOnUiThread(new SmsCodeSuccessRunnable(this, registSmsResult));
        } else if (registSmsResult != null && !registSmsResult.success) {
            activity.runOnUiThread(new SmsCodeErrorRunnable(this, registSmsResult));
        } else {
            activity.runOnUiThread(new SmsCodeNetErrorRunnable(this));
        }
    }
}
