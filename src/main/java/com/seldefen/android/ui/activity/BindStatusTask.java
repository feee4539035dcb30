/*
 * Sends the recharge request held by NBindActivity. On success it opens AddMoneyActivity with the
 * returned form string as the "FORM" extra; failures are handed to runnables posted to the UI
 * thread.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;

import com.seldefen.android.api.request.AddMoneyResult;
import com.seldefen.android.api.request.TimeRangeInfo;

class BindStatusTask implements Runnable {
    final TimeRangeInfo request;
    final NBindActivity activity;

    BindStatusTask(NBindActivity activity, TimeRangeInfo request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        AddMoneyResult response = this.activity.apiClient.recharge(this.request);
        if (response != null && response.success) {
            String form = response.addMoney.getBody().getForm();
            Intent intent = new Intent(this.activity, AddMoneyActivity.class);
            intent.putExtra("FORM", form);
            this.activity.startActivity(intent);
            // On success isSubmitting is reset here directly. On the two failure paths
            // BindErrorRunnable and BindNetErrorRunnable reset it after showing their toast.
            this.activity.isSubmitting = 0;
        } else if (response != null && !response.success) {
            this.activity.runOnUiThread(new BindErrorRunnable(this, response));
        } else {
            this.activity.runOnUiThread(new BindNetErrorRunnable(this));
        }
    }
}
