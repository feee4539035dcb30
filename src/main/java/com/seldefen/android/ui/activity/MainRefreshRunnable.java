/*
 * Calls the main activity's loadProducts; MainRefreshListener posts it 300 ms after a pull.
 */
package com.seldefen.android.ui.activity;

class MainRefreshRunnable implements Runnable {
    final MainRefreshListener refreshListener;

    MainRefreshRunnable(MainRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void run() {
        refreshListener.mainActivity.loadProducts();
    }
}
