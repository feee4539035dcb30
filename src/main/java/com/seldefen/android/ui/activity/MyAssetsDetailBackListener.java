/*
 * Back-button handler for MyAssetsDetailActivity that finishes the screen.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class MyAssetsDetailBackListener implements View.OnClickListener {
    final MyAssetsDetailActivity activity;

    MyAssetsDetailBackListener(MyAssetsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
