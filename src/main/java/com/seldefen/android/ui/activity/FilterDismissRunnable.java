/*
 * Dismisses the main activity's filter popup; FilterItemClickListener posts it to the handler 50
 * ms after a choice is made.
 */
package com.seldefen.android.ui.activity;

class FilterDismissRunnable implements Runnable {
    final FilterItemClickListener filterItemListener;

    FilterDismissRunnable(FilterItemClickListener listener) {
        filterItemListener = listener;
    }

    @Override
    public void run() {
        filterItemListener.popupListener.mainActivity.popupWindow.dismiss();
    }
}
