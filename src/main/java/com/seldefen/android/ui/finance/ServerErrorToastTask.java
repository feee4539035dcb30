package com.seldefen.android.ui.finance;

/**
 * Shows the server-error toast for LoadUnusedCouponsRunnable. Must run on the UI thread.
 */
class ServerErrorToastTask implements Runnable {
  final LoadUnusedCouponsRunnable task;

  ServerErrorToastTask(final LoadUnusedCouponsRunnable task) {
    this.task = task;
  }

  @Override
  public void run() {
    com.seldefen.android.util.ToastUtils.showText(task.activity, "服务器出问题啦");
  }
}
