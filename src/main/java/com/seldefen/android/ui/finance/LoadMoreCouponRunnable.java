/*
 * Background task for one pull-to-load request on the expired-coupon list.
 * ExpiredCouponRefreshListener has already raised the page number. Past totalPages, the task waits
 * one second and posts the done toast; otherwise it fetches that page and posts either the append
 * step or an error toast.
 */
package com.seldefen.android.ui.finance;

import android.os.SystemClock;

import com.seldefen.android.api.request.CouponListResult;
import com.seldefen.android.api.request.StatusTypeInfo;
import com.seldefen.android.ui.activity.BaseActivity;

class LoadMoreCouponRunnable implements Runnable {
    final ExpiredCouponRefreshListener refreshListener;
    final StatusTypeInfo request;

    LoadMoreCouponRunnable(ExpiredCouponRefreshListener refreshListener, StatusTypeInfo request) {
        this.refreshListener = refreshListener;
        this.request = request;
    }

    @Override
    public void run() {
        // Example: with totalPages 2, the pull that raises currentPage to 3 makes no request, and
        // the sleep delays the done toast and the end of the pull indicator by one second.
        if (refreshListener.parent.loader.fragment.currentPage > refreshListener.parent.loader.fragment.totalPages) {
            SystemClock.sleep(1000);
            refreshListener.parent.loader.fragment.getActivity().runOnUiThread(new LoadAllDoneRunnable(this));
        } else {
            // The cast assumes the hosting activity is a BaseActivity, the type that holds
            // apiClient.
            CouponListResult couponResult = ((BaseActivity) refreshListener.parent.loader.fragment.getActivity()).apiClient.fetchMyCoupons(request);

            if (couponResult != null && couponResult.success) {

                // The UI thread appends the new items to the lists the adapter holds, then redraws.
                refreshListener.parent.loader.fragment.getActivity().runOnUiThread(new RefreshCouponAdapterRunnable(this, couponResult.yhq.getBody().getCouponInfo().getDataList()));

            } else if (couponResult != null && !couponResult.success) {
                // A failed page is asked for again on the next pull.
                refreshListener.parent.loader.fragment.currentPage--;
                refreshListener.parent.loader.fragment.getActivity().runOnUiThread(new ShowServerErrorRunnable(this));
            } else {
                refreshListener.parent.loader.fragment.currentPage--;
                refreshListener.parent.loader.fragment.getActivity().runOnUiThread(new ShowLoadMoreNetErrorRunnable(this));
            }
        }
    }
}
