/*
 * Click handler that asks RecommendActivity to share with the weixin key, the value ShareRunnable
 * maps to WEIXIN.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class WeixinShareClickListener implements View.OnClickListener {

    final RecommendActivity activity;

    WeixinShareClickListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareToWeixin("weixin");
    }
}
