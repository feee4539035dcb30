/*
 * UI-thread step that writes the platform summary into the four views held by LoadSummaryRunnable.
 * Each number is turned into a string, formatted, given its unit suffix and passed through
 * SpanUtils.buildSuffixText.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.api.request.PlatformInvestResult;
import com.seldefen.android.util.StringUtils;
import com.seldefen.android.util.SpanUtils;

class SetSummaryTextRunnable implements Runnable {
    final LoadSummaryRunnable parent;
    final PlatformInvestResult result;

    SetSummaryTextRunnable(LoadSummaryRunnable parent, PlatformInvestResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run() {
        // Money values go through formatDecimal with 2, then formatWithCommas, then take the 元
        // suffix. Days and investor counts skip formatDecimal and take 天 and 人.
        parent.investmentAmountView.setText(SpanUtils.buildSuffixText(parent.fragment.getActivity(), StringUtils.formatWithCommas(StringUtils.formatDecimal("" + result.platformInvest.getBody().getSumInfo().getInvestmentAmount(), 2)) + "元"));
        parent.incomeView.setText(SpanUtils.buildSuffixText(parent.fragment.getActivity(), StringUtils.formatWithCommas(StringUtils.formatDecimal("" + result.platformInvest.getBody().getSumInfo().getIncome(), 2)) + "元"));
        parent.operateDaysView.setText(SpanUtils.buildSuffixText(parent.fragment.getActivity(), StringUtils.formatWithCommas("" + result.platformInvest.getBody().getSumInfo().getOperateDay()) + "天"));
        parent.investorCountView.setText(SpanUtils.buildSuffixText(parent.fragment.getActivity(), StringUtils.formatWithCommas("" + result.platformInvest.getBody().getSumInfo().getInvestmentCount()) + "人"));
    }
}
