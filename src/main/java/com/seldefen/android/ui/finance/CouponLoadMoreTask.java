/*
 * Runs on a worker thread for each pull at the list's end, after the listener has already advanced
 * couponPage. If that page is past couponPages, it pauses one second and posts
 * CouponAllLoadedTask. Otherwise it fetches the page and posts CouponNotifyTask with the page's
 * items. On failure it steps couponPage back and posts a server-error or network-error task. Each
 * posted task ends the pull.
 */
package com.seldefen.android.ui.finance;

import android.os.SystemClock;

import com.seldefen.android.api.request.CouponListResult;
import com.seldefen.android.api.request.StatusTypeInfo;
import com.seldefen.android.ui.activity.BaseActivity;

class CouponLoadMoreTask implements Runnable {
  final UsedCouponRefreshListener refreshListener;
  final StatusTypeInfo request;

  CouponLoadMoreTask(final UsedCouponRefreshListener refreshListener, final StatusTypeInfo request) {
    this.refreshListener = refreshListener;
    this.request = request;
  }

  @Override
  public void run() {
    // Example: with couponPages 3, a pull after page 3 raises couponPage to 4, and since 4 > 3 no
    // request is sent; the counter is not stepped back on this path.
    if (refreshListener.task.loadTask.fragment.couponPage > refreshListener.task.loadTask.fragment.couponPages) {
      SystemClock.sleep(1000);
      refreshListener.task.loadTask.fragment.getActivity()
          .runOnUiThread(new CouponAllLoadedTask(this));
    } else {
      CouponListResult result = ((BaseActivity) refreshListener.task.loadTask.fragment
          .getActivity()).apiClient.fetchMyCoupons(request);
      if (result != null && result.success) {
        // The UI thread appends the page to the lists the adapter holds, then notifies.
        refreshListener.task.loadTask.fragment.getActivity()
            .runOnUiThread(new CouponNotifyTask(this, result.yhq.getBody().getCouponInfo().getDataList()));
      } else if (result != null && !result.success) {
        // A failed page is asked for again on the next pull.
        refreshListener.task.loadTask.fragment.couponPage--;
        refreshListener.task.loadTask.fragment.getActivity()
            .runOnUiThread(new CouponServerErrorTask(this));
      } else {
        refreshListener.task.loadTask.fragment.couponPage--;
        // 网络连接错误, 弹出 Toast 提示用户
        refreshListener.task.loadTask.fragment.getActivity()
            .runOnUiThread(new CouponNetworkErrorTask(this));
      }
    }
  }
}
