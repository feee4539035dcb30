/*
 * Runs on the UI thread when the first page has no dates. It empties records and replaces the list
 * with the no-data view.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class TradeRecordEmptyTask implements Runnable {
    final TradeRecordLoadTask task;

    TradeRecordEmptyTask(TradeRecordLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.records.clear();
        task.activity.lvData.setVisibility(View.INVISIBLE);
        task.activity.rlNoData.setVisibility(View.VISIBLE);
    }
}
