package com.seldefen.android.ui.finance;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.seldefen.android.api.request.StatusTypeInfo;

class ExpiredCouponRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final SetupCouponListRunnable parent;

    ExpiredCouponRefreshListener(SetupCouponListRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        StatusTypeInfo info = new StatusTypeInfo();
        info.status = 2;
        info.cusCode = parent.loader.cusCode;
        // The shared page number rises before the request is built, so pulls ask for page 2, then
        // 3, and so on. It keeps rising on every pull, even past totalPages; a failed page rolls it
        // back.
        parent.loader.fragment.currentPage = parent.loader.fragment.currentPage + 1;
        info.pageIndex = parent.loader.fragment.currentPage;
        info.pageSize = 6;


        new Thread(new LoadMoreCouponRunnable(this, info)).start();
    }
}
