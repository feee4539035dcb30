/*
 * UI-thread step, run when a pull asks for a page past totalPage, that toasts that everything has
 * loaded and releases the list's pull indicator.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.util.ToastUtils;

class LoadCompleteRunnable implements Runnable {
    final LoadMoreRunnable loadMoreTask;

    LoadCompleteRunnable(LoadMoreRunnable loadMoreRunnable) {
        loadMoreTask = loadMoreRunnable;
    }

    @Override
    public void run() {
        ToastUtils.showText(loadMoreTask.refreshListener.adapterTask.loader.fragment.getActivity(), "已全部加载完毕");
        loadMoreTask.refreshListener.adapterTask.loader.listView.onRefreshComplete();
    }
}
