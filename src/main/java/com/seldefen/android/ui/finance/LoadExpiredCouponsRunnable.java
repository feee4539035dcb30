/*
 * Background loader for the first page of expired coupons. It calls fetchMyCoupons, records
 * totalPages on the fragment and appends each coupon's fields to the fragment's parallel lists. It
 * then posts one UI step: the empty image, the list setup, or a server or network error toast.
 * Later pages reach the fragment and list view through this object, which sits at the root of the
 * chain starting at SetupCouponListRunnable.
 */
package com.seldefen.android.ui.finance;

import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seldefen.android.api.request.CouponListResult;
import com.seldefen.android.api.request.StatusTypeInfo;
import com.seldefen.android.model.bean.YhqBean;
import com.seldefen.android.ui.activity.BaseActivity;

class LoadExpiredCouponsRunnable implements Runnable {
    final ExpiredCouponFragment fragment;
    final StatusTypeInfo request;
    /**
     * listView and backgroundImage are touched only by the posted UI-thread runnables, never by
     * run() itself.
     */
    final PullToRefreshListView listView;
    final ImageView backgroundImage;
    final String cusCode;
    /** Kept from the start: once the user leaves, the fragment has no activity. */
    final BaseActivity activity;

    LoadExpiredCouponsRunnable(ExpiredCouponFragment fragment, StatusTypeInfo request, PullToRefreshListView listView, ImageView backgroundImage, String cusCode) {
        this.fragment = fragment;
        this.request = request;
        this.listView = listView;
        this.backgroundImage = backgroundImage;
        this.cusCode = cusCode;
        activity = (BaseActivity) fragment.getActivity();
    }

    /**
     * Runs on the thread started by ExpiredCouponFragment. The activity, a BaseActivity, serves the
     * API client and every UI post.
     */
    @Override
    public void run() {
        CouponListResult couponResult = activity.apiClient.fetchMyCoupons(request);

        if (couponResult != null && couponResult.success) {

            //解析
            int totalCount = couponResult.yhq.getBody().getCouponInfo().getTotalCount();

            // Stored before the empty check. LoadMoreCouponRunnable compares currentPage with it:
            // with page 1 of 3 loaded, pulls fetch pages 2 and 3, and the fourth pull only shows
            // the done toast.
            fragment.totalPages = couponResult.yhq.getBody().getCouponInfo().getTotalPage();

            if (totalCount == 0) {
                activity.runOnUiThread(new HideListShowImageRunnable(this));
            } else {

                // Appended off the UI thread, before SetupCouponListRunnable builds the adapter
                // over these lists.
                for (YhqBean.BodyBean.CouponInfoBean.DataListBean dataListBean : couponResult.yhq.getBody().getCouponInfo().getDataList()) {
                    fragment.beginTimes.add(dataListBean.getBeginTime());
                    fragment.endTimes.add(dataListBean.getEndTime());
                    fragment.proNames.add(dataListBean.getCpnProName());
                    fragment.props.add(dataListBean.getCpnProps());
                    fragment.infos.add(dataListBean.getCpnInfo());
                }

                activity.runOnUiThread(new SetupCouponListRunnable(this));
            }
        } else if (couponResult != null && !couponResult.success) {
            activity.runOnUiThread(new ShowServerProblemRunnable(this));
        } else {
            activity.runOnUiThread(new ShowInitNetErrorRunnable(this));
        }
    }
}
