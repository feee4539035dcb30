/*
 * Runs on the UI thread when the first page comes back unsuccessful, and shows the toast through
 * the activity CouponLoadTask kept.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.util.ToastUtils;

class CouponServerErrorToastTask implements Runnable {
  final CouponLoadTask loadTask;

  CouponServerErrorToastTask(final CouponLoadTask loadTask) {
    this.loadTask = loadTask;
  }

  @Override
  public void run() {
    ToastUtils.showText(loadTask.activity, "服务器出问题啦");
  }
}
