/*
 * Confirm button handler for the dialog that ProductDialogShowTask shows. It reaches the
 * ProductDetailActivity through that task, and DialogCancelClickListener handles the same dialog's
 * cancel button.
 */
package com.seldefen.android.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.seldefen.android.util.PrefsUtils;

/**
 * Dismisses the dialog and opens IdentifyActivity. After the start, "zkp" is written as
 * "ProductDetailActivity".
 */
class DialogConfirmClickListener implements View.OnClickListener {
    final ProductDialogShowTask parentTask;
    final AlertDialog dialog;

    DialogConfirmClickListener(ProductDialogShowTask parentTask, AlertDialog dialog) {
        this.parentTask = parentTask;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Launching from the task's activity puts IdentifyActivity on top of the product detail
        // screen, which is not finished here.
        Intent intent = new Intent(parentTask.activity, IdentifyActivity.class);
        parentTask.activity.startActivity(intent);
        PrefsUtils.putString("zkp", "ProductDetailActivity");
    }
}
