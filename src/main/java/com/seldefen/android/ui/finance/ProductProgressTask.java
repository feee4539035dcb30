package com.seldefen.android.ui.finance;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldefen.android.model.bean.HomeToDetailsBean;
import com.seldefen.android.api.request.HomeToDetailsResult;
import com.seldefen.android.api.request.SidInfo;

import java.util.List;

/**
 * Fetches progress for four product rows on a worker thread and posts UI work through
 * mainActivity. Field numbers are shifted: progressBar1 is pb2 and layout1 is ll_b.
 */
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

  ProductProgressTask(final HomeFragment this$0, final SidInfo val$request1,
      final ProgressBar val$pb2, final TextView val$tvpb2, final ProgressBar val$pb3,
      final TextView val$tvpb3, final ProgressBar val$pb4, final TextView val$tvpb4,
      final ProgressBar val$pb5, final TextView val$tvpb5,
      final LinearLayout val$llB, final LinearLayout val$llC,
      final LinearLayout val$llD, final LinearLayout val$llE) {
    fragment = this$0;
    request = val$request1;
    progressBar1 = val$pb2;
    percentText1 = val$tvpb2;
    progressBar2 = val$pb3;
    percentText2 = val$tvpb3;
    progressBar3 = val$pb4;
    percentText3 = val$tvpb4;
    progressBar4 = val$pb5;
    percentText4 = val$tvpb5;
    layout1 = val$llB;
    layout2 = val$llC;
    layout3 = val$llD;
    layout4 = val$llE;
  }

  @Override
  public void run() {
    HomeToDetailsResult result = fragment.mainActivity.apiClient.fetchHomeProducts(request);
    if (result != null && result.success) {
      // When the body reports no products, nothing is posted, and rows and product codes keep
      // their previous state.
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
