package com.seldefen.android.ui.finance;

import android.os.SystemClock;

import com.seldefen.android.api.request.CouponListResult;
import com.seldefen.android.api.request.StatusTypeInfo;
import com.seldefen.android.ui.activity.BaseActivity;

/**
 * Fetches the next page, or stops once pageIndex exceeds totalPage.
 */
class LoadMoreRunnable implements Runnable {

    final UnusedCouponRefreshListener refreshListener;
    final StatusTypeInfo request;

    LoadMoreRunnable(UnusedCouponRefreshListener refreshListener, StatusTypeInfo statusTypeInfo) {
        this.refreshListener = refreshListener;
        request = statusTypeInfo;
    }

    @Override
    public void run() {
        // Past the last page no request is made. For example, pageIndex 4 with totalPage 3 skips
        // the call. The one-second sleep runs on this worker thread, so the indicator stays
        // visible until completion.
        if (refreshListener.adapterTask.loader.fragment.pageIndex > refreshListener.adapterTask.loader.fragment.totalPage) {
            SystemClock.sleep(1000);
            refreshListener.adapterTask.loader.fragment.getActivity().runOnUiThread(new LoadCompleteRunnable(this));
        } else {
            CouponListResult response = ((BaseActivity) refreshListener.adapterTask.loader.fragment.getActivity()).apiClient.fetchMyCoupons(request);
            if (response != null && response.success) {
                // Every branch ends on the UI thread with onRefreshComplete, which releases the
                // pull indicator. The page is appended there too, where the adapter reads the
                // lists.
                refreshListener.adapterTask.loader.fragment.getActivity().runOnUiThread(new NotifyDataChangedRunnable(this, response.yhq.getBody().getCouponInfo().getDataList()));

            } else if (response != null && response.success == false) {
                // A failed page is asked for again on the next pull.
                refreshListener.adapterTask.loader.fragment.pageIndex--;
                //服务器出错了
                refreshListener.adapterTask.loader.fragment.getActivity().runOnUiThread(new ServerErrorRunnable(this));
            } else {
                refreshListener.adapterTask.loader.fragment.pageIndex--;
                //网络错误
                refreshListener.adapterTask.loader.fragment.getActivity().runOnUiThread(new NetworkErrorRunnable(this));
            }
        }

    }
}
