/*
 * For tpStatus 0: labels the identity row as unverified in amber and makes the row clickable.
 * Among the real-name results, this is the only one that enables it.
 */
package com.seldefen.android.ui.activity;

import android.graphics.Color;

class RealNameUnverifiedRunnable implements Runnable {

    final RealNameCheckTask task;

    RealNameUnverifiedRunnable(RealNameCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.identifyNameText.setText("未实名");
        task.activity.identifyNameText.setTextColor(Color.parseColor("#ffbf00"));
        task.activity.identifyLayout.setClickable(true);
    }
}
