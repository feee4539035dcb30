/*
 * Click handler that asks RecommendActivity to share with the weixin_circle key, the value
 * ShareRunnable maps to WEIXIN_CIRCLE.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class WeixinCircleShareClickListener implements View.OnClickListener {

    final RecommendActivity activity;

    WeixinCircleShareClickListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareToWeixin("weixin_circle");
    }
}
