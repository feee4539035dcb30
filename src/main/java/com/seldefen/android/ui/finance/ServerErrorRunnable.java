package com.seldefen.android.ui.finance;

import com.seldefen.android.util.ToastUtils;

/**
 * A failed response on a later page: toasts a server error and ends the refresh.
 */
class ServerErrorRunnable implements Runnable {
    final LoadMoreRunnable owner;

    ServerErrorRunnable(LoadMoreRunnable loadMoreRunnable) {
        owner = loadMoreRunnable;
    }

    @Override
    public void run() {
        ToastUtils.showText(owner.owner.owner.owner.owner.getActivity(), "服务器出错啦");
        owner.owner.owner.owner.listView.onRefreshComplete();
    }
}
