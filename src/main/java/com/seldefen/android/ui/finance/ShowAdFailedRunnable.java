/*
 * UI-thread step for a news-list response with success false; shows the placeholder text.
 */
package com.seldefen.android.ui.finance;

class ShowAdFailedRunnable implements Runnable {
    final LoadAdRunnable parent;

    ShowAdFailedRunnable(LoadAdRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.adTextView.setText("暂无公告");
    }
}
