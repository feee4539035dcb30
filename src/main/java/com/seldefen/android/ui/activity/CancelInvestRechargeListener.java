/*
 * Cancel button of the insufficient-balance dialog that InvestSubmitListener opens; it only
 * dismisses the shared login dialog and leaves the invest dialog as it is.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class CancelInvestRechargeListener
        implements View.OnClickListener {
    final InvestSubmitListener task;

    CancelInvestRechargeListener(InvestSubmitListener is) {
        this.task = is;
    }

    public void onClick(View v) {
        this.task.outer.outer.outer.outer.activity.loginDialog.dismiss();
    }
}
