/*
 * Pull-to-refresh handler for the product detail record list. Any pull asks ProductDetailActivity,
 * reached through the update task and its load task, to loadRecords.
 */
package com.seldefen.android.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final ProductDetailUpdateTask parentTask;
    PullRefreshListener(ProductDetailUpdateTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        parentTask.parentTask.activity.loadRecords();
    }
}
