/*
 * Fetches the asset detail for MyAssetsDetailActivity's detailRequest and posts the result to
 * DetailUpdateRunnable on the UI thread. The stored intent lets that runnable read the "capital"
 * extra.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;

import com.seldefen.android.api.request.MyAssetsDetailResult;

class DetailFetchTask implements Runnable {
    final MyAssetsDetailActivity activity;
    final Intent intent;

    DetailFetchTask(MyAssetsDetailActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        MyAssetsDetailResult response = activity.apiClient.fetchAssetDetail(activity.detailRequest);
        activity.runOnUiThread(new DetailUpdateRunnable(this, response));
    }
}
