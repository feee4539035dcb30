/*
 * Shows a server problem toast when the first expired-coupon response has success false, using the
 * loader's captured activity.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.util.ToastUtils;

class ShowServerProblemRunnable implements Runnable {
    final LoadExpiredCouponsRunnable parent;

    ShowServerProblemRunnable(LoadExpiredCouponsRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtils.showText(parent.activity, "服务器出问题啦");
    }
}
