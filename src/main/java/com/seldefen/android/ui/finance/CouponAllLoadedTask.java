/*
 * Runs on the UI thread when a pull asks for a page past the last one. It shows a toast and then
 * ends the pull on the list.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.util.ToastUtils;

class CouponAllLoadedTask implements Runnable {
  final CouponLoadMoreTask loadMoreTask;

  CouponAllLoadedTask(final CouponLoadMoreTask loadMoreTask) {
    this.loadMoreTask = loadMoreTask;
  }

  @Override
  public void run() {
    ToastUtils.showText(loadMoreTask.refreshListener.task.loadTask.fragment
        .getActivity(), "已全部加载完毕");
    // 完成加载
    loadMoreTask.refreshListener.task.loadTask.listView.onRefreshComplete();
  }
}
