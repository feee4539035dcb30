package com.seldefen.android.ui.activity;

/**
 * Redraws the list after the new page has been appended to records.
 */
class TradeRecordRefreshDoneTask implements Runnable {
    final TradeRecordLoadMoreTask task;

    TradeRecordRefreshDoneTask(TradeRecordLoadMoreTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.task.task.activity.totalPage.notifyDataSetChanged();
        task.listener.task.task.activity.lvData.onRefreshComplete();
    }
}
