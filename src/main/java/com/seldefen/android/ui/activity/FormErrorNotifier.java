/*
 * Posted by YBindFormCheck when the recharge call returned success false. On the UI thread it
 * toasts the response head's error message and resets the activity's submitting flag to 0.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.AddMoneyResult;
import com.seldefen.android.util.ToastUtils;

/**
 * <p/>
 * 绑定充值提现异步失败的错误提示
 * <p/>
 */
class FormErrorNotifier implements Runnable {

    final YBindFormCheck task;
    final AddMoneyResult response;

    FormErrorNotifier(YBindFormCheck task, AddMoneyResult response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showText(task.activity,
                response.addMoney.getHead().getErrorMessage());
        task.activity.submitting = 0;
    }
}
