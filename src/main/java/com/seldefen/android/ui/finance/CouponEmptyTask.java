/*
 * Runs on the UI thread when the first load reports zero coupons. It hides the list while keeping
 * its space, and shows the image.
 */
package com.seldefen.android.ui.finance;

import android.view.View;

class CouponEmptyTask implements Runnable {
  final CouponLoadTask loadTask;

  CouponEmptyTask(final CouponLoadTask loadTask) {
    this.loadTask = loadTask;
  }

  @Override
  public void run() {
    loadTask.listView.setVisibility(View.INVISIBLE);
    // 将 ImageView 设置为可见
    loadTask.imageView.setVisibility(View.VISIBLE);
  }
}
