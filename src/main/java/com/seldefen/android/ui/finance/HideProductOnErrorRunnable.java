/*
 * UI-thread step for a null product response: hides the newcomer product layout and clears the
 * fragment's newbieProductCode.
 */
package com.seldefen.android.ui.finance;

import android.view.View;

class HideProductOnErrorRunnable implements Runnable {
    final LoadProductRunnable parent;

    HideProductOnErrorRunnable(LoadProductRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.productLayout.setVisibility(View.INVISIBLE);
        parent.fragment.newbieProductCode = null;
    }
}
