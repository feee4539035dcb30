/*
 * Posted to the UI thread when the first ad list load gets a null response. It shows the network
 * error string as a toast.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class AdListNetworkErrorRunnable implements Runnable {
    final AdListLoadRunnable owner;

    AdListNetworkErrorRunnable(AdListLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.showResId(owner.activity, R.string.networkgeterror);
    }
}
