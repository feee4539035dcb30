/*
 * Negative-button handler for the binding dialog built by BindDialogTask; it only dismisses the
 * dialog and starts nothing.
 */
package com.seldefen.android.ui.activity;

import android.content.DialogInterface;

class BindDialogNegativeListener implements DialogInterface.OnClickListener {

        final BindDialogTask task;
        BindDialogNegativeListener(BindDialogTask task) {
            this.task = task;
        }
        public void onClick(DialogInterface dialog, int which){
                    dialog.dismiss();
                }
    }
