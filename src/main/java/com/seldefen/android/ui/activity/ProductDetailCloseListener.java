/*
 * Closes the product detail screen when the attached view is clicked, by finishing the
 * ProductDetailActivity it holds.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class ProductDetailCloseListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    ProductDetailCloseListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
