/*
 * Shows the server's error message from the response head as a toast on the UI thread when the
 * first-page record query returns success false. The list is left unchanged.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.JyjlResult;
import com.seldefen.android.util.ToastUtils;

class TradeRecordErrorMessageTask implements Runnable {
    final TradeRecordLoadTask task;
    final JyjlResult response;

    TradeRecordErrorMessageTask(TradeRecordLoadTask task, JyjlResult response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showText(task.activity, response.jyjl.getHead().getErrorMessage());
    }
}
