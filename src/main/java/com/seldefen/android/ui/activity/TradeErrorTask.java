package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.JyjlResult;
import com.seldefen.android.util.ToastUtils;

// Runnable fired when the request comes back but with the success flag false
class TradeErrorTask implements Runnable {
    final TradeListTask task;
    final JyjlResult response;

    TradeErrorTask(TradeListTask task, JyjlResult response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        // Shows the server's head error message; posted only when the response is non-null with
        // success false.
        ToastUtils.showText(task.handler.activity, response.jyjl.getHead().getErrorMessage());
    }
}
