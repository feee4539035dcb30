/*
 * Fills the account overview screen from one AccountOverviewResult. A null result shows a network
 * toast and a failed one shows the server message; both stop there. Otherwise the personal
 * account's balance, frozen, benefit and bonus amounts are written as two-decimal, comma-grouped
 * strings followed by 元, and the first three rates as whole percentages. Those three rates also
 * feed the pie chart, and the total is shown last. Every view is reached through parent.activity
 * and written directly, so the task has to run on the UI thread.
 */
package com.seldefen.android.ui.activity;

import android.graphics.Color;
import android.view.View;

import com.seldefen.android.R;
import com.seldefen.android.api.request.AccountOverviewResult;
import com.seldefen.android.ui.customview.fitchart.PieSlice;
import com.seldefen.android.util.StringUtils;
import com.seldefen.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 账户资金设置完毕
 */
class AccountInfoUpdateTask implements Runnable{

    /**
     * The owning task, kept only to reach the activity that holds the overview views.
     */
    final AccountOverViewTask parent;
    final AccountOverviewResult result;

    AccountInfoUpdateTask(AccountOverViewTask parent, AccountOverviewResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run() {
        if (result == null) {
            ToastUtils.showText(parent.activity, parent.activity.getString(R.string.getneterror2));
            return;
        }

        // On failure the message comes from the response head, so accountOverview must still be
        // present when success is false.
        if (!result.success) {
            ToastUtils.showText(parent.activity, result.accountOverview.getHead().getErrorMessage());
            return;
        }

        String balanceAmount = StringUtils.formatDecimal(result.accountOverview.getBody().getPersonalAccount().getStrBalanceAmount(), 2);
        parent.activity.remainingMoneyText.setText(StringUtils.formatWithCommas(balanceAmount) + "元");
        // A rate arrives as a fraction and is scaled to a percent before formatting with zero
        // decimals. For example, 0.456 becomes the string "45.6" before formatDecimal is applied.
        String balanceRate = StringUtils.formatDecimal(String.valueOf(result.accountOverview.getBody().getPersonalAccount().getBalanceRate() * 100.0), 0);
        parent.activity.remainingRateText.setText(balanceRate + "%");
        String frozenAmount = StringUtils.formatDecimal(result.accountOverview.getBody().getPersonalAccount().getStrFrozenAmount(), 2);
        parent.activity.blockedMoneyText.setText(StringUtils.formatWithCommas(frozenAmount) + "元");
        String frozenRate = StringUtils.formatDecimal(String.valueOf(result.accountOverview.getBody().getPersonalAccount().getFrozenRate() * 100.0), 0);//百分比
        parent.activity.blockedRateText.setText(frozenRate + "%");
        String benifitAmount = StringUtils.formatDecimal(result.accountOverview.getBody().getPersonalAccount().getStrBenifitAmount(), 2);
        parent.activity.returnMoneyText.setText(StringUtils.formatWithCommas(benifitAmount) + "元");
        String benifitAmountRate = StringUtils.formatDecimal(String.valueOf(result.accountOverview.getBody().getPersonalAccount().getBenifitRate() * 100.0), 0);//百分比
        parent.activity.returnRateText.setText(benifitAmountRate + "%");
        String bonusAmount = StringUtils.formatDecimal(result.accountOverview.getBody().getPersonalAccount().getStrBonusAmount(), 2);
        parent.activity.experienceText.setText(StringUtils.formatWithCommas(bonusAmount) + "元");

        //Show the chart view.
        parent.activity.overviewLayout.setVisibility(View.VISIBLE);
        // The slices are added in a fixed order: balance, frozen, benefit. The bonus amount is
        // shown as text but gets no slice. Each value is parsed back from the formatted rate
        // string, and Float.parseFloat throws NumberFormatException if that string is not numeric.
        Collection<PieSlice> slices = new ArrayList<PieSlice>();
        slices.add(new PieSlice(Float.parseFloat(balanceRate), Color.parseColor("#307BF2")));
        slices.add(new PieSlice(Float.parseFloat(frozenRate), Color.parseColor("#F28379")));
        slices.add(new PieSlice(Float.parseFloat(benifitAmountRate), Color.parseColor("#F2BA49")));
        parent.activity.chart.setValues(slices);

        // The total uses the same two-decimal, comma format but is shown without the 元 suffix, and
        // only then made visible.
        String personalTotal = result.accountOverview.getBody().getPersonalAccount().getStrTotalProperties();
        String allTotal = StringUtils.formatDecimal(personalTotal, 2);
        parent.activity.amountText.setText(StringUtils.formatWithCommas(allTotal));
        parent.activity.amountText.setVisibility(View.VISIBLE);
    }

}
