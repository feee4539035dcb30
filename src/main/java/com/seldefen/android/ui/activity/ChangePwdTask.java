/*
 * Resets the password through the API on the calling thread and posts exactly one UI-thread task
 * for the outcome. That task is ChangePwdSuccessTask on success, ChangePwdErrorTask with the
 * response when success is false, or ChangePwdNetworkErrorTask when there is no response.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.CatchPwdResult;
import com.seldefen.android.api.request.UserIdentityInfo;

class ChangePwdTask implements Runnable {
        final CatchPwdActivity activity;
        final UserIdentityInfo request;
        ChangePwdTask(CatchPwdActivity activity, UserIdentityInfo request) {
            this.activity = activity;
            this.request = request;
        }
        public void run(){
            CatchPwdResult response = activity.apiClient.resetPassword(request);
            if (response != null && response.success) {
                activity.runOnUiThread(new ChangePwdSuccessTask(this));
            } else if (response != null && !response.success) {
                activity.runOnUiThread(new ChangePwdErrorTask(this, response));
            } else {
                // 网络错误
                activity.runOnUiThread(new ChangePwdNetworkErrorTask(this));
            }
        }
    }
