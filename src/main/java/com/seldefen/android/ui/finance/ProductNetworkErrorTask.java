/*
 * Runs on the UI thread when the product request gets no result. It hides the same four layouts
 * and nulls the same four codes that ProductEmptyTask does.
 */
package com.seldefen.android.ui.finance;

import android.view.View;

class ProductNetworkErrorTask implements Runnable {
  final ProductProgressTask task;

  ProductNetworkErrorTask(final ProductProgressTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.layout1.setVisibility(View.INVISIBLE);
    task.layout2.setVisibility(View.INVISIBLE);
    task.layout3.setVisibility(View.INVISIBLE);
    task.layout4.setVisibility(View.INVISIBLE);
    task.fragment.productCode1 = null;
    task.fragment.productCode2 = null;
    task.fragment.productCode3 = null;
    task.fragment.productCode4 = null;
  }
}
