/*
 * Click handler that closes HelpCenterActivity with finish(), returning to the screen below it.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

/**
 * 帮助中心返回的监听
 */
class HelpCenterBackListener implements View.OnClickListener {

    final HelpCenterActivity activity;

    HelpCenterBackListener(HelpCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
