/*
 * Fetches the customer's bank cards and opens the next screen. An empty list opens NBindActivity;
 * otherwise YBindActivity opens with the first card's bank name, number, icon URI and quota
 * amount. Both navigations reset purchaseState to 0 and store "ProductDetailActivity" under "zkp".
 * Failures reach the UI thread through the error task or the empty task.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;

import com.seldefen.android.api.request.MyBankResult;
import com.seldefen.android.api.request.PhoneInfo;
import com.seldefen.android.model.bean.MyBankBean;
import com.seldefen.android.util.PrefsUtils;

class BankCardListTask implements Runnable {
	/**
	 * Used for the API call and for posting failures; navigation goes through outer.activity
	 * instead.
	 */
	final BaseActivity activity;
	final PhoneInfo request;
	final BankCardCheckTask outer;

	BankCardListTask(BankCardCheckTask bc, BaseActivity ba, PhoneInfo pi) {
		outer = bc;
		activity = ba;
		request = pi;
	}

	public void run() {
		MyBankResult result = this.activity.apiClient.fetchBankCards(request);
		if (result != null && result.success) {
			if (result.myBank.getBody().getBankCardList().size() == 0) {
				this.outer.activity.startActivity(new Intent(this.outer.activity, NBindActivity.class));
				this.outer.activity.purchaseState = 0;
				PrefsUtils.putString("zkp", "ProductDetailActivity");
			} else {
				// Only the first card is passed on; any further cards in the list are ignored.
				MyBankBean.BodyBean.BankCardListBean card = result.myBank.getBody().getBankCardList().get(0);
				String bankName = card.getBankName();
				String cardNum = card.getCardNum();
				String imageUri = card.getBankIconUri();
				String amount = card.getQuotaAmount();
				Intent intent = new Intent(this.outer.activity, YBindActivity.class);
				intent.putExtra("name", bankName);
				intent.putExtra("num", cardNum);
				intent.putExtra("uri", imageUri);
				intent.putExtra("amount", amount);
				this.outer.activity.startActivity(intent);
				this.outer.activity.purchaseState = 0;
				PrefsUtils.putString("zkp", "ProductDetailActivity");
			}
		} else if (result != null && !result.success) {
			this.activity.runOnUiThread(new BankCardListErrorTask(this, result));
		} else {
			this.activity.runOnUiThread(new BankCardListEmptyTask(this));
		}
	}
}
