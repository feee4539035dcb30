/*
 * Drives a once-per-second countdown on the SMS button of CatchPwdActivity, kept in the activity's
 * countdown field. SmsCodeSuccessTask starts it by zeroing countdown.
 */
package com.seldefen.android.ui.activity;

import android.os.Handler;
import android.os.Message;

class CatchPwdHandler extends Handler {
    final CatchPwdActivity activity;
    CatchPwdHandler(CatchPwdActivity activity){
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        // 每隔一秒执行一次
        activity.smsView.setText("已发送" + (60 - activity.countdown) + "s");
        // countdown climbs from 0, so the label reads 60s, 59s and so on. At 60 the label is
        // reset, the button becomes clickable and pending messages are dropped.
        if (activity.countdown == 60) {
            activity.smsView.setText("获取验证码");
            activity.smsView.setClickable(true);
            activity.handler.removeCallbacksAndMessages(null);
        } else {
            activity.countdown++;
            activity.handler.sendEmptyMessageDelayed(0, 1000);
        }
    }
}
