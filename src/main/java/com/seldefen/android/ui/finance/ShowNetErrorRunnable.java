package com.seldefen.android.ui.finance;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class ShowNetErrorRunnable implements Runnable {
    final BannerLoadTask fragment;

    ShowNetErrorRunnable(BannerLoadTask fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows the fixed network error string as a toast.
     */
    @Override
    public void run() {
        ToastUtils.showResId(fragment.fragment.mainActivity, R.string.neterr);
    }
}
