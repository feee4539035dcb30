/*
 * Second step of NoMoneyActivity's card check, started on its own thread by BankStatusCheckTask.
 * It fetches the customer's bank cards, then opens NBindActivity when the list is empty or
 * YBindActivity with the first card's details otherwise. Both success paths act directly from this
 * thread. Server and network failures are posted to the UI thread through CardLoadErrorRunnable
 * and CardLoadNetErrorRunnable, which clear actionState.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;

import com.seldefen.android.api.request.MyBankResult;
import com.seldefen.android.api.request.PhoneInfo;
import com.seldefen.android.model.bean.MyBankBean;
import com.seldefen.android.util.PrefsUtils;

class NoMoneyBankCardLoadTask implements Runnable {
    final BankStatusCheckTask parentTask;
    final PhoneInfo requestBody;

    NoMoneyBankCardLoadTask(BankStatusCheckTask parentTask, PhoneInfo requestBody) {
        this.parentTask = parentTask;
        this.requestBody = requestBody;
    }

    @Override
    public void run() {
        MyBankResult response = this.parentTask.activity.apiClient.fetchBankCards(this.requestBody);
        if (response != null && response.success) {
            // An empty card list means there is no card to show, so the user is sent to the
            // binding screen instead.
            if (response.myBank.getBody().getBankCardList().size() == 0) {
                this.parentTask.activity.startActivity(new Intent(this.parentTask.activity, NBindActivity.class));
                // Both success paths store "1" under "zkp" and clear actionState.
                PrefsUtils.putString("zkp", "1");
                this.parentTask.activity.actionState = 0;
                return;
            }
            // Only the first card is used, even when several are returned. Its name, number, icon
            // URI and quota travel to YBindActivity as the extras "name", "num", "uri" and
            // "amount".
            MyBankBean.BodyBean.BankCardListBean bankCardBean = response.myBank.getBody().getBankCardList().get(0);
            String bankName = bankCardBean.getBankName();
            String cardNum = bankCardBean.getCardNum();
            String bankIconUri = bankCardBean.getBankIconUri();
            String quotaAmount = bankCardBean.getQuotaAmount();
            Intent intent = new Intent(this.parentTask.activity, YBindActivity.class);
            intent.putExtra("name", bankName);
            intent.putExtra("num", cardNum);
            intent.putExtra("uri", bankIconUri);
            intent.putExtra("amount", quotaAmount);
            this.parentTask.activity.startActivity(intent);
            this.parentTask.activity.actionState = 0;
            PrefsUtils.putString("zkp", "1");
        } else if (response != null && !response.success) {
            this.parentTask.activity.runOnUiThread(new CardLoadErrorRunnable(this, response));
        } else {
            this.parentTask.activity.runOnUiThread(new CardLoadNetErrorRunnable(this));
        }
    }
}
