package com.seldefen.android.ui.finance;

import com.seldefen.android.util.ToastUtils;

/**
 * Posted when pageIndex is past totalPage: toasts that everything is loaded and ends the refresh.
 */
class LoadCompleteRunnable implements Runnable {
    final LoadMoreRunnable owner;

    LoadCompleteRunnable(LoadMoreRunnable loadMoreRunnable) {
        owner = loadMoreRunnable;
    }

    @Override
    public void run() {
        ToastUtils.showText(owner.owner.owner.owner.owner.getActivity(), "已全部加载完毕");
        owner.owner.owner.owner.listView.onRefreshComplete();
    }
}
