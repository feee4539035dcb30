package com.seldefen.android.ui.activity;

import android.widget.Toast;

import com.seldefen.android.api.request.PersonalDetailResult;

/**
 * <p/>
 * 获取个人账户管理页信息异步任务失败的错误提示
 * <p/>
 */
class AccountErrorNotifier implements Runnable {

    final AccountStatusCheck task;
    final PersonalDetailResult response;

    AccountErrorNotifier(AccountStatusCheck task, PersonalDetailResult response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        // Shows the server's error text from the personal-detail head. It then clears actionState
        // so the page can be queried again.
        Toast.makeText(task.activity,
                response.personalDetail.getHead().getErrorMessage(),
                Toast.LENGTH_SHORT).show();
        task.activity.actionState = 0;
    }
}
