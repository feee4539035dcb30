/*
 * UI-thread step run once the page counter passes totalPages: shows a toast saying everything is
 * loaded, then ends the pull-to-refresh indicator.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.util.ToastUtils;

class LoadAllDoneRunnable implements Runnable {
    final LoadMoreCouponRunnable parent;

    LoadAllDoneRunnable(LoadMoreCouponRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtils.showText(parent.refreshListener.parent.loader.fragment.getActivity(), "已全部加载完毕");
        parent.refreshListener.parent.loader.listView.onRefreshComplete();
    }
}
