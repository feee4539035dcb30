/*
 * Worker that fetches personal details and posts one of four runnables to the UI thread. A
 * verified status shows the real name and an unverified one prompts. A reply marked unsuccessful
 * shows its message, and a null reply shows a network error.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.api.request.PersonalDetailResult;

class RealNameCheckTask implements Runnable {

    final SafeActivity activity;
    final NicknameInfo request;

    RealNameCheckTask(
            SafeActivity activity,
            NicknameInfo request
    ) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        PersonalDetailResult result = activity.apiClient.fetchPersonalDetail(request);
        if (result != null && result.success) {
            // Only tpStatus 1 and 0 are handled; any other value posts nothing, leaving the
            // identity row as it was.
            int tpStatus = result.personalDetail.getBody().getCustInfo().getTpStatus();
            if (tpStatus == 1) {
                activity.runOnUiThread(new RealNameVerifiedRunnable(this, result));
            } else if (tpStatus == 0) {
                activity.runOnUiThread(new RealNameUnverifiedRunnable(this));
            }
        } else if (result != null && !result.success) {
            activity.runOnUiThread(new RealNameErrorRunnable(this, result));
        } else {
            activity.runOnUiThread(new RealNameNetErrorRunnable(this));
        }
    }
}
