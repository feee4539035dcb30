/*
 * Shows a toast on the home fragment's main activity with the error message from the head of the
 * VpResult that BannerLoadTask passes in.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.api.request.VpResult;
import com.seldefen.android.util.ToastUtils;

class ShowResponseErrorRunnable implements Runnable {
    final BannerLoadTask task;
    final VpResult response;

    ShowResponseErrorRunnable(BannerLoadTask task, VpResult response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showText(task.fragment.mainActivity, response.vp.getHead().getErrorMessage());
    }
}
