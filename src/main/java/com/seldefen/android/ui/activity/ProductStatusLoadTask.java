/*
 * Background step that fetches personal details for the given request through the activity's
 * apiClient and hands the result to AccountCheckTask on the UI thread.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.api.request.PersonalDetailResult;

class ProductStatusLoadTask implements Runnable {
    final ProductDetailActivity activity;
    final NicknameInfo request;

    ProductStatusLoadTask(ProductDetailActivity activity, NicknameInfo request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        PersonalDetailResult result = activity.apiClient.fetchPersonalDetail(request);
        activity.runOnUiThread(new AccountCheckTask(this, result));
    }
}
