/*
 * Opens ProductDetailActivity for the product on the asset detail screen. It passes the same
 * "prdCode" and "trdNum" string extras that AgreementClickListener sends to the agreement screen.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.seldefen.android.model.bean.MyAssetsDetailBean;

class ProductDetailClickListener implements View.OnClickListener {
    final DetailUpdateRunnable parentTask;
    final MyAssetsDetailBean.BodyBean.PrdInfoBean prdInfo;

    ProductDetailClickListener(DetailUpdateRunnable parentTask, MyAssetsDetailBean.BodyBean.PrdInfoBean prdInfo) {
        this.parentTask = parentTask;
        this.prdInfo = prdInfo;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.parentTask.parentTask.activity, ProductDetailActivity.class);
        intent.putExtra("prdCode", String.valueOf(this.prdInfo.getPrdCode()));
        intent.putExtra("trdNum", String.valueOf(this.prdInfo.getTrdNum()));
        this.parentTask.parentTask.activity.startActivity(intent);
    }
}
