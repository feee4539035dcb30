/*
 * Opens ProductAgreementActivity for the product shown on the asset detail screen. It passes the
 * product code and trade number as the string extras "prdCode" and "trdNum", and it reaches the
 * activity through the DetailUpdateRunnable that created it and that runnable's DetailFetchTask.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.seldefen.android.model.bean.MyAssetsDetailBean;

class AgreementClickListener implements View.OnClickListener {
    final DetailUpdateRunnable parentTask;
    final MyAssetsDetailBean.BodyBean.PrdInfoBean prdInfo;

    AgreementClickListener(DetailUpdateRunnable parentTask, MyAssetsDetailBean.BodyBean.PrdInfoBean prdInfo) {
        this.parentTask = parentTask;
        this.prdInfo = prdInfo;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.parentTask.parentTask.activity, ProductAgreementActivity.class);
        intent.putExtra("prdCode", String.valueOf(this.prdInfo.getPrdCode()));
        intent.putExtra("trdNum", String.valueOf(this.prdInfo.getTrdNum()));
        this.parentTask.parentTask.activity.startActivity(intent);
    }
}
