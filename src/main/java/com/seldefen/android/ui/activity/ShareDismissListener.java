/*
 * Closes the share dialog held by BannerDetailsActivity when its view is clicked; no share is
 * started.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class ShareDismissListener implements View.OnClickListener {
        final BannerDetailsActivity activity;
        ShareDismissListener(BannerDetailsActivity activity) {
            this.activity = activity;
        }
        public void onClick(View view){
            activity.shareDialog.dismiss();
        }
    }
