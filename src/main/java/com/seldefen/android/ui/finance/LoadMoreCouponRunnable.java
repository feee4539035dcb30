package com.seldefen.android.ui.finance;

import android.os.SystemClock;

import com.seldefen.android.api.request.CouponListResult;
import com.seldefen.android.api.request.StatusTypeInfo;
import com.seldefen.android.model.bean.YhqBean;
import com.seldefen.android.ui.activity.BaseActivity;

class LoadMoreCouponRunnable implements Runnable {
    final CouponRefreshListener refreshListener;
    final StatusTypeInfo request;

    LoadMoreCouponRunnable(CouponRefreshListener refreshListener, StatusTypeInfo request) {
        this.refreshListener = refreshListener;
        this.request = request;
    }

    @Override
    public void run() {
        // Past the last page no request is sent. After a one-second pause the pull ends with a
        // toast. Example: with totalPages 3, pulls fetch pages 2 and 3, and the next pull sets
        // page 4 and stops.
        if (refreshListener.parent.loader.fragment.currentPage > refreshListener.parent.loader.fragment.totalPages) {
            SystemClock.sleep(1000);
            refreshListener.parent.loader.fragment.getActivity().runOnUiThread(new LoadAllDoneRunnable(this));
        } else {
            CouponListResult couponResult = ((BaseActivity) refreshListener.parent.loader.fragment.getActivity()).apiClient.fetchCardInfo(request);

            if (couponResult != null && couponResult.success) {

                // New items are appended to the same lists the adapter holds, then the UI thread
                // is told to redraw.
                for (YhqBean.BodyBean.CouponInfoBean.DataListBean dataListBean : couponResult.yhq.getBody().getCouponInfo().getDataList()) {
                    refreshListener.parent.loader.fragment.beginTimes.add(dataListBean.getBeginTime());
                    refreshListener.parent.loader.fragment.endTimes.add(dataListBean.getEndTime());
                    refreshListener.parent.loader.fragment.proNames.add(dataListBean.getCpnProName());
                    refreshListener.parent.loader.fragment.props.add(dataListBean.getCpnProps());
                    refreshListener.parent.loader.fragment.infos.add(dataListBean.getCpnInfo());
                }

                refreshListener.parent.loader.fragment.getActivity().runOnUiThread(new RefreshCouponAdapterRunnable(this));

            } else if (couponResult != null && !couponResult.success) {
                refreshListener.parent.loader.fragment.getActivity().runOnUiThread(new ShowServerErrorRunnable(this));
            } else {
                refreshListener.parent.loader.fragment.getActivity().runOnUiThread(new ShowLoadMoreNetErrorRunnable(this));
            }
        }
    }
}
