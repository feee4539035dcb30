/*
 * After a successful register reply, confirms with a toast and opens gesture setup. It then saves
 * the phone as username and the reply's customer code as cusCode, and closes the register screen.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.widget.Toast;

import com.seldefen.android.R;
import com.seldefen.android.api.request.RegistResult;
import com.seldefen.android.util.PrefsUtils;

class RegisterSuccessRunnable implements Runnable {

    final RegisterRequestTask task;

    final RegistResult response;

    RegisterSuccessRunnable(
            RegisterRequestTask task,
            RegistResult response
    ) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity, R.string.register_yes, Toast.LENGTH_SHORT).show();
        // The code is read before the gesture screen starts or any preference is written, so a
        // reply without body or userInfo throws before username or cusCode change.
        String custCode = response.regist.getBody().getUserInfo().getCusCode();
        Intent gestureIntent = new Intent(task.activity, SZGestureActivity.class);
        task.activity.startActivity(gestureIntent);
        PrefsUtils.putString("username", task.phone);
        PrefsUtils.putString("cusCode", custCode);
        task.activity.finish();
    }
}
