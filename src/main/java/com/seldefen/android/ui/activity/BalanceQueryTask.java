/*
 * Fetches the account overview on the thread that AccountCheckTask starts and hands a successful
 * result to InvestDialogTask on the UI thread; failures toast either the server message or a
 * generic network error.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.api.request.AccountOverviewResult;
import com.seldefen.android.api.request.HintInfo;
import com.seldefen.android.util.ToastUtils;

class BalanceQueryTask
		implements Runnable {
	final AccountCheckTask outer;
	final HintInfo request;

	BalanceQueryTask(AccountCheckTask task, HintInfo hintInfo) {
		outer = task;
		request = hintInfo;
	}

	public void run() {
		// This is a blocking call made on the background thread started by AccountCheckTask.
		AccountOverviewResult response = this.outer.outer.activity.apiClient.fetchAccountOverview(request);
		if ((response != null) && (response.success)) {
			this.outer.outer.activity.runOnUiThread(new InvestDialogTask(this, response));
		} else if ((response != null) && (!response.success)) {
			ToastUtils.showText(this.outer.outer.activity, response.accountOverview.getHead().getErrorMessage());
		} else {
			ToastUtils.showText(this.outer.outer.activity, this.outer.outer.activity.getString(R.string.getneterror2));
		}
	}
}
