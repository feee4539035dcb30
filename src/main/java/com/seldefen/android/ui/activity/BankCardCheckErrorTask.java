/*
 * Posted to the UI thread after a failed personal-detail lookup in BankCardCheckTask; it shows the
 * server's error message and sets purchaseState back to 0.
 */
package com.seldefen.android.ui.activity;

import android.widget.Toast;

import com.seldefen.android.api.request.PersonalDetailResult;

class BankCardCheckErrorTask implements Runnable {
	final BankCardCheckTask outer;
	final PersonalDetailResult response;

	BankCardCheckErrorTask(BankCardCheckTask bc, PersonalDetailResult pd) {
		outer = bc;
		response = pd;
	}

	public void run() {
		Toast.makeText(this.outer.activity,
				this.response.personalDetail.getHead().getErrorMessage(), Toast.LENGTH_SHORT)
				.show();
		this.outer.activity.purchaseState = 0;
	}
}
