/*
 * Drives the get-code button countdown: each message rewrites the label, and the handler re-posts
 * itself once a second until elapsedSeconds reaches 60.
 */
package com.seldefen.android.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 倒计时
 */
class CountdownHandler extends Handler {

    final RegisterActivity activity;

    CountdownHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Seconds left are 60 - elapsedSeconds; e.g. elapsedSeconds 15 shows "已发送45s".
        activity.getCodeButton.setText("已发送" + (60 - activity.elapsedSeconds) + "s");
        // At 60 the original label and clickability come back, and queued messages are removed so
        // the loop stops.
        if (activity.elapsedSeconds == 60) {
            activity.getCodeButton.setText("获取验证码");
            activity.getCodeButton.setClickable(true);
            activity.handler.removeCallbacksAndMessages(null);
        } else {
            activity.elapsedSeconds++;
            // Next tick in 1000 ms; starting from 0 this gives 61 label updates over about 60
            // seconds.
            activity.handler.sendEmptyMessageDelayed(0, 1000);
        }
    }
}
