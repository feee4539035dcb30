package com.seldefen.android.ui.finance;

import android.view.View;

/**
 * INVISIBLE keeps the list's layout space while the background image is shown.
 */
class HideListRunnable implements Runnable {
    final LoadCouponRunnable2 owner;

    HideListRunnable(LoadCouponRunnable2 loadCouponRunnable2) {
        owner = loadCouponRunnable2;
    }

    @Override
    public void run() {
        owner.listView.setVisibility(View.INVISIBLE);
        owner.imageView.setVisibility(View.VISIBLE);
    }
}
