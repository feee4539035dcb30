/*
 * Closes the finance guide dialog and stores financeGuideIsFirst as false in preferences once it
 * has been dismissed.
 */
package com.seldefen.android.ui.activity;

import android.app.Dialog;
import android.view.View;

import com.seldefen.android.util.PrefsUtils;

class GuideDismissListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final Dialog dialog;

    GuideDismissListener(MainActivity activity, Dialog guideDialog) {
        mainActivity = activity;
        dialog = guideDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        PrefsUtils.putBoolean("financeGuideIsFirst", false);
    }
}
