/*
 * Confirm button of the insufficient-balance dialog raised by InvestSubmitListener; it calls
 * startPurchase and dismisses the login dialog, leaving the invest dialog as it is.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class RetryInvestRechargeListener
        implements View.OnClickListener {
    final InvestSubmitListener task;

    RetryInvestRechargeListener(InvestSubmitListener is) {
        this.task = is;
    }

    public void onClick(View v) {
        this.task.outer.outer.outer.outer.activity.startPurchase();
        this.task.outer.outer.outer.outer.activity.loginDialog.dismiss();
    }
}
