package com.seldefen.android.ui.finance;

import android.view.View;

/**
 * Swaps the list for the empty-state image. INVISIBLE keeps the list's space in the layout.
 */
class CouponEmptyTask implements Runnable {
  final CouponLoadTask loadTask;

  CouponEmptyTask(final CouponLoadTask this$0) {
    loadTask = this$0;
  }

  @Override
  public void run() {
    loadTask.listView.setVisibility(View.INVISIBLE);
    // 将 ImageView 设置为可见
    loadTask.imageView.setVisibility(View.VISIBLE);
  }
}
