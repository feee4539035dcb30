package com.seldefen.android.ui.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismisses the dialog and nothing else; DialogShowTask attaches it to cancelButton.
 */
class OverviewDialogCancelListener implements View.OnClickListener {
    final DialogShowTask task;
    final AlertDialog dialog;

    OverviewDialogCancelListener(DialogShowTask task, AlertDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
