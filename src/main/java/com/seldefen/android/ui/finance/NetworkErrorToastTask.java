package com.seldefen.android.ui.finance;

/**
 * Shows the network-error toast for LoadCouponRunnable2. Must run on the UI thread.
 */
class NetworkErrorToastTask implements Runnable {
  final LoadCouponRunnable2 task;

  NetworkErrorToastTask(final LoadCouponRunnable2 this$0) {
    task = this$0;
  }

  @Override
  public void run() {
    com.seldefen.android.util.ToastUtils.showText(task.activity, "网络错误");
  }
}
