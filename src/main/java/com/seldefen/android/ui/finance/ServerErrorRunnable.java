/*
 * UI-thread step for a load-more request the server rejected. It toasts a server error and ends
 * the pull; the page index has already been stepped back.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.util.ToastUtils;

class ServerErrorRunnable implements Runnable {
    final LoadMoreRunnable loadMoreTask;

    ServerErrorRunnable(LoadMoreRunnable loadMoreRunnable) {
        loadMoreTask = loadMoreRunnable;
    }

    @Override
    public void run() {
        ToastUtils.showText(loadMoreTask.refreshListener.adapterTask.loader.fragment.getActivity(), "服务器出错啦");
        loadMoreTask.refreshListener.adapterTask.loader.listView.onRefreshComplete();
    }
}
