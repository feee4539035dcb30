/*
 * Shows a fixed toast on click, saying that a product counts toward accumulated earnings only
 * after it has been paid back.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

import com.seldefen.android.util.ToastUtils;

class EarningsTipClickListener implements View.OnClickListener {
    final MyAssetsActivity myAssetsActivity;

    EarningsTipClickListener(MyAssetsActivity activity) {
        myAssetsActivity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showText(myAssetsActivity, "只有当您购买的产品回款后才会计入累计收益");
    }
}
