/*
 * Loads the first page of coupons on a worker thread and decides how the screen starts. On success
 * it stores the total page count in the fragment. It then either posts CouponEmptyTask for zero
 * coupons, or appends every item to the fragment's five lists and posts CouponAdapterTask. An
 * unsuccessful result or no result posts only a toast, so no adapter or pull listener is set up on
 * those paths.
 */
package com.seldefen.android.ui.finance;

import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seldefen.android.model.bean.YhqBean;
import com.seldefen.android.api.request.CouponListResult;
import com.seldefen.android.api.request.StatusTypeInfo;
import com.seldefen.android.ui.activity.BaseActivity;

class CouponLoadTask implements Runnable {
  final UsedCouponFragment fragment;
  final ImageView imageView;
  final PullToRefreshListView listView;
  final StatusTypeInfo request;
  final String cusCode;
  /** Kept from the start: once the user leaves, the fragment has no activity. */
  final BaseActivity activity;

  CouponLoadTask(final UsedCouponFragment fragment, final StatusTypeInfo request,
      final PullToRefreshListView listView, final ImageView imageView, final String cusCode) {
    this.fragment = fragment;
    this.request = request;
    this.listView = listView;
    this.imageView = imageView;
    this.cusCode = cusCode;
    // Read in the constructor, which UsedCouponFragment calls on the UI thread inside onCreateView
    // while getActivity still returns the host.
    activity = (BaseActivity) fragment.getActivity();
  }

  @Override
  public void run() {
    CouponListResult result = activity.apiClient.fetchMyCoupons(request);
    if (result != null && result.success) {
      // Set before CouponAdapterTask is posted, and only that task attaches the pull listener, so
      // couponPages is known before any later page is asked for.
      fragment.couponPages = result.yhq.getBody().getCouponInfo().getTotalPage();
      if (result.yhq.getBody().getCouponInfo().getTotalCount() == 0) {
        // 将 ListView 设置为不可见
        activity.runOnUiThread(new CouponEmptyTask(this));
      } else {
        // Appended here on the worker thread, before the adapter exists; CouponAdapterTask then
        // wraps these same list objects.
        for (YhqBean.BodyBean.CouponInfoBean.DataListBean data : result.yhq
            .getBody().getCouponInfo().getDataList()) {
          fragment.beginTimes.add(data.getBeginTime());
          fragment.endTimes.add(data.getEndTime());
          fragment.proNames.add(data.getCpnProName());
          fragment.props.add(data.getCpnProps());
          fragment.infos.add(data.getCpnInfo());
        }
        // 为 ListView 绑定适配器
        activity.runOnUiThread(new CouponAdapterTask(this));
      }
    } else if (result != null && !result.success) {
      activity.runOnUiThread(new CouponServerErrorToastTask(this));
    } else {
      // 网络连接错误, 弹出 Toast 提示用户
      activity.runOnUiThread(new CouponNetworkErrorToastTask(this));
    }
  }
}
