/*
 * Shows a server error toast when a pull-to-load response has success false, then ends the pull
 * indicator; the page counter was already rolled back.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.util.ToastUtils;

class ShowServerErrorRunnable implements Runnable {
    final LoadMoreCouponRunnable parent;

    ShowServerErrorRunnable(LoadMoreCouponRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtils.showText(parent.refreshListener.parent.loader.fragment.getActivity(), "服务器出错啦");
        parent.refreshListener.parent.loader.listView.onRefreshComplete();
    }
}
