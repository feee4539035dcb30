/*
 * Runs on the UI thread after the load-more task sees success false. Ending the refresh lets the
 * user pull again, and the task has already moved the page index back, so the same page is
 * requested again.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.JyjlResult;
import com.seldefen.android.util.ToastUtils;

/**
 * Shows the server's error message for a failed next-page query.
 */
class TradeRecordLoadErrorTask implements Runnable {
    final TradeRecordLoadMoreTask task;
    final JyjlResult response;

    TradeRecordLoadErrorTask(TradeRecordLoadMoreTask task, JyjlResult response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showText(task.listener.task.task.activity, response.jyjl.getHead().getErrorMessage());
        task.listener.task.task.activity.lvData.onRefreshComplete();
    }
}
