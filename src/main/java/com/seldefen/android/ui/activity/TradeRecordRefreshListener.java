/*
 * Runs each pull-up page load on a new Thread so the network call stays off the UI thread. The
 * load task reaches the activity through this listener's setup-task chain.
 */
package com.seldefen.android.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TradeRecordRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final TradeRecordAdapterSetupTask task;

    TradeRecordRefreshListener(TradeRecordAdapterSetupTask task) {
        this.task = task;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        new Thread(new TradeRecordLoadMoreTask(this)).start();
    }
}
