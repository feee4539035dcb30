/*
 * Closes the home guide dialog and stores false under "mainGuideIsFirst", as
 * GuideStepClickListener does at its last step. The fragment field is kept but not read here.
 */
package com.seldefen.android.ui.finance;

import android.view.View;

import com.seldefen.android.ui.customview.GuideDialog;
import com.seldefen.android.util.PrefsUtils;

class GuideDismissClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    final GuideDialog guideDialog;

    GuideDismissClickListener(HomeFragment fragment, GuideDialog guideDialog) {
        this.fragment = fragment;
        this.guideDialog = guideDialog;
    }

    @Override
    public void onClick(View v) {
        guideDialog.dismiss();
        PrefsUtils.putBoolean("mainGuideIsFirst", false);
    }
}
