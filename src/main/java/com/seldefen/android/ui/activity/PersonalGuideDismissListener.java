/*
 * Closes the personal guide dialog and stores personalGuideIsFirst as false, the same preference
 * GuideStepClickListener writes on its last step.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

import com.seldefen.android.ui.customview.GuideDialog;
import com.seldefen.android.util.PrefsUtils;

class PersonalGuideDismissListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final GuideDialog guideDialog;

    PersonalGuideDismissListener(MainActivity activity, GuideDialog dialog) {
        mainActivity = activity;
        guideDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        guideDialog.dismiss();
        PrefsUtils.putBoolean("personalGuideIsFirst", false);
    }
}
