package com.seldefen.android.ui.activity;

import com.seldefen.android.util.ToastUtils;

// Runnable fired when there is a network error
class TradeNetworkErrorTask implements Runnable {
    final TradeListTask task;

    TradeNetworkErrorTask(TradeListTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Reached only when the trade list request returned null, with no server reply.
        ToastUtils.showText(task.handler.activity, "网络错误");
    }
}
