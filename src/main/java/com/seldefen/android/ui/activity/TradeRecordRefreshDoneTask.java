/*
 * This is the final UI-thread step of a successful next-page load. The worker has already built
 * recordsFiltered and removed any repeated date header, and ending the refresh lets the next pull
 * start.
 */
package com.seldefen.android.ui.activity;

/**
 * Appends the new page to records and redraws the list.
 */
class TradeRecordRefreshDoneTask implements Runnable {
    final TradeRecordLoadMoreTask task;

    TradeRecordRefreshDoneTask(TradeRecordLoadMoreTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.task.task.activity.records.addAll(task.listener.task.task.activity.recordsFiltered);
        task.listener.task.task.activity.recordAdapter.notifyDataSetChanged();
        task.listener.task.task.activity.lvData.onRefreshComplete();
    }
}
