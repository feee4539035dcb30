/*
 * Posted by LoginTask for an unsuccessful login; it toasts the server error message, reaching the
 * activity through LoginTask and then LoginClickListener.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.LoginResult;
import com.seldefen.android.util.ToastUtils;

class LoginErrorTask implements Runnable {

    final LoginTask parent;
    final LoginResult response;

    LoginErrorTask(LoginTask parent, LoginResult response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showText(parent.parent.activity, response.login.getHead().getErrorMessage());
    }

}
