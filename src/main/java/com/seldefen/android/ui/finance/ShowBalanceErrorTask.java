/*
 * Runs on the UI thread after BalanceCheckTask gets an unsuccessful overview result. It toasts the
 * server's error message, then resets requestState through the chain BalanceCheckTask,
 * CatchMoneyStatusTask, CatchMoneyClickListener so withdraw works again.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.api.request.AccountOverviewResult;
import com.seldefen.android.util.ToastUtils;

class ShowBalanceErrorTask implements Runnable{
    final BalanceCheckTask parent;
    final AccountOverviewResult response;

    ShowBalanceErrorTask(BalanceCheckTask parent,AccountOverviewResult response){
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showText(parent.parent.parent.fragment.getActivity(),response.accountOverview.getHead().getErrorMessage());
        parent.parent.parent.fragment.requestState =0;
    }
}
