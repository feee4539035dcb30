/*
 * Fetches the account overview for the given HintInfo on the calling thread. It then posts an
 * AccountInfoUpdateTask to the UI thread.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.AccountOverviewResult;
import com.seldefen.android.api.request.HintInfo;

class AccountOverViewTask implements Runnable {
        final AccountOverViewActivity activity;
        final HintInfo request;
        AccountOverViewTask(AccountOverViewActivity activity, HintInfo request) {
            this.activity = activity;
            this.request = request;
        }
        public void run(){
            AccountOverviewResult response = activity.apiClient.fetchAccountOverview(request);
            // The response is handed on even when it is null or unsuccessful, so
            // AccountInfoUpdateTask must handle every outcome.
            activity.runOnUiThread(new AccountInfoUpdateTask(this, response));
        }
    }
