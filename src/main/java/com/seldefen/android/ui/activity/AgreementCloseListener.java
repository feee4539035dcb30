/*
 * Closes the product agreement screen when the attached view is clicked, by finishing the
 * ProductAgreementActivity it holds.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class AgreementCloseListener implements View.OnClickListener {
    final ProductAgreementActivity activity;

    AgreementCloseListener(ProductAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
