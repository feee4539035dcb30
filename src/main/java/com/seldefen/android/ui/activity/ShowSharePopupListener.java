/*
 * Click handler that passes the click on to RecommendActivity.showShareDialog and holds no state
 * beyond the activity reference.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

/**
 * 显示分享弹出框
 */
class ShowSharePopupListener implements View.OnClickListener {

    final RecommendActivity activity;

    ShowSharePopupListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showShareDialog();
    }
}
