/*
 * Posted to the UI thread when the first ad list load returns a response marked unsuccessful. It
 * toasts the error message from the response head and does not touch the list view.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.AdResult;
import com.seldefen.android.util.ToastUtils;

class AdListErrorRunnable implements Runnable {
    final AdListLoadRunnable owner;
    final AdResult response;

    AdListErrorRunnable(AdListLoadRunnable owner, AdResult response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        String msg = response.ad.getHead().getErrorMessage();
        ToastUtils.showText(owner.activity, msg);
    }
}
