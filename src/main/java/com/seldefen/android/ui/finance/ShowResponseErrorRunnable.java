package com.seldefen.android.ui.finance;

import com.seldefen.android.api.request.VpResult;
import com.seldefen.android.util.ToastUtils;

class ShowResponseErrorRunnable implements Runnable {
    final BannerLoadTask fragment;
    final VpResult response;

    ShowResponseErrorRunnable(BannerLoadTask fragment, VpResult response) {
        this.fragment = fragment;
        this.response = response;
    }

    /**
     * Shows the error message from the response head as a toast.
     */
    @Override
    public void run() {
        ToastUtils.showText(fragment.fragment.mainActivity, response.vp.getHead().getErrorMessage());
    }
}
