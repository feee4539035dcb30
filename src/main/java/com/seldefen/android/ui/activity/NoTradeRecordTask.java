package com.seldefen.android.ui.activity;

import com.seldefen.android.util.ToastUtils;

// Runnable that fires when the backend returns no transactions
class NoTradeRecordTask implements Runnable {
    final TradeListTask task;

    NoTradeRecordTask(TradeListTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The context comes from the handler held by the parent task.
        ToastUtils.showText(task.handler.activity, "没有交易记录");
    }
}
