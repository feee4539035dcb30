/*
 * Runs on the UI thread when no personal-detail reply came back: shows a fixed network-error text
 * and disables the identity row.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.util.ToastUtils;

class RealNameNetErrorRunnable implements Runnable {

    final RealNameCheckTask task;

    RealNameNetErrorRunnable(RealNameCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtils.showText(task.activity, "网络错误");
        task.activity.identifyLayout.setClickable(false);
    }
}
