/*
 * Shows a fixed string resource as a toast on the UI thread when the first-page record query
 * returns null. The list is left as it was.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class TradeRecordFailTask implements Runnable {
    final TradeRecordLoadTask task;

    TradeRecordFailTask(TradeRecordLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtils.showResId(task.activity, R.string.wlcwhaha);
    }
}
