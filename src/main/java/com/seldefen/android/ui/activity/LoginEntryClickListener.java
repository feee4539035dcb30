/*
 * Decides where the login screen goes on click. The first non-empty preference among HFtoLA, BDA
 * and PD is cleared, and the login screen simply finishes. When all three are empty, it starts
 * MainActivity and then finishes.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.seldefen.android.common.MyApplication;
import com.seldefen.android.util.PrefsUtils;

class LoginEntryClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    LoginEntryClickListener(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flags are checked in this order and only one is cleared per click, so if two were
        // set, the later one stays set.
        if (!TextUtils.isEmpty(PrefsUtils.getString("HFtoLA", ""))) {
            PrefsUtils.putString("HFtoLA", "");
            loginActivity.finish();
        } else if (!TextUtils.isEmpty(PrefsUtils.getString("BDA", ""))) {
            PrefsUtils.putString("BDA", "");
            loginActivity.finish();
        } else if (!TextUtils.isEmpty(PrefsUtils.getString("PD", ""))) {
            PrefsUtils.putString("PD", "");
            loginActivity.finish();
        } else {
            Intent intent = new Intent(loginActivity, MainActivity.class);
            // When plsaExtra is non-empty or MyApplication.enabled is false, two extra strings are
            // added and enabled becomes true; a later click with an empty plsaExtra then skips
            // them.
            if (!TextUtils.isEmpty(loginActivity.plsaExtra) || !MyApplication.enabled) {
                intent.putExtra("1", "heh");
                intent.putExtra("11", "huh");
                MyApplication.enabled = true;
            }
            loginActivity.startActivity(intent);
            loginActivity.finish();
        }
    }
}
