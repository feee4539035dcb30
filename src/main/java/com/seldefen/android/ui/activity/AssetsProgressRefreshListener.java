/*
 * Pull-to-refresh handler for the in-progress list; each pull calls the activity's
 * refreshInProgress through the result runnable that installed this listener.
 */
package com.seldefen.android.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AssetsProgressRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final AssetsLoadResultRunnable resultRunnable;

    AssetsProgressRefreshListener(AssetsLoadResultRunnable runnable) {
        resultRunnable = runnable;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refresh) {
        resultRunnable.assetsLoadTask.myAssetsActivity.refreshInProgress();
    }
}
