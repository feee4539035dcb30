/*
 * UI-thread step for a load-more request that got no response. It toasts a network error and ends
 * the pull; pageIndex has already been stepped back.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.util.ToastUtils;

class NetworkErrorRunnable implements Runnable {
    final LoadMoreRunnable loadMoreTask;

    NetworkErrorRunnable(LoadMoreRunnable loadMoreRunnable) {
        loadMoreTask = loadMoreRunnable;
    }

    @Override
    public void run() {
        ToastUtils.showText(loadMoreTask.refreshListener.adapterTask.loader.fragment.getActivity(), "网络错误");
        loadMoreTask.refreshListener.adapterTask.loader.listView.onRefreshComplete();
    }
}
