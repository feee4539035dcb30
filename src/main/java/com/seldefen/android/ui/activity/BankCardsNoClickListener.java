/*
 * Click listener that finishes BankCardsNoActivity, which returns the user to the screen below it.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class BankCardsNoClickListener implements View.OnClickListener{
    final BankCardsNoActivity activity;
    BankCardsNoClickListener(BankCardsNoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
