/*
 * Click handler that closes the dialog held by the PersonalFragment, which it reaches through the
 * ShowDialogRunnable that installed it.
 */
package com.seldefen.android.ui.finance;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final ShowDialogRunnable owner;

    DialogCancelListener(ShowDialogRunnable showDialogRunnable) {
        owner = showDialogRunnable;
    }

    @Override
    public void onClick(View v) {
        owner.owner.dialog.dismiss();
    }
}
