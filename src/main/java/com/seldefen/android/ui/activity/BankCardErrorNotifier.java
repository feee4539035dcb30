package com.seldefen.android.ui.activity;

import android.widget.Toast;

import com.seldefen.android.api.request.MyBankResult;

/**
 * <p/>
 * 获取银行卡列表异步失败的错误提示
 * <p/>
 */
class BankCardErrorNotifier implements Runnable {

    final OverviewBankCardLoadTask task;
    final MyBankResult response;

    BankCardErrorNotifier(OverviewBankCardLoadTask task, MyBankResult response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        // Runs on the UI thread and shows the server's error text from the response head. It then
        // clears actionState on the account page.
        Toast.makeText(task.parent.activity, response.myBank.getHead()
                        .getErrorMessage(), Toast.LENGTH_SHORT).show();
        task.parent.activity.actionState = 0;
    }
}
