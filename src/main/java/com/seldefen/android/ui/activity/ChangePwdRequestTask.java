/*
 * Sends the password change request on the calling thread. It then posts a ResultToastTask, built
 * from this task and the response (null included), to the activity's UI thread.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.ChangePasswordResult;
import com.seldefen.android.api.request.TransferInfo;

class ChangePwdRequestTask implements Runnable {
        final ChangePasswordActivity activity;
        final TransferInfo request;
        ChangePwdRequestTask(ChangePasswordActivity activity, TransferInfo request) {
            this.activity = activity;
            this.request = request;
        }
        public void run(){
            ChangePasswordResult response = activity.apiClient.changePassword(request);
            activity.runOnUiThread(new ResultToastTask(this, response));
        }    //更改密码
    }
