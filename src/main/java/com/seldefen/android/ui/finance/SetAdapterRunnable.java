/*
 * UI-thread step, run after the first coupon page loads, that builds a CouponListAdapter over the
 * fragment's five lists, attaches it, and allows pulling from the list end to load more pages.
 */
package com.seldefen.android.ui.finance;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.seldefen.android.model.adapter.CouponListAdapter;

class SetAdapterRunnable implements Runnable {

    final LoadUnusedCouponsRunnable loader;

    SetAdapterRunnable(LoadUnusedCouponsRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.fragment.adapter = new CouponListAdapter(loader.fragment.getActivity(), loader.fragment.beginTimes, loader.fragment.endTimes, loader.fragment.proNames, loader.fragment.props, loader.fragment.infos, 0);
        loader.listView.setAdapter(loader.fragment.adapter);
        loader.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The listener keeps this object, so later pages reach the fragment and the list through
        // adapterTask.loader.
        loader.listView.setOnRefreshListener(new UnusedCouponRefreshListener(this));
    }
}
