/*
 * Worker-thread task that fetches the coupon page its request describes (the fragment sends page
 * 1) and prepares the fragment's list. On success it records the total page count. It then either
 * hides the list, when the total count is zero, or copies each coupon's fields into the fragment's
 * five parallel lists and posts SetAdapterRunnable. Failures post ServerErrorToastTask or
 * NetworkErrorToastTask. The list view, image view and user code are kept here so that the later
 * UI steps and the load-more listener can reach them through this object.
 */
package com.seldefen.android.ui.finance;

import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seldefen.android.api.request.CouponListResult;
import com.seldefen.android.api.request.StatusTypeInfo;
import com.seldefen.android.model.bean.YhqBean;
import com.seldefen.android.ui.activity.BaseActivity;

class LoadUnusedCouponsRunnable implements Runnable {
    final UnusedCouponFragment fragment;
    final StatusTypeInfo request;
    final PullToRefreshListView listView;
    final ImageView imageView;
    final String userCode;
    /** Kept from the start: once the user leaves, the fragment has no activity. */
    final BaseActivity activity;

    LoadUnusedCouponsRunnable(UnusedCouponFragment fragment, StatusTypeInfo statusTypeInfo, PullToRefreshListView pullToRefreshListView, ImageView imageView, String userCode) {
        this.fragment = fragment;
        request = statusTypeInfo;
        listView = pullToRefreshListView;
        this.imageView = imageView;
        this.userCode = userCode;
        activity = (BaseActivity) fragment.getActivity();
    }

    @Override
    public void run() {
        // The host activity must be a BaseActivity, or the cast in the constructor throws.
        CouponListResult response = activity.apiClient.fetchMyCoupons(request);
        if (response != null && response.success) {
            // Later pulls compare pageIndex against this value to decide whether another page
            // exists.
            fragment.totalPage = response.yhq.getBody().getCouponInfo().getTotalPage();
            int size = response.yhq.getBody().getCouponInfo().getTotalCount();
            // The decision uses the server's total count, not the size of the returned list.
            if (size == 0) {
                activity.runOnUiThread(new HideListRunnable(this));
            } else {
                // Every coupon adds one entry to each of the five lists in the same pass, so index
                // i in every list describes the same coupon.
                for (YhqBean.BodyBean.CouponInfoBean.DataListBean coupon : response.yhq.getBody().getCouponInfo().getDataList()) {
                    fragment.beginTimes.add(coupon.getBeginTime());
                    fragment.endTimes.add(coupon.getEndTime());
                    fragment.proNames.add(coupon.getCpnProName());
                    fragment.props.add(coupon.getCpnProps());
                    fragment.infos.add(coupon.getCpnInfo());
                }
                activity.runOnUiThread(new SetAdapterRunnable(this));
            }
        } else if (response != null && !response.success) {
            //服务器出错了
            activity.runOnUiThread(new ServerErrorToastTask(this));
        } else {
            //网络错误
            activity.runOnUiThread(new NetworkErrorToastTask(this));
        }
    }
}
