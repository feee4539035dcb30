/*
 * UI-thread step that adds one newly fetched page of expired coupons to the list. It is reached
 * from LoadMoreCouponRunnable through a chain of parent fields: the refresh listener, then the
 * list setup step, then the first-page loader that holds the fragment and list view.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.model.bean.YhqBean;

import java.util.List;

class RefreshCouponAdapterRunnable implements Runnable {
    final LoadMoreCouponRunnable parent;
    final List<YhqBean.BodyBean.CouponInfoBean.DataListBean> page;

    RefreshCouponAdapterRunnable(LoadMoreCouponRunnable parent, List<YhqBean.BodyBean.CouponInfoBean.DataListBean> page) {
        this.parent = parent;
        this.page = page;
    }

    /**
     * Appends the new items to the same lists the adapter holds, redraws, then ends the pull
     * indicator.
     */
    @Override
    public void run() {
        // Each coupon adds one entry to all five lists, keeping their indexes aligned. An empty
        // page adds nothing but still redraws and ends the pull.
        for (YhqBean.BodyBean.CouponInfoBean.DataListBean dataListBean : page) {
            parent.refreshListener.parent.loader.fragment.beginTimes.add(dataListBean.getBeginTime());
            parent.refreshListener.parent.loader.fragment.endTimes.add(dataListBean.getEndTime());
            parent.refreshListener.parent.loader.fragment.proNames.add(dataListBean.getCpnProName());
            parent.refreshListener.parent.loader.fragment.props.add(dataListBean.getCpnProps());
            parent.refreshListener.parent.loader.fragment.infos.add(dataListBean.getCpnInfo());
        }
        parent.refreshListener.parent.loader.fragment.adapter.notifyDataSetChanged();
        parent.refreshListener.parent.loader.listView.onRefreshComplete();

    }
}
