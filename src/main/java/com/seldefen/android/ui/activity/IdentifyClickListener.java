/*
 * Confirm button of the identity-verification prompt. It dismisses the login dialog, stores
 * "ProductDetailActivity" under "zkp", then opens IdentifyActivity.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.seldefen.android.util.PrefsUtils;

class IdentifyClickListener
		implements View.OnClickListener {
	final AccountCheckTask task;

	IdentifyClickListener(AccountCheckTask at) {
		task = at;
	}

	public void onClick(View v) {
		task.outer.activity.loginDialog.dismiss();
		PrefsUtils.putString("zkp", "ProductDetailActivity");
		task.outer.activity.startActivity(new Intent(task.outer.activity, IdentifyActivity.class));
	}
}
