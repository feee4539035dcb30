/*
 * Cancel button, with its own label, of the insufficient-balance dialog from InvestDialogTask; it
 * only dismisses the login dialog.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class RetryCancelListener
		implements View.OnClickListener {
	final InvestDialogTask task;

	RetryCancelListener(InvestDialogTask id) {
		task = id;
	}

	public void onClick(View v) {
		task.outer.outer.outer.activity.loginDialog.dismiss();
	}
}
