package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.MyBankResult;
import com.seldefen.android.util.ToastUtils;

/**
 * Shows the server's card-list error and clears actionState on the NoMoneyActivity two levels up.
 */
class CardLoadErrorRunnable implements Runnable {
    final NoMoneyBankCardLoadTask parentTask;
    final MyBankResult response;

    CardLoadErrorRunnable(NoMoneyBankCardLoadTask parentTask, MyBankResult response) {
        this.parentTask = parentTask;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showText(this.parentTask.parentTask.activity, response.myBank.getHead().getErrorMessage());
        this.parentTask.parentTask.activity.actionState = 0;
    }
}
