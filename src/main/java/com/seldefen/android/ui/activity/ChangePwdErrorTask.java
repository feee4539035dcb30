/*
 * Posted by ChangePwdTask when the reset reply came back with success false. It toasts the error
 * message from the head of catchPwd, so the response must be non-null.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.CatchPwdResult;
import com.seldefen.android.util.ToastUtils;

class ChangePwdErrorTask implements Runnable {
        final CatchPwdResult response;
        final ChangePwdTask task;
        ChangePwdErrorTask(ChangePwdTask task, CatchPwdResult response) {
            this.task = task;
            this.response = response;
        }
        public void run() {
            ToastUtils.showText(task.activity, response.catchPwd.getHead().getErrorMessage());
        }
    }
