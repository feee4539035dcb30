/*
 * Fetches the next repayment page for MyAssetsDetailActivity with its detailRequest. The result,
 * which may be null, is posted to RepListUpdateRunnable on the UI thread.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.MyAssetsDetailResult;

class RepListFetchTask implements Runnable {
    final MyAssetsDetailActivity activity;

    RepListFetchTask(MyAssetsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyAssetsDetailResult response = this.activity.apiClient.fetchAssetDetail(this.activity.detailRequest);
        this.activity.runOnUiThread(new RepListUpdateRunnable(this, response));
    }
}
