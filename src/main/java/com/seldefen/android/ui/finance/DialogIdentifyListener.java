/*
 * Click handler for the dialog's confirm button. It closes the dialog, opens IdentifyActivity from
 * the fragment's activity, and then stores "1" under the preference key "zkp".
 */
package com.seldefen.android.ui.finance;

import android.content.Intent;
import android.view.View;

import com.seldefen.android.ui.activity.IdentifyActivity;
import com.seldefen.android.util.PrefsUtils;

class DialogIdentifyListener implements View.OnClickListener {
    final ShowDialogRunnable owner;

    DialogIdentifyListener(ShowDialogRunnable showDialogRunnable) {
        owner = showDialogRunnable;
    }

    @Override
    public void onClick(View v) {
        owner.owner.dialog.dismiss();
        owner.owner.startActivity(new Intent(owner.owner.getActivity(), IdentifyActivity.class));
        PrefsUtils.putString("zkp", "1");
    }
}
