package com.seldefen.android.ui.finance;

import com.seldefen.android.util.ToastUtils;

/**
 * Failed page load: shows a toast and ends the refresh. couponPage was moved back, so the next
 * pull asks for the same page.
 */
class CouponServerErrorTask implements Runnable {
  final CouponLoadMoreTask loadMoreTask;

  CouponServerErrorTask(final CouponLoadMoreTask loadMoreTask) {
    this.loadMoreTask = loadMoreTask;
  }

  @Override
  public void run() {
    ToastUtils.showText(loadMoreTask.refreshListener.task.loadTask.fragment
        .getActivity(), "服务器出错啦");
    // 完成加载
    loadMoreTask.refreshListener.task.loadTask.listView.onRefreshComplete();
  }
}
