/*
 * Shows a fixed string resource as a toast on the UI thread when a successful trade-detail
 * response carries no trade info.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class TradeDetailFailToast implements Runnable {
    final TradeDetailLoadTask task;

    TradeDetailFailToast(TradeDetailLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtils.showResId(task.parent.activity, R.string.sjds000);
    }
}
