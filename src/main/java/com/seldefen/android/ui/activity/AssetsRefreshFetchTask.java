/*
 * Loads one page of repaid holdings using the activity's repaidRequest, then posts the result,
 * which may be null, to AssetsRefreshUpdateRunnable on the UI thread.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.MyAssetsListResult;

class AssetsRefreshFetchTask implements Runnable {
    final MyAssetsActivity activity;

    AssetsRefreshFetchTask(MyAssetsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyAssetsListResult response = activity.apiClient.fetchHoldings(activity.repaidRequest);
        activity.runOnUiThread(new AssetsRefreshUpdateRunnable(this, response));
    }
}
