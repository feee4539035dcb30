/*
 * Posted by WithdrawTask for an unsuccessful withdraw; it toasts the server error message and
 * resets submitting to 0 so the form can be sent again.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.GetMoneyResult;
import com.seldefen.android.util.ToastUtils;

/**
 * 提取失败
 */
class WithdrawErrorTask implements Runnable {

    final WithdrawTask parent;
    final GetMoneyResult response;

    WithdrawErrorTask(WithdrawTask parent, GetMoneyResult response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showText(parent.activity, response.getMoney.getHead().getErrorMessage());
        parent.activity.submitting = 0;
    }
}
