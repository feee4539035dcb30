/*
 * UI-thread step for a news list with a zero total count; shows the placeholder text.
 */
package com.seldefen.android.ui.finance;

class ShowEmptyAdRunnable implements Runnable {
    final LoadAdRunnable parent;

    ShowEmptyAdRunnable(LoadAdRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.adTextView.setText("暂无公告");
    }
}
