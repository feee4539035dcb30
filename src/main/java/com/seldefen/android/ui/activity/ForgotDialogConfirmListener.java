/*
 * Confirm handler for the forgotten-pattern dialog. It opens LoginActivity with a "plsa" extra,
 * empties the stored username, cusCode and gesture pattern, removes the pattern from the lock
 * view, and finishes the pattern screen.
 */
package com.seldefen.android.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.seldefen.android.util.PrefsUtils;

class ForgotDialogConfirmListener implements View.OnClickListener {
    final PatternForgotListener parentListener;
    final AlertDialog dialog;

    ForgotDialogConfirmListener(PatternForgotListener parentListener, AlertDialog dialog) {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(parentListener.activity, LoginActivity.class);
        intent.putExtra("plsa","plsaplsa");
        parentListener.activity.startActivity(intent);
        // This is the same "gesturepwd" key that PatternLockSetListener fills on success, so the
        // saved pattern is dropped along with the login.
        PrefsUtils.putString("username", "");
        PrefsUtils.putString("cusCode", "");
        PrefsUtils.putString("gesturepwd", "");
        parentListener.activity.gestureLockView.removePassword();
        parentListener.activity.finish();
    }
}
