/*
 * Click handler whose only effect is to dismiss the AlertDialog passed to its constructor.
 */
package com.seldefen.android.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final AlertDialog alertDialog;

    DialogDismissListener(MainActivity activity, AlertDialog dialog) {
        mainActivity = activity;
        alertDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        alertDialog.dismiss();
    }
}
