/*
 * After a successful register-with-referrer reply, shows success and opens gesture setup. It
 * stores the phone as username and the reply's customer code as cusCode, then finishes the
 * register screen, the same steps as RegisterSuccessRunnable.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;

import com.seldefen.android.R;
import com.seldefen.android.api.request.RegistConfirmResult;
import com.seldefen.android.util.PrefsUtils;
import com.seldefen.android.util.ToastUtils;

class SubmitSuccessRunnable implements Runnable {

    final SubmitRequestTask task;

    final RegistConfirmResult response;

    SubmitSuccessRunnable(
            SubmitRequestTask task,
            RegistConfirmResult response
    ) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showResId(task.activity, R.string.register_successful);
        // The code is read before the gesture screen starts, so a reply without body or userInfo
        // throws before any preference changes.
        String custCode = response.registConfirm.getBody().getUserInfo().getCusCode();
        Intent gestureIntent = new Intent(task.activity, SZGestureActivity.class);
        task.activity.startActivity(gestureIntent);
        PrefsUtils.putString("username", task.phone);
        PrefsUtils.putString("cusCode", custCode);
        task.activity.finish();
    }
}
