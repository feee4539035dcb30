/*
 * UI-thread step for BindCardTask that toasts the wlcwl string and sets requestState back to 0 on
 * the fragment reached through owner.parent.parent.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class ShowNetworkErrorRunnable implements Runnable {
    final BindCardTask owner;

    ShowNetworkErrorRunnable(BindCardTask task) {
        owner = task;
    }

    @Override
    public void run() {
        ToastUtils.showResId(owner.parent.parent.fragment.getActivity(), R.string.wlcwl);
        owner.parent.parent.fragment.requestState = 0;
    }
}
