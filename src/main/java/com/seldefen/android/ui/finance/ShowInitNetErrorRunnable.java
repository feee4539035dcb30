/*
 * Shows a network error toast when the first expired-coupon request returns null, using the
 * activity captured when the loader was built.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.util.ToastUtils;

class ShowInitNetErrorRunnable implements Runnable {
    final LoadExpiredCouponsRunnable parent;

    ShowInitNetErrorRunnable(LoadExpiredCouponsRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtils.showText(parent.activity, "网络错误");
    }
}
