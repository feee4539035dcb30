/*
 * Starts RegisterActivity from the login screen on click; finish is not called, so the login
 * activity stays open.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    RegisterClickListener(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(loginActivity, RegisterActivity.class);
        loginActivity.startActivity(intent);
    }
}
