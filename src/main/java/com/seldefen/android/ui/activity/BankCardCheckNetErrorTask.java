/*
 * Posted to the UI thread when BankCardCheckTask gets no response at all; it shows a network error
 * toast and sets purchaseState back to 0.
 */
package com.seldefen.android.ui.activity;

import android.widget.Toast;

import com.seldefen.android.R;

class BankCardCheckNetErrorTask implements Runnable {
	final BankCardCheckTask outer;

	BankCardCheckNetErrorTask(BankCardCheckTask bc) {
		outer = bc;
	}

	public void run() {
		Toast.makeText(this.outer.activity, R.string.networkerror4,
				Toast.LENGTH_SHORT).show();
		this.outer.activity.purchaseState = 0;
	}
}
