/*
 * Handles the purchase response on the UI thread. A successful reply opens InvestActivity with the
 * activity's prdCode and the payForm returned by the server. A failed reply toasts the server's
 * error message, and a null reply toasts a generic network error.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;

import com.seldefen.android.R;
import com.seldefen.android.api.request.PrdPurchaseResult;
import com.seldefen.android.util.ToastUtils;

class BuyResultTask implements Runnable {
        final PrdPurchaseResult response;
        final BuyTask task;
        BuyResultTask(BuyTask task, PrdPurchaseResult response) {
            this.task = task;
            this.response = response;
        }
        public void run(){
            if (response != null && response.success) {
                Intent investIntent = new Intent(task.activity, InvestActivity.class);
                investIntent.putExtra("prdCode", task.activity.prdCode);
                investIntent.putExtra("payForm", response.prdPurchase.getBody().getPayForm());
                task.activity.startActivity(investIntent);
                // Each of the three branches re-enables buyJoinView, so the button can be pressed
                // again after any outcome.
                task.activity.buyJoinView.setEnabled(true);
            } else if (response != null && !response.success) {
                ToastUtils.showText(task.activity, response.prdPurchase.getHead().getErrorMessage());
                task.activity.buyJoinView.setEnabled(true);
            } else {
                ToastUtils.showText(task.activity, task.activity.getString(R.string.getneterror2));
                task.activity.buyJoinView.setEnabled(true);
            }
        }
    }
