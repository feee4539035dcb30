/*
 * Cancel button of the zero-balance dialog shown by InvestDialogTask; it only dismisses the shared
 * login dialog.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class CancelRechargeListener
		implements View.OnClickListener {
	final InvestDialogTask task;

	CancelRechargeListener(InvestDialogTask id) {
		task = id;
	}

	public void onClick(View v) {
		task.outer.outer.outer.activity.loginDialog.dismiss();
	}
}
