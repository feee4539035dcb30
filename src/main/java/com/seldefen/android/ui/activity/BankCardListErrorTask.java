/*
 * Posted to the UI thread when the bank-card list request comes back unsuccessful; it shows the
 * error message from the response head and sets purchaseState back to 0.
 */
package com.seldefen.android.ui.activity;

import android.widget.Toast;

import com.seldefen.android.api.request.MyBankResult;

class BankCardListErrorTask implements Runnable {
	final BankCardListTask outer;
	final MyBankResult response;

	BankCardListErrorTask(BankCardListTask bl, MyBankResult mb) {
		outer = bl;
		response = mb;
	}

	public void run() {
		Toast.makeText(this.outer.outer.activity,
				response.myBank.getHead().getErrorMessage(), Toast.LENGTH_SHORT).show();
		this.outer.outer.activity.purchaseState = 0;
	}
}
