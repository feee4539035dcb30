package com.seldefen.android.ui.finance;

import android.os.SystemClock;

import com.seldefen.android.api.request.CouponListResult;
import com.seldefen.android.api.request.StatusTypeInfo;
import com.seldefen.android.ui.activity.BaseActivity;

/**
 * Fetches the next page, or stops once pageIndex exceeds totalPage.
 */
class LoadMoreRunnable implements Runnable {

    final UnusedCouponRefreshListener owner;
    final StatusTypeInfo request;

    LoadMoreRunnable(UnusedCouponRefreshListener refreshListener, StatusTypeInfo statusTypeInfo) {
        owner = refreshListener;
        request = statusTypeInfo;
    }

    @Override
    public void run() {
        // Past the last page no request is made. For example, pageIndex 4 with totalPage 3 skips
        // the call. The one-second sleep runs on this worker thread, so the indicator stays
        // visible until completion.
        if (owner.owner.owner.owner.pageIndex > owner.owner.owner.owner.totalPage) {
            SystemClock.sleep(1000);
            owner.owner.owner.owner.getActivity().runOnUiThread(new LoadCompleteRunnable(this));
        } else {
            CouponListResult response = ((BaseActivity) owner.owner.owner.owner.getActivity()).apiClient.fetchCardInfo(request);
            if (response != null && response.success) {
                // Every branch ends on the UI thread with onRefreshComplete, which releases the
                // pull indicator. The page is appended there too, where the adapter reads the
                // lists.
                owner.owner.owner.owner.getActivity().runOnUiThread(new NotifyDataChangedRunnable(this, response.yhq.getBody().getCouponInfo().getDataList()));

            } else if (response != null && response.success == false) {
                // A failed page is asked for again on the next pull.
                owner.owner.owner.owner.pageIndex--;
                //服务器出错了
                owner.owner.owner.owner.getActivity().runOnUiThread(new ServerErrorRunnable(this));
            } else {
                owner.owner.owner.owner.pageIndex--;
                //网络错误
                owner.owner.owner.owner.getActivity().runOnUiThread(new NetworkErrorRunnable(this));
            }
        }

    }
}
