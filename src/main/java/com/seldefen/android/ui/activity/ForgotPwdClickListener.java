/*
 * Starts CatchPwdActivity from the login screen on click; finish is not called, so the login
 * activity stays in place beneath it.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.view.View;

class ForgotPwdClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    ForgotPwdClickListener(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(loginActivity, CatchPwdActivity.class);
        loginActivity.startActivity(intent);
    }
}
