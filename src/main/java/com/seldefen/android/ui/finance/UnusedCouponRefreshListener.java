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
        request.status = 0;
        request.cusCode = adapterTask.loader.userCode;
        // Advanced before the request is sent, even past the last page; a failed page rolls it
        // back. For example, after page 3 of 3 the next pull sets 4.
        adapterTask.loader.fragment.pageIndex += 1;
        request.pageIndex = adapterTask.loader.fragment.pageIndex;

        request.pageSize = 6;
        new Thread(new LoadMoreRunnable(this,request)).start();
    }
}
