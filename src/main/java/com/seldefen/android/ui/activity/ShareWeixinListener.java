/*
 * Passes the platform key "weixin" to sendRecommend; BannerShareResultTask maps that key to
 * SHARE_MEDIA.WEIXIN.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class ShareWeixinListener implements View.OnClickListener {
        final BannerDetailsActivity activity;
        ShareWeixinListener(BannerDetailsActivity activity) {
            this.activity = activity;
        }
        public void onClick(View view){
            activity.sendRecommend("weixin");
        }
    }
