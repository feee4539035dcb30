/*
 * Click listener that finishes ChangePasswordActivity, returning to the previous screen without
 * reading any input.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class ChangePasswordBackListener implements View.OnClickListener {
    final ChangePasswordActivity activity;
    ChangePasswordBackListener(ChangePasswordActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
