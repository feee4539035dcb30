/*
 * UI-thread step for a null news-list response that shows the announcement placeholder text.
 */
package com.seldefen.android.ui.finance;

class ShowAdErrorRunnable implements Runnable {
    final LoadAdRunnable parent;

    ShowAdErrorRunnable(LoadAdRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.adTextView.setText("暂无公告");
    }
}
