/*
 * Switches the login password field between masked and plain text on each click, changing its
 * transformation method and eye icon and recording the new state in loginActivity.mode.
 */
package com.seldefen.android.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import com.seldefen.android.R;

/**
 * Toggles the password field. visibleMode means the text is shown and becomes masked; hiddenMode
 * is the reverse.
 */
class PasswordToggleListener implements View.OnClickListener {
    final LoginActivity loginActivity;
    final ImageView eyeIcon;

    PasswordToggleListener(LoginActivity activity, ImageView icon) {
        loginActivity = activity;
        eyeIcon = icon;
    }

    @Override
    public void onClick(View v) {
        // setText resets the cursor, so the position saved here is put back with setSelection
        // after each switch.
        int start = loginActivity.pwdInput.getSelectionStart();
        // If mode matches neither constant, the click changes nothing, not even the icon.
        if (loginActivity.mode == loginActivity.visibleMode) {
            String temp = loginActivity.pwdInput.getText().toString();
            loginActivity.pwdInput.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            loginActivity.pwdInput.setText(temp);
            loginActivity.pwdInput.setSelection(start);
            eyeIcon.setImageResource(R.mipmap.xz23x);
            loginActivity.mode = loginActivity.hiddenMode;
        } else if (loginActivity.mode == loginActivity.hiddenMode) {
            String temp = loginActivity.pwdInput.getText().toString();
            // HideReturnsTransformationMethod shows characters as typed, in place of the masking
            // PasswordTransformationMethod.
            loginActivity.pwdInput.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            loginActivity.pwdInput.setText(temp);
            loginActivity.pwdInput.setSelection(start);
            eyeIcon.setImageResource(R.mipmap.xz33x);
            loginActivity.mode = loginActivity.visibleMode;
        }
    }
}
