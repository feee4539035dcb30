/*
 * Confirm button of the insufficient-balance dialog from InvestDialogTask; like
 * RechargeNowListener, it calls startPurchase and then dismisses the login dialog.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class RetryRechargeListener
		implements View.OnClickListener {
	final InvestDialogTask task;

	RetryRechargeListener(InvestDialogTask id) {
		task = id;
	}

	public void onClick(View v) {
		task.outer.outer.outer.activity.startPurchase();
		task.outer.outer.outer.activity.loginDialog.dismiss();
	}
}
