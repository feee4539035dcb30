/*
 * BankStatusCheckTask posts this runnable when the personal-detail call returns an unsuccessful
 * response. The toast text is read from that response's head, and clearing actionState ends the
 * check the task began.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.PersonalDetailResult;
import com.seldefen.android.util.ToastUtils;

/**
 * Shows the personal-detail error from the server and clears actionState on NoMoneyActivity.
 */
class StatusErrorRunnable implements Runnable {
    final BankStatusCheckTask parentTask;
    final PersonalDetailResult response;

    StatusErrorRunnable(BankStatusCheckTask parentTask, PersonalDetailResult response) {
        this.parentTask = parentTask;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showText(this.parentTask.activity, response.personalDetail.getHead().getErrorMessage());
        this.parentTask.activity.actionState = 0;
    }
}
