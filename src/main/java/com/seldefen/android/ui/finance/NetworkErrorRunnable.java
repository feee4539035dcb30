package com.seldefen.android.ui.finance;

import com.seldefen.android.util.ToastUtils;

/**
 * A null response on a later page: toasts a network error and ends the refresh.
 */
class NetworkErrorRunnable implements Runnable {
    final LoadMoreRunnable owner;

    NetworkErrorRunnable(LoadMoreRunnable loadMoreRunnable) {
        owner = loadMoreRunnable;
    }

    @Override
    public void run() {
        ToastUtils.showText(owner.owner.owner.owner.owner.getActivity(), "网络错误");
        owner.owner.owner.owner.listView.onRefreshComplete();
    }
}
