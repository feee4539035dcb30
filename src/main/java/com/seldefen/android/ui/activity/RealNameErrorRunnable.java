/*
 * Runs on the UI thread when the personal-detail reply is marked unsuccessful: shows the reply
 * head's message and makes the identity row not clickable.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.PersonalDetailResult;
import com.seldefen.android.util.ToastUtils;

class RealNameErrorRunnable implements Runnable {

    final RealNameCheckTask task;

    final PersonalDetailResult response;

    RealNameErrorRunnable(
            RealNameCheckTask task,
            PersonalDetailResult response
    ) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showText(task.activity, response.personalDetail.getHead().getErrorMessage());
        task.activity.identifyLayout.setClickable(false);
    }
}
