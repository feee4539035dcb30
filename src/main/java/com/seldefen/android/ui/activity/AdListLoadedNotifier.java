/*
 * On the UI thread, ends the ad list's pull-to-refresh state and toasts that everything has been
 * loaded; AdListDelayTask posts it.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.util.ToastUtils;

class AdListLoadedNotifier implements Runnable {
    final AdListDelayTask task;

    AdListLoadedNotifier(AdListDelayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.task.activity.adListView.onRefreshComplete();
        ToastUtils.showText(task.task.activity, "已全部加载完毕");
    }
}
