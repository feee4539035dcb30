/*
 * Click handler that closes DiscoverMoreActivity with finish(), returning to the screen below it.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

/**
 * 发现更多的返回监听
 */
class DiscoverMoreBackListener implements View.OnClickListener {

    final DiscoverMoreActivity activity;

    DiscoverMoreBackListener(DiscoverMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
