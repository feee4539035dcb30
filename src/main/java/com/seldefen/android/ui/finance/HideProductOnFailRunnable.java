/*
 * UI-thread step for a response with success false: hides the newcomer product layout and clears
 * the fragment's newbieProductCode.
 */
package com.seldefen.android.ui.finance;

import android.view.View;

class HideProductOnFailRunnable implements Runnable {
    final LoadProductRunnable parent;

    HideProductOnFailRunnable(LoadProductRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.productLayout.setVisibility(View.INVISIBLE);
        parent.fragment.newbieProductCode = null;
    }
}
