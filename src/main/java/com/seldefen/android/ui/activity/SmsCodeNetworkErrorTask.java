/*
 * Posted by SmsCodeTask when fetchRegistSms returned null; it shows a fixed toast and leaves the
 * SMS button's clickable state unchanged.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class SmsCodeNetworkErrorTask implements Runnable {
        final SmsCodeTask task;
        SmsCodeNetworkErrorTask(SmsCodeTask task) {
            this.task = task;
        }
        public void run(){
            ToastUtils.showResId(task.activity, R.string.wlcwhah);
        }
    }
