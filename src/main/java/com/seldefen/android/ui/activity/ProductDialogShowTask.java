/*
 * Runnable that creates and shows a dialog from a prepared builder and view, then resets the
 * activity's purchaseState to 0. It also wires the given cancel and confirm buttons to handlers
 * bound to this new dialog.
 */
package com.seldefen.android.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

class ProductDialogShowTask implements Runnable {
    final ProductDetailActivity activity;
    final AlertDialog.Builder dialogBuilder;
    final View dialogView;
    final Button cancelButton;
    final Button confirmButton;

    ProductDialogShowTask(ProductDetailActivity activity, AlertDialog.Builder dialogBuilder, View dialogView, Button cancelButton, Button confirmButton) {
        this.activity = activity;
        this.dialogBuilder = dialogBuilder;
        this.dialogView = dialogView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public void run() {
        AlertDialog dialog = this.dialogBuilder.create();
        dialog.setView(this.dialogView);
        dialog.show();
        activity.purchaseState = 0;
        // Each run makes a new dialog, and setOnClickListener replaces the buttons' earlier
        // handlers, so both buttons act on the dialog just shown.
        this.cancelButton.setOnClickListener(new DialogCancelClickListener(this, dialog));
        this.confirmButton.setOnClickListener(new DialogConfirmClickListener(this, dialog));
    }
}
