/*
 * Acts on a personal-detail response in the product flow. It first records whether the customer is
 * new. It then either asks an unverified customer to verify identity through the activity's shared
 * login dialog, or starts BalanceQueryTask on a new thread to continue toward the invest dialog. A
 * failed response toasts the server's error message, and a null response toasts a generic network
 * error.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.api.request.HintInfo;
import com.seldefen.android.api.request.PersonalDetailResult;
import com.seldefen.android.util.PrefsUtils;
import com.seldefen.android.util.ToastUtils;

class AccountCheckTask
		implements Runnable {
	final ProductStatusLoadTask outer;
	final PersonalDetailResult response;

	AccountCheckTask(ProductStatusLoadTask loadTask, PersonalDetailResult result) {
		outer = loadTask;
		response = result;
	}

	public void run() {
		if ((this.response != null) && (this.response.success)) {
			PrefsUtils.putBoolean("isNewUser", this.response.personalDetail.getBody().getCustInfo().isVirgin());

			// Any tpStatus other than 1, not only 0, shows the verification prompt.
			if (this.response.personalDetail.getBody().getCustInfo().getTpStatus() != 1) {
				this.outer.activity.initLoginDialog();
				this.outer.activity.loginDialogContent.setText("您的账户未实名认证,请进行实名认证");
				this.outer.activity.loginDialogCancel.setText("取消");
				this.outer.activity.loginDialogCancel.setOnClickListener(new DismissDialogListener(this));
				this.outer.activity.loginDialogConfirm.setText("立即实名");
				this.outer.activity.loginDialogConfirm.setOnClickListener(new IdentifyClickListener(this));
				this.outer.activity.loginDialog.show();
			} else {
				HintInfo hintInfo = new HintInfo();
				// cusCode is read from preferences and falls back to an empty string if it was
				// never stored.
				hintInfo.cusCode = PrefsUtils.getString("cusCode", "");
				new Thread(new BalanceQueryTask(this, hintInfo)).start();
			}
		} else if ((this.response != null) && (!this.response.success)) {
			ToastUtils.showText(this.outer.activity, this.response.personalDetail.getHead().getErrorMessage());
		} else {
			ToastUtils.showText(this.outer.activity, this.outer.activity.getString(R.string.getneterror2));
		}
	}
}
