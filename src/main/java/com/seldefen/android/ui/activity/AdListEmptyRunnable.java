/*
 * Posted to the UI thread when the first ad list load reports a total of zero. It shows the
 * background image and hides the list.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class AdListEmptyRunnable implements Runnable {
    final AdListLoadRunnable owner;

    AdListEmptyRunnable(AdListLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.backgroundImage.setVisibility(View.VISIBLE);
        owner.activity.adListView.setVisibility(View.INVISIBLE);
    }
}
