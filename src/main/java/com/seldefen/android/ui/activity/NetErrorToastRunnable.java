/*
 * UI-thread callback for an account-status request that got no reply; it toasts the neterror00
 * string resource on the overview activity.
 */
package com.seldefen.android.ui.activity;

import android.widget.Toast;

import com.seldefen.android.R;

class NetErrorToastRunnable implements Runnable {

    final AccountStatusTask activity;

    NetErrorToastRunnable(AccountStatusTask activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity.overViewActivity, R.string.neterror00, Toast.LENGTH_SHORT).show();
        // Resets actionState to 0, as AccountStatusErrorRunnable does.
        activity.overViewActivity.actionState = 0;
    }
}
