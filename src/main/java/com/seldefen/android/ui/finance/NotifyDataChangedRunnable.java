package com.seldefen.android.ui.finance;

import com.seldefen.android.model.bean.YhqBean;

import java.util.List;

/**
 * Appends the page the worker thread loaded, refreshes the list, then ends the pull.
 */
class NotifyDataChangedRunnable implements Runnable {
    final LoadMoreRunnable owner;
    final List<YhqBean.BodyBean.CouponInfoBean.DataListBean> page;

    NotifyDataChangedRunnable(LoadMoreRunnable loadMoreRunnable, List<YhqBean.BodyBean.CouponInfoBean.DataListBean> page) {
        owner = loadMoreRunnable;
        this.page = page;
    }

    @Override
    public void run() {
        // Appended to all five lists in the same order to keep the indexes aligned.
        for (YhqBean.BodyBean.CouponInfoBean.DataListBean moreCoupon : page) {
            owner.owner.owner.owner.owner.beginTimes.add(moreCoupon.getBeginTime());
            owner.owner.owner.owner.owner.endTimes.add(moreCoupon.getEndTime());
            owner.owner.owner.owner.owner.proNames.add(moreCoupon.getCpnProName());
            owner.owner.owner.owner.owner.props.add(moreCoupon.getCpnProps());
            owner.owner.owner.owner.owner.infos.add(moreCoupon.getCpnInfo());
        }
        owner.owner.owner.owner.owner.adapter.notifyDataSetChanged();
        owner.owner.owner.owner.listView.onRefreshComplete();
    }
}
