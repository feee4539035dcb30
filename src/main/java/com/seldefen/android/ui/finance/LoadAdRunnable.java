/*
 * Background task that fetches the news list for the home fragment's announcement line and hands
 * the outcome to one of four UI-thread runnables.
 */
package com.seldefen.android.ui.finance;

import android.widget.TextView;

import com.seldefen.android.api.request.AdResult;
import com.seldefen.android.api.request.SignedKeyInfo;

class LoadAdRunnable implements Runnable {
    final HomeFragment fragment;
    final SignedKeyInfo signedKeyInfo;
    final TextView adTextView;

    LoadAdRunnable(HomeFragment fragment, SignedKeyInfo signedKeyInfo, TextView view) {
        this.fragment = fragment;
        this.signedKeyInfo = signedKeyInfo;
        this.adTextView = view;
    }

    @Override
    public void run() {
        // This runs off the UI thread, so every view change is posted through runOnUiThread.
        AdResult adResult = fragment.mainActivity.apiClient.fetchNewsList(signedKeyInfo);
        if (adResult != null && adResult.success) {
            // A zero total count shows the placeholder. Otherwise the page's list replaces adList,
            // which ShowAdTitleRunnable and AdClickListener read at index 0.
            if (adResult.ad.getBody().getPagingData().getTotalCount() == 0) {
                fragment.mainActivity.runOnUiThread(new ShowEmptyAdRunnable(this));
            } else {
                fragment.adList = adResult.ad.getBody().getPagingData().getDataList();
                fragment.mainActivity.runOnUiThread(new ShowAdTitleRunnable(this));
            }
        } else if (adResult != null && !adResult.success) {
            fragment.mainActivity.runOnUiThread(new ShowAdFailedRunnable(this));
        } else {
            fragment.mainActivity.runOnUiThread(new ShowAdErrorRunnable(this));
        }
    }
}
