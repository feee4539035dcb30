package com.seldefen.android.ui.activity;

import android.widget.Toast;

import com.seldefen.android.R;

/**
 * <p/>
 * 获取银行卡列表异步任务无返回结果时的错误提示
 * <p/>
 */
class BankCardEmptyNotifier implements Runnable {

    final OverviewBankCardLoadTask task;

    BankCardEmptyNotifier(OverviewBankCardLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Posted when the card-list call returned null. It clears actionState so the page can
        // retry.
        Toast.makeText(task.parent.activity, R.string.wlcwl, Toast.LENGTH_SHORT).show();
        task.parent.activity.actionState = 0;
    }
}
