package com.seldefen.android.ui.finance;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.seldefen.android.api.request.StatusTypeInfo;

/**
 * Each pull from the end requests the next coupon page.
 */
class CouponRefreshListener2 implements PullToRefreshBase.OnRefreshListener<ListView> {
    final SetAdapterRunnable owner;

    CouponRefreshListener2(SetAdapterRunnable setAdapterRunnable) {
        owner = setAdapterRunnable;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        StatusTypeInfo request = new StatusTypeInfo();
        request.status = 0;
        request.cusCode = owner.owner.userCode;
        // Advanced before the request is sent, even past the last page; a failed page rolls it
        // back. For example, after page 3 of 3 the next pull sets 4.
        owner.owner.owner.pageIndex += 1;
        request.pageIndex = owner.owner.owner.pageIndex;

        request.pageSize = 6;
        new Thread(new LoadMoreRunnable(this,request)).start();
    }
}
