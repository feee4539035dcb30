/*
 * Loads one page of in-progress holdings using the activity's inProgressRequest, then posts the
 * result, which may be null, to AssetsUpdateRunnable on the UI thread.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.MyAssetsListResult;

class AssetsFetchTask implements Runnable {
    final MyAssetsActivity activity;

    AssetsFetchTask(MyAssetsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyAssetsListResult response = activity.apiClient.fetchHoldings(activity.inProgressRequest);
        activity.runOnUiThread(new AssetsUpdateRunnable(this, response));
    }
}
