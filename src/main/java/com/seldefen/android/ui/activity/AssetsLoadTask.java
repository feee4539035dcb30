/*
 * Fetches the account overview and both holdings lists one after another on the calling thread. It
 * then posts all three results together to the UI thread as a single AssetsLoadResultRunnable,
 * which checks each one for null separately.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.AccountDetailResult;
import com.seldefen.android.api.request.MyAssetsListResult;
import com.seldefen.android.api.request.ResultToken;

class AssetsLoadTask implements Runnable {
    final MyAssetsActivity myAssetsActivity;

    AssetsLoadTask(MyAssetsActivity activity) {
        myAssetsActivity = activity;
    }

    @Override
    public void run() {
        AccountDetailResult overviewResponse = myAssetsActivity.apiClient.fetchAccountDetail(new ResultToken());
        MyAssetsListResult investResponse = myAssetsActivity.apiClient.fetchHoldings(myAssetsActivity.inProgressRequest);
        MyAssetsListResult backResponse = myAssetsActivity.apiClient.fetchHoldings(myAssetsActivity.repaidRequest);
        myAssetsActivity.runOnUiThread(new AssetsLoadResultRunnable(this, overviewResponse, investResponse, backResponse));
    }
}
