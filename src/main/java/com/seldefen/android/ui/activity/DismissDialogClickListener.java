/*
 * Click handler that closes the dialog held in RecommendActivity's shareDialog field; the activity
 * itself stays open.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final RecommendActivity activity;

    DismissDialogClickListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareDialog.dismiss();
    }
}
