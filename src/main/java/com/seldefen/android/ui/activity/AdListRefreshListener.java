/*
 * Handles a pull-to-refresh on the ad list by advancing the activity's page counter. It then
 * requests that page, or, once the counter is past pageCount, only ends the refresh after a short
 * delay.
 */
package com.seldefen.android.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.seldefen.android.api.request.SignedKeyInfo;

/**
 * 广告列表刷新监听器
 */
class AdListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final AdListActivity activity;

    AdListRefreshListener(AdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        SignedKeyInfo request = new SignedKeyInfo();
        activity.page++;//加1
        request.newsType = "1";
        // The page is sent as a string, so page 2 becomes "2"; newsType and pageSize are fixed.
        request.pageIndex = activity.page + "";
        request.pageSize = "10";
        // Example: with pageCount 3, the fourth pull sets page to 4 and runs AdListDelayTask
        // instead of a request, and page keeps rising on each later pull.
        if (activity.page > activity.pageCount) {
            new Thread(new AdListDelayTask(this)).start();
        } else {
            new Thread(new AdLoadRunnable(this, request)).start();
        }
    }

}
