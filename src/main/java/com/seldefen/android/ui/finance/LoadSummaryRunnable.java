/*
 * Background task that fetches the platform-wide investment summary. On success it posts
 * SetSummaryTextRunnable to fill the four passed text views: investment amount, income, operating
 * days and investor count. The views are held here so the UI step can reach them through its
 * parent.
 */
package com.seldefen.android.ui.finance;

import android.widget.TextView;

import com.seldefen.android.api.request.EmptyInfo;
import com.seldefen.android.api.request.PlatformInvestResult;

class LoadSummaryRunnable implements Runnable {
    final HomeFragment fragment;
    final EmptyInfo emptyInfo;
    final TextView investmentAmountView;
    final TextView incomeView;
    final TextView operateDaysView;
    final TextView investorCountView;

    LoadSummaryRunnable(HomeFragment fragment, EmptyInfo emptyInfo, TextView investmentAmountView, TextView incomeView, TextView operateDaysView, TextView investorCountView) {
        this.fragment = fragment;
        this.emptyInfo = emptyInfo;
        this.investmentAmountView = investmentAmountView;
        this.incomeView = incomeView;
        this.operateDaysView = operateDaysView;
        this.investorCountView = investorCountView;
    }

    @Override
    public void run() {
        PlatformInvestResult result = fragment.mainActivity.apiClient.fetchPlatformInvest(emptyInfo);

        // A failed or null result posts nothing, so the four views keep their current text.
        if (result != null && result.success) {
            fragment.mainActivity.runOnUiThread(new SetSummaryTextRunnable(this, result));
        } else if (result != null && !result.success) {

        }
    }
}
