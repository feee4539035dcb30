/*
 * UI-thread step for RechargeStatusTask that toasts the networkerror4 string and resets
 * requestState to 0 on the fragment reached through owner.parent.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class ShowRechargeNetErrorRunnable implements Runnable {
    final RechargeStatusTask owner;

    ShowRechargeNetErrorRunnable(RechargeStatusTask task) {
        owner = task;
    }

    @Override
    public void run() {
        ToastUtils.showResId(owner.parent.fragment.getActivity(), R.string.networkerror4);
        owner.parent.fragment.requestState = 0;
    }
}
