/*
 * Handles the login button on the product detail loginDialog: it dismisses the dialog, opens
 * LoginActivity over the detail screen, and stores "pls" under the "PD" preference key.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.seldefen.android.util.PrefsUtils;

class DialogLoginClickListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    DialogLoginClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loginDialog.dismiss();
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        PrefsUtils.putString("PD", "pls");
    }
}
