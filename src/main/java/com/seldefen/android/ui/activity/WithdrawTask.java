/*
 * Sends the withdraw request and routes the response. A null response goes to WithdrawNetErrorTask
 * and an unsuccessful one to WithdrawErrorTask, both on the UI thread. On success the form HTML is
 * passed as the FORMGETMONEY extra to GetMoneyOtherActivity, whose page is then handled by
 * WithdrawWebViewClient and WithdrawJsHandler.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;

import com.seldefen.android.api.request.GetMoneyResult;
import com.seldefen.android.api.request.ImageLinkInfo;

/**
 * 提现任务
 */
class WithdrawTask implements Runnable{

    final GetMoneyActivity activity;
    final ImageLinkInfo request;

    WithdrawTask(GetMoneyActivity activity, ImageLinkInfo request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        GetMoneyResult response = activity.apiClient.withdraw(request);
        if (response == null || !response.success) {
            if (response != null && !response.success){
                activity.runOnUiThread(new WithdrawErrorTask(this, response));
            } else {
                activity.runOnUiThread(new WithdrawNetErrorTask(this));
            }
        } else {
            final String html = response.getMoney.getBody().getForm();
            Intent intent = new Intent(activity, GetMoneyOtherActivity.class);
            intent.putExtra("FORMGETMONEY", html);
            activity.startActivity(intent);
            // submitting returns to 0 on this path too, directly on the calling thread, so every
            // outcome re-enables submission.
            activity.submitting = 0;
        }
    }

}
