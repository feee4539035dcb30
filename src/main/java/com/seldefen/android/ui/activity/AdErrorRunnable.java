/*
 * Posted to the UI thread when a further ad page comes back unsuccessful. It toasts the error
 * message from the response head and then ends the list's pull-to-refresh.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.AdResult;
import com.seldefen.android.util.ToastUtils;

class AdErrorRunnable implements Runnable {
    final AdLoadRunnable owner;
    final AdResult response;

    AdErrorRunnable(AdLoadRunnable owner, AdResult response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        String msg = response.ad.getHead().getErrorMessage();
        ToastUtils.showText(owner.owner.activity, msg);
        owner.owner.activity.adListView.onRefreshComplete();
    }
}
