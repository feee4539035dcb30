/*
 * Looks up the customer's personal details and routes a purchase attempt by verification status
 * and bank-card status. Verified customers with a bound card go on to BankCardListTask on a new
 * thread. Verified customers without a card are sent to NBindActivity. Unverified customers get
 * the dialog from showSmDialog. Lookup failures are shown on the UI thread through the two error
 * tasks.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;

import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.api.request.PersonalDetailResult;
import com.seldefen.android.api.request.PhoneInfo;
import com.seldefen.android.util.PrefsUtils;

class BankCardCheckTask
		implements Runnable {
	final NicknameInfo request;
	final ProductDetailActivity activity;

	BankCardCheckTask(ProductDetailActivity activity, NicknameInfo request) {
		this.request = request;
		this.activity = activity;
	}

	public void run() {
		PersonalDetailResult result = activity.apiClient.fetchPersonalDetail(request);
		if ((result != null) && (result.success)) {
			int bankCard = result.personalDetail.getBody().getCustInfo().getBankCardStatus();
			int tpStatus = result.personalDetail.getBody().getCustInfo().getTpStatus();

			// Only the values 1 and 0 are handled for either status; any other value does nothing
			// and leaves purchaseState unchanged.
			if (tpStatus == 1) {
				if (bankCard == 1) {
					String cusCode = PrefsUtils.getString("cusCode", "");
					PhoneInfo pi = new PhoneInfo();
					pi.cusCode = cusCode;
					new Thread(new BankCardListTask(this, this.activity, pi)).start();
				} else if (bankCard == 0) {
					this.activity.startActivity(new Intent(this.activity, NBindActivity.class));
					this.activity.purchaseState = 0;
					PrefsUtils.putString("zkp", "ProductDetailActivity");
				}
			} else if (tpStatus == 0) {
				PrefsUtils.putString("type_name", "2");
				this.activity.showSmDialog();
			}
		} else if ((result != null) && (!result.success)) {
			this.activity.runOnUiThread(new BankCardCheckErrorTask(this, result));
		} else
			this.activity.runOnUiThread(new BankCardCheckNetErrorTask(this));
	}
}
