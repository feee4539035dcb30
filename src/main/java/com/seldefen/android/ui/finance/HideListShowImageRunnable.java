/*
 * Runs on the UI thread when the expired-coupon list is empty, hiding the list and showing the
 * background image in its place.
 */
package com.seldefen.android.ui.finance;

import android.view.View;

class HideListShowImageRunnable implements Runnable {
    final LoadExpiredCouponsRunnable parent;

    HideListShowImageRunnable(LoadExpiredCouponsRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.listView.setVisibility(View.INVISIBLE);
        parent.backgroundImage.setVisibility(View.VISIBLE);
    }
}
