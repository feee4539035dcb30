/*
 * Confirm-button listener for the dialog built by DialogShowTask. It closes that dialog, opens
 * IdentifyActivity from the account page and records the page under the "zkp" preference key, so
 * one click finishes the whole hand-off to identification.
 */
package com.seldefen.android.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.seldefen.android.util.PrefsUtils;

class DialogIdentifyClickListener implements View.OnClickListener {

    final DialogShowTask task;
    final AlertDialog dialog;

    DialogIdentifyClickListener(DialogShowTask task, AlertDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before starting IdentifyActivity, then stores "AccountOverViewActivity" under
        // "zkp". DialogShowTask attaches this to confirmButton.
        dialog.dismiss();
        task.activity.startActivity(new Intent(task.activity,
                IdentifyActivity.class));
        PrefsUtils.putString("zkp", "AccountOverViewActivity");
    }
}
