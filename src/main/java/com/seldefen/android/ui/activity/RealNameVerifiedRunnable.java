/*
 * For tpStatus 1: shows the real name from the reply in grey, disables the identity row and hides
 * avatarImage.
 */
package com.seldefen.android.ui.activity;

import android.graphics.Color;
import android.view.View;

import com.seldefen.android.api.request.PersonalDetailResult;

class RealNameVerifiedRunnable implements Runnable {

    final RealNameCheckTask task;

    final PersonalDetailResult response;

    RealNameVerifiedRunnable(
            RealNameCheckTask task,
            PersonalDetailResult response
    ) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        // Reads the same body and custInfo path that RealNameCheckTask read tpStatus from.
        String realName = response.personalDetail.getBody().getCustInfo().getRealName();
        task.activity.identifyNameText.setText(realName);
        task.activity.identifyNameText.setTextColor(Color.parseColor("#999999"));
        task.activity.identifyLayout.setClickable(false);
        task.activity.avatarImage.setVisibility(View.INVISIBLE);
    }
}
