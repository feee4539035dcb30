package com.seldefen.android.ui.activity;

import android.widget.Toast;

import com.seldefen.android.R;

/**
 * Network-error toast for BalanceCheckTask; it also resets the overview's actionState to 0.
 */
class OverviewNetErrorRunnable
        implements Runnable {
    final BalanceCheckTask outer;

    OverviewNetErrorRunnable(BalanceCheckTask bc) {
        this.outer = bc;
    }

    public void run() {
        Toast.makeText(this.outer.owner.overViewActivity, R.string.neterror00, Toast.LENGTH_SHORT).show();
        this.outer.owner.overViewActivity.actionState = 0;
    }
}
