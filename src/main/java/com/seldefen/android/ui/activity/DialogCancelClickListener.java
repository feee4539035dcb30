/*
 * Cancel button handler for the dialog shown by ProductDialogShowTask. It only dismisses that
 * dialog and leaves the activity and stored preferences untouched.
 */
package com.seldefen.android.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final ProductDialogShowTask parentTask;
    final AlertDialog dialog;

    DialogCancelClickListener(ProductDialogShowTask parentTask, AlertDialog dialog) {
        this.parentTask = parentTask;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
