/*
 * Posted to the UI thread when BankCardListTask gets no response; it shows the wlcwl string as a
 * toast and sets purchaseState back to 0.
 */
package com.seldefen.android.ui.activity;

import android.widget.Toast;

import com.seldefen.android.R;

class BankCardListEmptyTask implements Runnable {
	final BankCardListTask outer;

	BankCardListEmptyTask(BankCardListTask bl) {
		outer = bl;
	}

	public void run() {
		Toast
				.makeText(this.outer.outer.activity, R.string.wlcwl,
						Toast.LENGTH_SHORT).show();
		this.outer.outer.activity.purchaseState = 0;
	}
}
