/*
 * Background step of the lending-record load. It fetches one page for the given paging request
 * through the activity's apiClient and hands the result to LendingRecordUpdateTask on the UI
 * thread, which also handles a null result.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.LendingRecordResult;
import com.seldefen.android.api.request.PagedSearchParams;

class LendingRecordLoadTask implements Runnable {
    final ProductDetailActivity activity;
    final PagedSearchParams request;

    LendingRecordLoadTask(ProductDetailActivity activity, PagedSearchParams request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        LendingRecordResult result = activity.apiClient.fetchLendingRecords(request);
        activity.runOnUiThread(new LendingRecordUpdateTask(this, result));
    }
}
