/*
 * UI-thread step, run when the first coupon load reports a total of zero, that hides the list and
 * shows the background image in its place.
 */
package com.seldefen.android.ui.finance;

import android.view.View;

class HideListRunnable implements Runnable {
    final LoadUnusedCouponsRunnable loader;

    HideListRunnable(LoadUnusedCouponsRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.listView.setVisibility(View.INVISIBLE);
        loader.imageView.setVisibility(View.VISIBLE);
    }
}
