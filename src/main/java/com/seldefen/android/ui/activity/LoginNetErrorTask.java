/*
 * Posted by LoginTask when login returned null; it shows a fixed network error string on the login
 * screen.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

/**
 * 登录网络异常
 */
class LoginNetErrorTask implements Runnable {

    final LoginTask parent;

    LoginNetErrorTask(LoginTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtils.showResId(parent.parent.activity, R.string.loginactivity_neterror);
    }

}
