/*
 * Runs on the UI thread with the products ProductProgressTask fetched. Each product of prdType 7,
 * 8, 9 or 10 sets the matching bar's progress and percent label from its colPercent, and stores
 * its prdCode in productCode1 to productCode4. All four layouts are then shown.
 */
package com.seldefen.android.ui.finance;

import android.view.View;

import com.seldefen.android.model.bean.HomeToDetailsBean;

import java.util.List;

class ProductBindTask implements Runnable {
  final ProductProgressTask task;
  final List<HomeToDetailsBean.BodyBean.ProductBean> products;

  ProductBindTask(final ProductProgressTask task,
      final List<HomeToDetailsBean.BodyBean.ProductBean> products) {
    this.task = task;
    this.products = products;
  }

  @Override
  public void run() {
    // Types outside 7 to 10 are skipped, and if two products share a type the later one wins. A
    // type absent from the list leaves its bar, label and code as they were, yet its layout is
    // still made visible.
    for (HomeToDetailsBean.BodyBean.ProductBean product:products) {
      int prdType = product.getPrdType();
      if (prdType == 7) {
        task.progressBar1.setProgress(product.getColPercent());
        // Example: a colPercent of 45 sets the bar to 45 and the label to "45%".
        task.percentText1.setText(product.getColPercent() + "%");
        task.fragment.productCode1 = product.getPrdCode();
      }
      if (prdType == 8) {
        task.progressBar2.setProgress(product.getColPercent());
        task.percentText2.setText(product.getColPercent() + "%");
        task.fragment.productCode2 = product.getPrdCode();
      }
      if (prdType == 9) {
        task.progressBar3.setProgress(product.getColPercent());
        task.percentText3.setText(product.getColPercent() + "%");
        task.fragment.productCode3 = product.getPrdCode();
      }
      if (prdType == 10) {
        task.progressBar4.setProgress(product.getColPercent());
        task.percentText4.setText(product.getColPercent() + "%");
        task.fragment.productCode4 = product.getPrdCode();
      }
    }
    task.layout1.setVisibility(View.VISIBLE);
    task.layout2.setVisibility(View.VISIBLE);
    task.layout3.setVisibility(View.VISIBLE);
    task.layout4.setVisibility(View.VISIBLE);
  }
}
