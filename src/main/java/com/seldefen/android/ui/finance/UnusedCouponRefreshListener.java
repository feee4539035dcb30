package com.seldefen.android.ui.finance;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.seldefen.android.api.request.StatusTypeInfo;

/**
 * Each pull from the end requests the next coupon page.
 */
class UnusedCouponRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final SetAdapterRunnable adapterTask;

    UnusedCouponRefreshListener(SetAdapterRunnable setAdapterRunnable) {
        adapterTask = setAdapterRunnable;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        StatusTypeInfo request = new StatusTypeInfo();
        request.type = 0;
        request.name = adapterTask.loader.userCode;
        // Advanced before the request is sent, even past the last page; a failed page rolls it
        // back. For example, after page 3 of 3 the next pull sets 4.
        adapterTask.loader.fragment.pageIndex += 1;
        request.count = adapterTask.loader.fragment.pageIndex;

        request.status = 6;
        new Thread(new LoadMoreRunnable(this,request)).start();
    }
}
