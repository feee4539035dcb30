/*
 * Fetches the home products on a worker thread and hands the outcome to the UI thread. A
 * successful result whose body exists posts ProductBindTask with its products. An unsuccessful
 * result posts ProductEmptyTask, and no result posts ProductNetworkErrorTask; both hide the
 * layouts. The numbered fields pair by position: HomeFragment passes pb2, tv_pb2 and ll_b as bar,
 * text and layout 1, up to pb5, tv_pb5 and ll_e as 4.
 */
package com.seldefen.android.ui.finance;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldefen.android.model.bean.HomeToDetailsBean;
import com.seldefen.android.api.request.HomeToDetailsResult;
import com.seldefen.android.api.request.SidInfo;

import java.util.List;

class ProductProgressTask implements Runnable {
  final HomeFragment fragment;
  final ProgressBar progressBar1;
  final LinearLayout layout1;
  final ProgressBar progressBar2;
  final LinearLayout layout2;
  final ProgressBar progressBar3;
  final LinearLayout layout3;
  final ProgressBar progressBar4;
  final LinearLayout layout4;
  final SidInfo request;
  final TextView percentText1;
  final TextView percentText2;
  final TextView percentText3;
  final TextView percentText4;

  ProductProgressTask(final HomeFragment fragment, final SidInfo request,
      final ProgressBar progressBar1, final TextView percentText1, final ProgressBar progressBar2,
      final TextView percentText2, final ProgressBar progressBar3, final TextView percentText3,
      final ProgressBar progressBar4, final TextView percentText4,
      final LinearLayout layout1, final LinearLayout layout2,
      final LinearLayout layout3, final LinearLayout layout4) {
    this.fragment = fragment;
    this.request = request;
    this.progressBar1 = progressBar1;
    this.percentText1 = percentText1;
    this.progressBar2 = progressBar2;
    this.percentText2 = percentText2;
    this.progressBar3 = progressBar3;
    this.percentText3 = percentText3;
    this.progressBar4 = progressBar4;
    this.percentText4 = percentText4;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
  }

  @Override
  public void run() {
    // A blocking call on this worker thread. mainActivity is set in HomeFragment.onCreateView,
    // which runs before the onResume that starts this task.
    HomeToDetailsResult result = fragment.mainActivity.apiClient.fetchHomeProducts(request);
    if (result != null && result.success) {
      // A successful result whose body does not exist posts nothing, so the bars, layouts and
      // product codes stay as they were.
      if (result.homeToDetails.getBody().isExist()) {
        List<HomeToDetailsBean.BodyBean.ProductBean> products = result.homeToDetails.getBody().getProduct();
        fragment.mainActivity.runOnUiThread(new ProductBindTask(this,products));
      }
    } else if (result != null && !result.success) {
      // 服务器报错, 把控件隐藏起来
      fragment.mainActivity
          .runOnUiThread(new ProductEmptyTask(this));
    } else {
      // 网络连接错误, 把控件隐藏起来
      fragment.mainActivity
          .runOnUiThread(new ProductNetworkErrorTask(this));
    }
  }
}
