package com.seldefen.android.ui.finance;

/**
 * Shows the network-error toast for LoadUnusedCouponsRunnable. Must run on the UI thread.
 */
class NetworkErrorToastTask implements Runnable {
  final LoadUnusedCouponsRunnable task;

  NetworkErrorToastTask(final LoadUnusedCouponsRunnable task) {
    this.task = task;
  }

  @Override
  public void run() {
    com.seldefen.android.util.ToastUtils.showText(task.activity, "网络错误");
  }
}
