/*
 * Sleeps one second on the thread running it, then posts AdListLoadedNotifier to the UI thread to
 * end the refresh.
 */
package com.seldefen.android.ui.activity;

import android.os.SystemClock;

class AdListDelayTask implements Runnable {
    final AdListRefreshListener task;

    AdListDelayTask(AdListRefreshListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        SystemClock.sleep(1000);
        task.activity.runOnUiThread(new AdListLoadedNotifier(this));
    }
}
