/*
 * Handles a null response to a next-page query on the UI thread. It shows a fixed string resource
 * and ends the pull-up refresh so the user can pull again.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class TradeRecordNoDataTask implements Runnable {
    final TradeRecordLoadMoreTask task;

    TradeRecordNoDataTask(TradeRecordLoadMoreTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtils.showResId(task.listener.task.task.activity, R.string.wl1);
        task.listener.task.task.activity.lvData.onRefreshComplete();
    }
}
