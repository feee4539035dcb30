/*
 * Confirm button of the zero-balance dialog; it calls startPurchase, then dismisses the login
 * dialog.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class RechargeNowListener
		implements View.OnClickListener {
	final InvestDialogTask task;

	RechargeNowListener(InvestDialogTask id) {
		task = id;
	}

	public void onClick(View v) {
		task.outer.outer.outer.activity.startPurchase();
		task.outer.outer.outer.activity.loginDialog.dismiss();
	}
}
