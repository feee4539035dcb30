package com.seldefen.android.ui.activity;

import android.widget.Toast;

import com.seldefen.android.R;

/**
 * Network-error toast for BalanceCheckTask; it also resets buyActivity.period to 0.
 */
class NetErrorToastTask
        implements Runnable {
    final BalanceCheckTask outer;

    NetErrorToastTask(BalanceCheckTask bc) {
        this.outer = bc;
    }

    public void run() {
        Toast.makeText(this.outer.owner.buyActivity, R.string.neterror00, Toast.LENGTH_SHORT).show();
        this.outer.owner.buyActivity.period = 0;
    }
}
