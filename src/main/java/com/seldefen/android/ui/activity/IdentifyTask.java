/*
 * Sends the real-name verification request and routes the response. A null response goes to
 * IdentifyNetErrorTask and an unsuccessful one to IdentifyErrorTask, both posted with
 * runOnUiThread. On success the returned form HTML is passed as the "userdata" extra to
 * UserDetailActivity.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;

import com.seldefen.android.api.request.CityInfo;
import com.seldefen.android.api.request.IdentifyResult;

/**
 * 身份认证任务
 */
class IdentifyTask implements Runnable {

    final IdentifyActivity activity;
    final CityInfo request;

    IdentifyTask(IdentifyActivity activity, CityInfo request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        IdentifyResult response = activity.apiClient.verifyRealName(request);
        if (response == null || !response.success) {
            if (response != null && !response.success){
                activity.runOnUiThread(new IdentifyErrorTask(this, response));
            } else {
                activity.runOnUiThread(new IdentifyNetErrorTask(this));
            }
        } else {
            String html = response.identify.getBody().getForm();
            Intent intent = new Intent(activity, UserDetailActivity.class);
            intent.putExtra("userdata", html);
            activity.startActivity(intent);
            // On success submitting is reset directly on the calling thread, not through
            // runOnUiThread as on the error paths.
            activity.submitting = 0;
        }
    }

}
