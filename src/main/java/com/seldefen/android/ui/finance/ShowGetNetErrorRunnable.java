/*
 * UI-thread step posted by LoadAccountRunnable when no personal-center response arrived; it toasts
 * the getneterror2 string on that runnable's activity.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class ShowGetNetErrorRunnable implements Runnable {

    final LoadAccountRunnable owner;

    ShowGetNetErrorRunnable(LoadAccountRunnable loadAccountRunnable) {
        owner = loadAccountRunnable;
    }

    @Override
    public void run() {
        ToastUtils.showText(owner.activity, owner.activity.getString(R.string.getneterror2));
    }
}
