package com.seldefen.android.ui.finance;

/**
 * Refreshes the list after the worker thread has appended a page, then ends the pull.
 */
class NotifyDataChangedRunnable implements Runnable {
    final LoadMoreRunnable owner;

    NotifyDataChangedRunnable(LoadMoreRunnable loadMoreRunnable) {
        owner = loadMoreRunnable;
    }

    @Override
    public void run() {
        owner.owner.owner.owner.owner.adapter.notifyDataSetChanged();
        owner.owner.owner.owner.listView.onRefreshComplete();
    }
}
