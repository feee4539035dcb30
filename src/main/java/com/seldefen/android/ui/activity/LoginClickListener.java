/*
 * Checks the phone and password fields and, if both pass, starts LoginTask on a new thread with a
 * LoginCredentials request. The checks run in a fixed order: empty phone, empty password, password
 * format, phone format. The first failure shows its toast and stops.
 */
package com.seldefen.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.seldefen.android.R;
import com.seldefen.android.api.request.LoginCredentials;
import com.seldefen.android.util.ToastUtils;

/**
 * 登录按钮的点击监听
 */
class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneInput.getText().toString().trim();
        String password = activity.pwdInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showResId(activity, R.string.login_activity_nophonenum);
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showResId(activity, R.string.login_activity_nophonepwd);
            return;
        }
        // The password must be 6 to 20 ASCII letters or digits and may be neither all digits nor
        // all letters. For example, "abc123" passes while "123456" and "abcdef" fail.
        String pattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$"; //定义正则表达式
        boolean passwordValid = password.matches(pattern);
        if (!passwordValid) {
            ToastUtils.showResId(activity, R.string.errorce);
            return;
        }
        // The phone must be 11 digits with 1 first and 3 to 8 second. For example, "13812345678"
        // passes and "19812345678" fails.
        String regexphone = "^1[3-8]{1}[0-9]{9}$"; //定义正则表达式
        boolean phoneValid = phone.matches(regexphone);
        if (!phoneValid) {
            ToastUtils.showResId(activity, R.string.phoneerrors);
            return;
        }
        LoginCredentials request = new LoginCredentials();
        request.account = phone;
        request.password = password;
        // The login call runs on its own thread; LoginTask posts any result UI back with
        // runOnUiThread.
        Thread thread = new Thread(new LoginTask(this, request, phone));
        thread.start();
    }

}
