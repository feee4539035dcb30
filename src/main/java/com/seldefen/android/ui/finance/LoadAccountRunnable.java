/*
 * Worker-thread task that fetches the personal-center figures through the activity's apiClient and
 * routes the outcome to one of three UI-thread runnables. A successful response goes to
 * UpdateBalanceRunnable and an unsuccessful one to ShowAccountLoadErrorRunnable. A null response
 * counts as a network failure and goes to ShowGetNetErrorRunnable.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.api.request.MessageInfo;
import com.seldefen.android.api.request.PersonalCenterResult;
import com.seldefen.android.ui.activity.BaseActivity;

class LoadAccountRunnable implements Runnable {
    final PersonalFragment owner;
    final BaseActivity activity;
    final MessageInfo request;

    LoadAccountRunnable(PersonalFragment personalFragment, BaseActivity activity, MessageInfo messageInfo) {
        owner = personalFragment;
        this.activity = activity;
        request = messageInfo;
    }

    @Override
    public void run() {
        // The result comes back directly from this call, so every view change that follows is
        // posted with runOnUiThread.
        PersonalCenterResult response = activity.apiClient.fetchPersonalInfo(request);

        if (response != null && response.success) {
            activity.runOnUiThread(new UpdateBalanceRunnable(this, response));
        } else if (response != null && !response.success) {
            activity.runOnUiThread(new ShowAccountLoadErrorRunnable(this, response));
        } else {
            activity.runOnUiThread(new ShowGetNetErrorRunnable(this));
        }
    }
}
