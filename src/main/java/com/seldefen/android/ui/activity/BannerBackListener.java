/*
 * Back-button listener for BannerDetailsActivity: any click finishes the activity, with no
 * confirmation and no state saved.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class BannerBackListener implements View.OnClickListener {
        final BannerDetailsActivity activity;
        BannerBackListener(BannerDetailsActivity activity) {
            this.activity = activity;
        }
        public void onClick(View view){
            activity.finish();
        }    //退出按钮设置
    }
