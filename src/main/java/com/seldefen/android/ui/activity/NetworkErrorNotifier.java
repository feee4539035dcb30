package com.seldefen.android.ui.activity;

import android.widget.Toast;

import com.seldefen.android.R;

/**
 * <p/>
 * 获取个人账户管理页信息异步任务失败的错误提示
 * <p/>
 */
class NetworkErrorNotifier implements Runnable {

    final AccountStatusCheck task;

    NetworkErrorNotifier(AccountStatusCheck task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Posted when the personal-detail call returned null; it also clears actionState.
        Toast.makeText(task.activity, R.string.networkerror4,
                Toast.LENGTH_SHORT).show();
        task.activity.actionState = 0;
    }
}
