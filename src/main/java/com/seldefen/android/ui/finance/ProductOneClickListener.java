package com.seldefen.android.ui.finance;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.seldefen.android.ui.activity.ProductDetailActivity;
import com.seldefen.android.util.ToastUtils;

class ProductOneClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    ProductOneClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This listener reads newbieProductCode. A null or empty code shows a network-error toast;
        // otherwise it goes to ProductDetailActivity as prdCode.
        if (TextUtils.isEmpty(fragment.newbieProductCode)) {
            ToastUtils.showText(fragment.getActivity(), "网络错误");
        } else {
            Intent intent = new Intent(fragment.getActivity(), ProductDetailActivity.class);
            intent.putExtra("prdCode", fragment.newbieProductCode);
            fragment.startActivity(intent);
        }
    }
}
