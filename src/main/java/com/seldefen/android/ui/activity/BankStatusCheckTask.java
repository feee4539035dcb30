package com.seldefen.android.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;

import com.seldefen.android.R;
import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.api.request.PersonalDetailResult;
import com.seldefen.android.api.request.PhoneInfo;

/**
 * Picks the next step from the customer's tpStatus and bankCardStatus. cusCode is sent as the
 * customer code if a card lookup follows.
 */
class BankStatusCheckTask implements Runnable {
    final NoMoneyActivity activity;
    final NicknameInfo request;
    final String cusCode;

    BankStatusCheckTask(NoMoneyActivity activity, NicknameInfo request, String cusCode) {
        this.activity = activity;
        this.request = request;
        this.cusCode = cusCode;
    }

    @Override
    public void run() {
        PersonalDetailResult response = this.activity.apiClient.fetchPersonalDetail(this.request);
        if (response == null || !response.success) {
            if (response != null && !response.success) {
                this.activity.runOnUiThread(new StatusErrorRunnable(this, response));
                return;
            }
            this.activity.runOnUiThread(new NetErrorRunnable(this));
            return;
        }
        // Only tpStatus 1 or 0 leads anywhere. Any other tpStatus, or a card status other than 0
        // or 1, returns without clearing actionState.
        int bankCardStatus = response.personalDetail.getBody().getCustInfo().getBankCardStatus();
        int tpStatus = response.personalDetail.getBody().getCustInfo().getTpStatus();
        if (tpStatus == 1) {
            switch (bankCardStatus) {
                case 0:
                    this.activity.startActivity(new Intent(this.activity, NBindActivity.class));
                    this.activity.actionState = 0;
                    return;
                case 1:
                    PhoneInfo requestBody = new PhoneInfo();
                    requestBody.cusCode = this.cusCode;
                    // The card lookup runs on its own thread. actionState is cleared there or by
                    // its error runnables.
                    new Thread(new NoMoneyBankCardLoadTask(this, requestBody)).start();
                    return;
                default:
                    return;
            }
        } else if (tpStatus == 0) {
            // The builder is made here, but its buttons are added and it is shown on the UI
            // thread.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setMessage(R.string.smstr);
            this.activity.runOnUiThread(new BindDialogRunnable(this, builder));
        }
    }
}
