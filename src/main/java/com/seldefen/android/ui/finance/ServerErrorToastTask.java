package com.seldefen.android.ui.finance;

/**
 * Shows the server-error toast for LoadCouponRunnable2. Must run on the UI thread.
 */
class ServerErrorToastTask implements Runnable {
  final LoadCouponRunnable2 task;

  ServerErrorToastTask(final LoadCouponRunnable2 this$0) {
    task = this$0;
  }

  @Override
  public void run() {
    com.seldefen.android.util.ToastUtils.showText(task.activity, "服务器出问题啦");
  }
}
