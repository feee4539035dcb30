/*
 * Shows a network error toast after a pull-to-load request returns null, then ends the pull
 * indicator; the page counter was already rolled back.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.util.ToastUtils;

class ShowLoadMoreNetErrorRunnable implements Runnable {
    final LoadMoreCouponRunnable parent;

    ShowLoadMoreNetErrorRunnable(LoadMoreCouponRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtils.showText(parent.refreshListener.parent.loader.fragment.getActivity(), "网络错误");
        parent.refreshListener.parent.loader.listView.onRefreshComplete();
    }
}
