package com.seldefen.android.ui.activity;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.seldefen.android.model.adapter.RecordAdapter;
import com.seldefen.android.model.bean.TypeBean;

import java.util.List;

/**
 * Fills records with the first page, builds a new adapter over it, kept in recordAdapter, and shows
 * the list. It also enables pull-up loading of the next page.
 */
class TradeRecordAdapterSetupTask implements Runnable {
    final TradeRecordLoadTask task;
    final List<TypeBean> firstPage;

    TradeRecordAdapterSetupTask(TradeRecordLoadTask task, List<TypeBean> firstPage) {
        this.task = task;
        this.firstPage = firstPage;
    }

    @Override
    public void run() {
        task.activity.records.clear();
        task.activity.records.addAll(firstPage);
        task.activity.recordAdapter = new RecordAdapter(task.activity.records, task.activity, task.activity.request.tradeType);
        task.activity.lvData.setAdapter(task.activity.recordAdapter);
        task.activity.rlNoData.setVisibility(View.INVISIBLE);
        task.activity.lvData.setVisibility(View.VISIBLE);
        // Only a pull from the end triggers refresh, so the listener below always loads the next
        // page.
        task.activity.lvData.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        task.activity.lvData.setOnRefreshListener(new TradeRecordRefreshListener(this));
    }
}
