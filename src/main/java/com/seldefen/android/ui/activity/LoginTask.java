/*
 * Performs the login call and routes the response. A null response goes to LoginNetErrorTask and
 * an unsuccessful one to LoginErrorTask. On success the phone is saved as username and the
 * returned cusCode is saved too. It then opens SZGestureActivity when no gesturepwd is stored, or
 * MainActivity otherwise.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.seldefen.android.api.request.LoginCredentials;
import com.seldefen.android.api.request.LoginResult;
import com.seldefen.android.util.PrefsUtils;

/**
 * 登录任务
 */
class LoginTask implements Runnable {

    final LoginClickListener parent;
    final LoginCredentials request;
    final String phone;

    LoginTask(LoginClickListener parent, LoginCredentials request, String phone) {
        this.parent = parent;
        this.request = request;
        this.phone = phone;
    }

    @Override
    public void run() {
        LoginResult response = parent.activity.apiClient.login(request);
        if (response == null || !response.success) {
            if (response != null && !response.success) {
                parent.activity.runOnUiThread(new LoginErrorTask(this, response));
            } else {
                parent.activity.runOnUiThread(new LoginNetErrorTask(this));
            }
        } else {
            String cusCode = response.login.getBody().getUser().getCusCode();
            // Both values are stored before the next screen starts, so that screen can read them.
            PrefsUtils.putString("username", phone);
            PrefsUtils.putString("cusCode", cusCode);


            // The empty default means a missing gesturepwd key is treated the same as an empty
            // one.
            if (TextUtils.isEmpty(PrefsUtils.getString("gesturepwd", ""))) { //设置手势密码
                parent.activity.startActivity(new Intent(parent.activity, SZGestureActivity.class));
            } else {
                Intent intent = new Intent(parent.activity, MainActivity.class);
                intent.putExtra("4", "hah");
                parent.activity.startActivity(intent);
            }
            // The login screen closes only on success; on either failure it stays open for another
            // try.
            parent.activity.finish();
        }
    }

}
