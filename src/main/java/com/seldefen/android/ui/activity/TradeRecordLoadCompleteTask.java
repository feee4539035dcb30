/*
 * Handles an empty next page on the UI thread. It ends the pull-up refresh state and shows a fixed
 * notice that everything has been loaded.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.util.ToastUtils;

class TradeRecordLoadCompleteTask implements Runnable {
    final TradeRecordLoadMoreTask task;

    TradeRecordLoadCompleteTask(TradeRecordLoadMoreTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.task.task.activity.lvData.onRefreshComplete();
        ToastUtils.showText(task.listener.task.task.activity, "已全部加载完毕");
    }
}
