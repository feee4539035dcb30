/*
 * Recharge link inside the invest dialog; it calls startPurchase on the activity and leaves the
 * invest dialog open.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class InvestRechargeClickListener
        implements View.OnClickListener {
    final InvestDialogTask task;

    InvestRechargeClickListener(InvestDialogTask id) {
        this.task = id;
    }

    public void onClick(View v) {
        this.task.outer.outer.outer.activity.startPurchase();
    }
}
