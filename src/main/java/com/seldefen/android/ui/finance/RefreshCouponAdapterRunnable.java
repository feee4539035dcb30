package com.seldefen.android.ui.finance;

class RefreshCouponAdapterRunnable implements Runnable {
    final LoadMoreCouponRunnable parent;

    RefreshCouponAdapterRunnable(LoadMoreCouponRunnable parent) {
        this.parent = parent;
    }

    /**
     * Redraws with the appended items, then ends the pull indicator.
     */
    @Override
    public void run() {
        parent.refreshListener.parent.loader.fragment.adapter.notifyDataSetChanged();
        parent.refreshListener.parent.loader.listView.onRefreshComplete();

    }
}
