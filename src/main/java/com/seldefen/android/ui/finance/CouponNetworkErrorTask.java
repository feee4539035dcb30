/*
 * Runs on the UI thread when a later page gets no result. It shows a network-error toast and ends
 * the pull; couponPage has already been stepped back.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.util.ToastUtils;

class CouponNetworkErrorTask implements Runnable {
  final CouponLoadMoreTask loadMoreTask;

  CouponNetworkErrorTask(final CouponLoadMoreTask loadMoreTask) {
    this.loadMoreTask = loadMoreTask;
  }

  @Override
  public void run() {
    ToastUtils.showText(loadMoreTask.refreshListener.task.loadTask.fragment
        .getActivity(), "网络错误");
    // 完成加载
    loadMoreTask.refreshListener.task.loadTask.listView.onRefreshComplete();
  }
}
