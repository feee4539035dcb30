/*
 * Shows a fixed string resource as a toast on the UI thread when the trade-detail call returns
 * null instead of a response.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class TradeDetailUnknownErrorTask implements Runnable {
    final TradeDetailLoadTask task;

    TradeDetailUnknownErrorTask(TradeDetailLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtils.showResId(task.parent.activity, R.string.wlcw99);
    }
}
