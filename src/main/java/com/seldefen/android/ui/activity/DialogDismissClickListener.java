/*
 * Dismisses the activity's loginDialog with no other effect; DialogLoginClickListener dismisses
 * the same dialog before opening login.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    DialogDismissClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loginDialog.dismiss();
    }
}
