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

    /**
     * Argument order: view is the amount, view1 income, view2 operate days and view3 investor
     * count.
     */
    LoadSummaryRunnable(HomeFragment fragment, EmptyInfo emptyInfo, TextView view, TextView view1, TextView view2, TextView view3) {
        this.fragment = fragment;
        this.emptyInfo = emptyInfo;
        this.investmentAmountView = view;
        this.incomeView = view1;
        this.operateDaysView = view2;
        this.investorCountView = view3;
    }

    /**
     * Only a successful result updates the UI. A failed or null result leaves all four views
     * unchanged.
     */
    @Override
    public void run() {
        PlatformInvestResult result = fragment.mainActivity.apiClient.fetchPlatformInvest(emptyInfo);

        if (result != null && result.success) {
            fragment.mainActivity.runOnUiThread(new SetSummaryTextRunnable(this, result));
        } else if (result != null && !result.success) {

        }
    }
}
