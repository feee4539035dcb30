package com.seldefen.android.ui.finance;

/**
 * Must run on the UI thread after the lists change, before the refresh ends.
 */
class CouponNotifyTask implements Runnable {
  final CouponLoadMoreTask loadMoreTask;

  CouponNotifyTask(final CouponLoadMoreTask this$1) {
    loadMoreTask = this$1;
  }

  @Override
  public void run() {
    // 更新数据
    loadMoreTask.refreshListener.task.loadTask.fragment.couponAdapter
        .notifyDataSetChanged();
    // 完成加载
    loadMoreTask.refreshListener.task.loadTask.listView.onRefreshComplete();
  }
}
