/*
 * Pull-to-refresh handler for the product list that waits 300 ms on the activity's handler before
 * running MainRefreshRunnable.
 */
package com.seldefen.android.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MainRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MainActivity mainActivity;

    MainRefreshListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refresh) {
        mainActivity.handler.postDelayed(new MainRefreshRunnable(this), 300);
    }
}
