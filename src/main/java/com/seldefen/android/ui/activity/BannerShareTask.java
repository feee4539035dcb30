/*
 * Background step of a banner share: fetches the user's personal detail, which holds the referral
 * code. It then posts BannerShareResultTask to the UI thread with the response, while this task
 * keeps the chosen platform key.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.api.request.PersonalDetailResult;

class BannerShareTask implements Runnable {
            final BannerDetailsActivity activity;
            final NicknameInfo request;
            final String platform;
            BannerShareTask(BannerDetailsActivity activity, NicknameInfo request, String platform) {
                this.activity = activity;
                this.request = request;
                this.platform = platform;
            }
            public void run(){
                // 请求分享的链接
                PersonalDetailResult response = activity.apiClient.fetchPersonalDetail(request);
                activity.runOnUiThread(new BannerShareResultTask(this, response));
            }
        }
