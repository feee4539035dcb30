/*
 * UI-thread step run after the first page of expired coupons loads. It builds the adapter over the
 * fragment's five lists, attaches it, and enables pulling from the list's end to load more.
 */
package com.seldefen.android.ui.finance;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.seldefen.android.model.adapter.CouponListAdapter;

class SetupCouponListRunnable implements Runnable {
    final LoadExpiredCouponsRunnable loader;

    SetupCouponListRunnable(LoadExpiredCouponsRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.fragment.adapter = new CouponListAdapter(loader.fragment.getActivity(), loader.fragment.beginTimes, loader.fragment.endTimes, loader.fragment.proNames, loader.fragment.props, loader.fragment.infos, 2);

        loader.listView.setAdapter(loader.fragment.adapter);

        loader.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        //设置刷新监听
        loader.listView.setOnRefreshListener(new ExpiredCouponRefreshListener(this));
    }
}
