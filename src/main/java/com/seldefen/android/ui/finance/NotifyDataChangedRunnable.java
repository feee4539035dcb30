/*
 * Changes the fragment's coupon lists only on the UI thread, the same thread on which the adapter
 * reads them. Each coupon in the page adds one entry to each of the five parallel lists, which
 * keeps their indices aligned.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.model.bean.YhqBean;

import java.util.List;

/**
 * Appends the page the worker thread loaded, refreshes the list, then ends the pull.
 */
class NotifyDataChangedRunnable implements Runnable {
    final LoadMoreRunnable loadMoreTask;
    final List<YhqBean.BodyBean.CouponInfoBean.DataListBean> page;

    NotifyDataChangedRunnable(LoadMoreRunnable loadMoreRunnable, List<YhqBean.BodyBean.CouponInfoBean.DataListBean> page) {
        loadMoreTask = loadMoreRunnable;
        this.page = page;
    }

    @Override
    public void run() {
        for (YhqBean.BodyBean.CouponInfoBean.DataListBean moreCoupon : page) {
            loadMoreTask.refreshListener.adapterTask.loader.fragment.beginTimes.add(moreCoupon.getBeginTime());
            loadMoreTask.refreshListener.adapterTask.loader.fragment.endTimes.add(moreCoupon.getEndTime());
            loadMoreTask.refreshListener.adapterTask.loader.fragment.proNames.add(moreCoupon.getCpnProName());
            loadMoreTask.refreshListener.adapterTask.loader.fragment.props.add(moreCoupon.getCpnProps());
            loadMoreTask.refreshListener.adapterTask.loader.fragment.infos.add(moreCoupon.getCpnInfo());
        }
        // The list re-reads the adapter only after every entry of the page has been appended, and
        // the pull indicator is released only after that.
        loadMoreTask.refreshListener.adapterTask.loader.fragment.adapter.notifyDataSetChanged();
        loadMoreTask.refreshListener.adapterTask.loader.listView.onRefreshComplete();
    }
}
