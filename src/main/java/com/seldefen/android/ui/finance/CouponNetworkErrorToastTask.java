/*
 * Runs on the UI thread when the first page gets no result, and shows the toast through the
 * activity CouponLoadTask kept.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.util.ToastUtils;

class CouponNetworkErrorToastTask implements Runnable {
  final CouponLoadTask loadTask;

  CouponNetworkErrorToastTask(final CouponLoadTask loadTask) {
    this.loadTask = loadTask;
  }

  @Override
  public void run() {
    ToastUtils.showText(loadTask.activity, "网络错误");
  }
}
