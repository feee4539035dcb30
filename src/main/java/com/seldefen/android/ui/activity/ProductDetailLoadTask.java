/*
 * Background step of the product detail load. It fetches the product through the activity's
 * apiClient and passes the result to ProductDetailUpdateTask, which runs on the UI thread.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.AvatarInfo;
import com.seldefen.android.api.request.ProductDetailResult;

class ProductDetailLoadTask implements Runnable {
    final ProductDetailActivity activity;
    final AvatarInfo request;

    ProductDetailLoadTask(ProductDetailActivity activity, AvatarInfo request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        ProductDetailResult result = activity.apiClient.fetchProductInfo(request);
        activity.runOnUiThread(new ProductDetailUpdateTask(this, result));
    }
}
