/*
 * Shows, on the UI thread, the error message from a personal-detail reply marked unsuccessful, as
 * a toast on the overview screen, then clears that screen's actionState.
 */
package com.seldefen.android.ui.activity;

import android.widget.Toast;

import com.seldefen.android.api.request.PersonalDetailResult;

class AccountStatusErrorRunnable implements Runnable {

    final AccountStatusTask activity;

    final PersonalDetailResult response;

    AccountStatusErrorRunnable(
            AccountStatusTask activity,
            PersonalDetailResult response
    ) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        // The toast text comes from the reply head; personalDetail and its head are dereferenced
        // without null checks, so the reply must carry both.
        Toast.makeText(activity.overViewActivity, response.personalDetail.getHead().getErrorMessage(), Toast.LENGTH_SHORT).show();
        // Clears actionState back to 0 after the error, as NetErrorToastRunnable does.
        activity.overViewActivity.actionState = 0;
    }
}
