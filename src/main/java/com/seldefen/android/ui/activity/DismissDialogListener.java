/*
 * Cancel button of the identity-verification prompt from AccountCheckTask; it only dismisses the
 * login dialog.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class DismissDialogListener
		implements View.OnClickListener {
	final AccountCheckTask task;

	DismissDialogListener(AccountCheckTask at) {
		task = at;
	}

	public void onClick(View v) {
		this.task.outer.activity.loginDialog.dismiss();
	}
}
