/*
 * Shows the recharge error message from the server's response head on the UI thread. It then sets
 * NBindActivity's isSubmitting back to 0, as BindStatusTask does on success.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.AddMoneyResult;
import com.seldefen.android.util.ToastUtils;

class BindErrorRunnable implements Runnable {
    final BindStatusTask parentTask;
    final AddMoneyResult response;

    BindErrorRunnable(BindStatusTask parentTask, AddMoneyResult response) {
        this.parentTask = parentTask;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showText(this.parentTask.activity, response.addMoney.getHead().getErrorMessage());
        this.parentTask.activity.isSubmitting = 0;
    }
}
