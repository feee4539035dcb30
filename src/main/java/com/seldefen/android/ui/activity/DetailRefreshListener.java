/*
 * Pull-to-refresh listener that DetailUpdateRunnable installs on the repayment list. Each pull
 * from the end asks MyAssetsDetailActivity to load the next repayment page through
 * refreshRepayList.
 */
package com.seldefen.android.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final DetailUpdateRunnable update;

    DetailRefreshListener(DetailUpdateRunnable update) {
        this.update = update;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> base) {
        this.update.parentTask.activity.refreshRepayList();
    }
}
