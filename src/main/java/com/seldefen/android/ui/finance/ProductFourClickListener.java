/*
 * Opens ProductDetailActivity for the code in the fragment's productCode4 field, passed as
 * "prdCode". A null or empty code shows a network-error toast instead.
 */
package com.seldefen.android.ui.finance;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.seldefen.android.ui.activity.ProductDetailActivity;
import com.seldefen.android.util.ToastUtils;

class ProductFourClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    ProductFourClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The field is read at tap time, so a code set after this listener was attached is still
        // used.
        if (TextUtils.isEmpty(fragment.productCode4)) {
            ToastUtils.showText(fragment.getActivity(), "网络错误");
        } else {
            Intent intent = new Intent(fragment.getActivity(), ProductDetailActivity.class);
            intent.putExtra("prdCode", fragment.productCode4);
            fragment.startActivity(intent);
        }
    }
}
