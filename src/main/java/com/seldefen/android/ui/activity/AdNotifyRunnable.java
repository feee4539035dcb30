package com.seldefen.android.ui.activity;

/**
 * Runs on the UI thread: redraws the list after rows are appended, then calls f().
 */
class AdNotifyRunnable implements Runnable {
    final AdLoadRunnable owner;

    AdNotifyRunnable(AdLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.adapter.notifyDataSetChanged();
        owner.owner.activity.adListView.onRefreshComplete();
    }
}
