/*
 * Worker that fetches personal details, whose referral code goes into the share link. It always
 * hands the reply, even a null one, to ShareRunnable on the UI thread.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.api.request.PersonalDetailResult;

class ShareInfoTask implements Runnable {

    final RecommendActivity activity;
    final NicknameInfo request;
    /**
     * Share target key, weixin or weixin_circle from the click listeners; ShareRunnable switches
     * on it.
     */
    final String type;

    ShareInfoTask(
            RecommendActivity activity,
            NicknameInfo request,
            String type
    ) {
        this.activity = activity;
        this.request = request;
        this.type = type;
    }

    @Override
    public void run() {
        PersonalDetailResult personalDetailResult = activity.apiClient.fetchPersonalDetail(request);
        activity.runOnUiThread(new ShareRunnable(this, personalDetailResult));
    }
}
