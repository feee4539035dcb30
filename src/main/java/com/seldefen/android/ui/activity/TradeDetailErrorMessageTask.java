/*
 * Runs on the UI thread when a trade-detail query comes back with success false. It shows the
 * error message from the response head as a toast in the record list's activity.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.TradeDetailsResult;
import com.seldefen.android.util.ToastUtils;

class TradeDetailErrorMessageTask implements Runnable {
    final TradeDetailLoadTask task;
    final TradeDetailsResult response;

    TradeDetailErrorMessageTask(TradeDetailLoadTask task, TradeDetailsResult response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showText(task.parent.activity, response.tradeDetails.getHead().getErrorMessage());
    }
}
