package com.seldefen.android.ui.activity;

import android.widget.Toast;

import com.seldefen.android.api.request.AccountOverviewResult;

/**
 * Shows the overview failure message from the server and clears actionState on the overview
 * activity.
 */
class ToastErrorRunnable implements Runnable {
    final BalanceCheckTask parentTask;
    final AccountOverviewResult response;

    ToastErrorRunnable(BalanceCheckTask parentTask, AccountOverviewResult response) {
        this.parentTask = parentTask;
        this.response = response;
    }

    @Override
    public void run() {
        Toast.makeText(this.parentTask.owner.overViewActivity,
                response.accountOverview.getHead().getErrorMessage(), Toast.LENGTH_SHORT).show();
        this.parentTask.owner.overViewActivity.actionState = 0;
    }
}
