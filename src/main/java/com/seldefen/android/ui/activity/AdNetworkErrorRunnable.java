/*
 * Posted to the UI thread when a further ad page gets a null response. It toasts the network error
 * string and ends the list's pull-to-refresh.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class AdNetworkErrorRunnable implements Runnable {
    final AdLoadRunnable owner;

    AdNetworkErrorRunnable(AdLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.showResId(owner.owner.activity, R.string.networkgeterror);
        owner.owner.activity.adListView.onRefreshComplete();
    }
}
