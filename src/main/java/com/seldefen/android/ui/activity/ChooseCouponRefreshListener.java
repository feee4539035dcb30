/*
 * Ties the coupon list's pull-to-refresh gesture to ChooseCouponActivity.loadCoupons, so every
 * pull triggers a load; paging and list state stay in the activity.
 */
package com.seldefen.android.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新的监听
 */
class ChooseCouponRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final ChooseCouponActivity activity;

    ChooseCouponRefreshListener(ChooseCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        activity.loadCoupons();
    }

}
