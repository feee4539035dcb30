package com.seldefen.android.ui.finance;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.seldefen.android.model.adapter.CouponListAdapter;

/**
 * Sets up the list only after a non-empty first page.
 */
class SetAdapterRunnable implements Runnable {

    final LoadUnusedCouponsRunnable owner;

    SetAdapterRunnable(LoadUnusedCouponsRunnable loader) {
        owner = loader;
    }

    @Override
    public void run() {
        owner.owner.adapter = new CouponListAdapter(owner.owner.getActivity(), owner.owner.beginTimes, owner.owner.endTimes, owner.owner.proNames, owner.owner.props, owner.owner.infos, 0);
        owner.listView.setAdapter(owner.owner.adapter);
        // PULL_FROM_END allows only the bottom pull, which requests the next page.
        owner.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        owner.listView.setOnRefreshListener(new UnusedCouponRefreshListener(this));
    }
}
