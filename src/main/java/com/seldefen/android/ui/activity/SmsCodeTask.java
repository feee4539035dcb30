/*
 * Requests the SMS verification code on the calling thread and posts one UI-thread task for the
 * outcome. That task is SmsCodeSuccessTask, which starts the countdown, SmsCodeErrorTask with the
 * failed response, or SmsCodeNetworkErrorTask when the reply is null.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.PasswordChangeInfo;
import com.seldefen.android.api.request.RegistSmsResult;

class SmsCodeTask implements Runnable {
        final CatchPwdActivity activity;
        final PasswordChangeInfo request;
        SmsCodeTask(CatchPwdActivity activity, PasswordChangeInfo request) {
            this.activity = activity;
            this.request = request;
        }
        public void run(){
            RegistSmsResult response = activity.apiClient.fetchRegistSms(request);
            if (response != null && response.success) {
                activity.runOnUiThread(new SmsCodeSuccessTask(this));
            } else if (response != null && !response.success) {
                activity.runOnUiThread(new SmsCodeErrorTask(this, response));
            } else {
                activity.runOnUiThread(new SmsCodeNetworkErrorTask(this));
            }
        }
    }
