/*
 * Puts the given pull-to-refresh list into its refreshing state. False is passed as the library's
 * scroll flag, so the list is not scrolled to reveal the indicator.
 */
package com.seldefen.android.ui.activity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

class StartRefreshRunnable implements Runnable {
    final MainActivity mainActivity;
    final PullToRefreshListView listView;

    StartRefreshRunnable(MainActivity activity, PullToRefreshListView view) {
        mainActivity = activity;
        listView = view;
    }

    @Override
    public void run() {
        listView.setRefreshing(false);
    }
}
