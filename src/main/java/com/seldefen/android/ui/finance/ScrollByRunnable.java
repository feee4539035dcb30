/*
 * Runnable that calls smoothScrollBy on the home fragment's sv with a vertical offset of dy and no
 * horizontal offset.
 */
package com.seldefen.android.ui.finance;

class ScrollByRunnable implements Runnable {
    final HomeFragment fragment;
    final int dy;

    ScrollByRunnable(HomeFragment fragment, int dy) {
        this.fragment = fragment;
        this.dy = dy;
    }

    @Override
    public void run() {
        fragment.sv.smoothScrollBy(0, dy);
    }
}
