package com.seldefen.android.ui.finance;

import android.view.View;

/**
 * INVISIBLE keeps the list's layout space while the background image is shown.
 */
class HideListRunnable implements Runnable {
    final LoadUnusedCouponsRunnable owner;

    HideListRunnable(LoadUnusedCouponsRunnable loader) {
        owner = loader;
    }

    @Override
    public void run() {
        owner.listView.setVisibility(View.INVISIBLE);
        owner.imageView.setVisibility(View.VISIBLE);
    }
}
