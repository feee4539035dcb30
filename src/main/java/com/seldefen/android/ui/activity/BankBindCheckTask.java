/*
 * Decides where the bank-binding flow goes from the customer's tpStatus and bankCardStatus in the
 * personal-detail response. The fetch runs on the calling thread. The dialog and error toasts are
 * posted to the UI thread through BindDialogTask, BankBindErrorTask and BankBindNetworkErrorTask,
 * while the status-1 branch starts an activity straight from run().
 */
package com.seldefen.android.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;

import com.seldefen.android.R;
import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.api.request.PersonalDetailResult;

class BankBindCheckTask implements Runnable {
        final BankBindActivity activity;
        final NicknameInfo request;
        BankBindCheckTask(BankBindActivity activity, NicknameInfo request) {
            this.activity = activity;
            this.request = request;
        }
        public void run(){
            PersonalDetailResult response = activity.apiClient.fetchPersonalDetail(request);
            if (response != null && response.success) {
                int bankcardStatus = response.personalDetail.getBody().getCustInfo().getBankCardStatus();
                int tpStatus = response.personalDetail.getBody().getCustInfo().getTpStatus();
                // tpStatus 1 leads on to the card check: bankCardStatus 1 opens YBindActivity, 0
                // opens NBindActivity, and any other value starts nothing.
                if (tpStatus == 1) {
                    if (bankcardStatus == 1) {
                        activity.startActivity(new Intent(activity, YBindActivity.class));
                    } else if (bankcardStatus == 0) {
                        activity.startActivity(new Intent(activity, NBindActivity.class));

                    }
                } else if (tpStatus == 0) {
                    // For tpStatus 0 only the message is set here, and BindDialogTask adds the
                    // buttons on the UI thread. A tpStatus other than 0 or 1 gives the user no
                    // feedback.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(R.string.smstr);
                    activity.runOnUiThread(new BindDialogTask(this, builder));
                }
            } else if (response != null && !response.success) {
                // 服务器返回消息，但是操作失败
                activity.runOnUiThread(new BankBindErrorTask(this));
            } else {
                // 可能服务器异常或者网络错误
                activity.runOnUiThread(new BankBindNetworkErrorTask(this));
            }
        }
    }
