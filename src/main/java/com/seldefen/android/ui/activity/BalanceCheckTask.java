package com.seldefen.android.ui.activity;

import android.content.Intent;

import com.seldefen.android.api.request.AccountOverviewResult;
import com.seldefen.android.api.request.HintInfo;
import com.seldefen.android.api.request.PersonalDetailResult;
import com.seldefen.android.util.PrefsUtils;
import com.seldefen.android.util.StringUtils;

import java.math.BigDecimal;

// Routes the user to the no-money, withdrawal or bank binding screen depending on balance and card status.
class BalanceCheckTask implements Runnable {
    final AccountStatusTask owner;
    final HintInfo request;
    final PersonalDetailResult accountResponse;

    BalanceCheckTask(AccountStatusTask owner, HintInfo request, PersonalDetailResult accountResponse) {
        this.owner = owner;
        this.request = request;
        this.accountResponse = accountResponse;
    }

    @Override
    public void run() {
        AccountOverviewResult overView = this.owner.overViewActivity.apiClient.fetchAccountOverview(this.request);
        // Both error paths are posted through runOnUiThread, and their runnables clear
        // actionState.
        if (overView == null || !overView.success) {
            if (overView != null && !overView.success) {
                this.owner.overViewActivity.runOnUiThread(new ToastErrorRunnable(this, overView));
                return;
            }
            this.owner.overViewActivity.runOnUiThread(new OverviewNetErrorRunnable(this));
            return;
        }
        String balance = overView.accountOverview.getBody().getPersonalAccount().getStrBalanceAmount();
        // compareTo(...) < 1 means the balance is at most zero. Scale is ignored, so "0.00" also
        // opens NoMoneyActivity. A non-numeric balance string makes BigDecimal throw.
        if (new BigDecimal(balance).compareTo(new BigDecimal("0")) < 1) {
            this.owner.overViewActivity.startActivity(new Intent(this.owner.overViewActivity, NoMoneyActivity.class));
            // Each screen change here clears actionState and stores this screen's name under
            // "zkp".
            this.owner.overViewActivity.actionState = 0;
            PrefsUtils.putString("zkp", "AccountOverViewActivity");
            return;
        }
        int status = this.accountResponse.personalDetail.getBody().getCustInfo().getBankCardStatus();
        // A bank card status other than 0 or 1 opens no screen and leaves actionState untouched.
        if (status == 1) {
            Intent intent = new Intent(this.owner.overViewActivity, GetMoneyActivity.class);
            intent.putExtra("YEMONEY", StringUtils.formatWithCommas(StringUtils.formatDecimal(balance, 2)));
            this.owner.overViewActivity.startActivity(intent);
            this.owner.overViewActivity.actionState = 0;
            PrefsUtils.putString("zkp", "AccountOverViewActivity");
        } else if (status == 0) {
            this.owner.overViewActivity.startActivity(new Intent(this.owner.overViewActivity, BankBindActivity.class));
            this.owner.overViewActivity.actionState = 0;
            PrefsUtils.putString("zkp", "AccountOverViewActivity");
        }
    }
}
