/*
 * Passes the platform key "weixin_circle" to sendRecommend; BannerShareResultTask maps that key to
 * SHARE_MEDIA.WEIXIN_CIRCLE.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class ShareWeixinCircleListener implements View.OnClickListener {
        final BannerDetailsActivity activity;
        ShareWeixinCircleListener(BannerDetailsActivity activity) {
            this.activity = activity;
        }
        public void onClick(View view){
            activity.sendRecommend("weixin_circle");
        }
    }
