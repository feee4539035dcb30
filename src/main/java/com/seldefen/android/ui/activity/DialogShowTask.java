/*
 * Builds an AlertDialog from the given builder, sets the supplied custom view on it and shows it,
 * then wires the two buttons inside that view. The same dialog instance goes to both listeners so
 * that either one can dismiss it.
 */
package com.seldefen.android.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

/**
 * <p/>
 * 显示对话框并设置按钮点击事件的任务
 * <p/>
 */
class DialogShowTask implements Runnable {

    final AccountOverViewActivity activity;
    final AlertDialog.Builder builder;
    final View view;
    final Button cancelButton;
    final Button confirmButton;

    DialogShowTask(AccountOverViewActivity activity,
                   AlertDialog.Builder builder, View view, Button cancelButton,
                   Button confirmButton) {
        this.activity = activity;
        this.builder = builder;
        this.view = view;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public void run() {
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        // actionState is reset to 0 as soon as the dialog is shown, before either button is
        // pressed.
        activity.actionState = 0;
        // cancelButton only dismisses; confirmButton dismisses and then opens IdentifyActivity.
        cancelButton.setOnClickListener(new OverviewDialogCancelListener(this,
                dialog));
        confirmButton.setOnClickListener(new DialogIdentifyClickListener(this,
                dialog));
    }
}
