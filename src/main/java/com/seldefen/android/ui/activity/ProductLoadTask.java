/*
 * Fetches one product page for the given request on the calling thread, then posts the response,
 * unchecked, to the UI thread in a ProductLoadResultRunnable.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.DateCountInfo;
import com.seldefen.android.api.request.ProductListResult;

class ProductLoadTask implements Runnable {
    final MainActivity mainActivity;
    final DateCountInfo request;

    ProductLoadTask(MainActivity activity, DateCountInfo request) {
        mainActivity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        ProductListResult response = mainActivity.apiClient.fetchProductList(request);
        mainActivity.runOnUiThread(new ProductLoadResultRunnable(this, response));
    }
}
