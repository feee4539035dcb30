/*
 * Fetches the user's bank cards through the activity's API client and posts one UI-thread task for
 * the outcome. A null response goes to BankCardNetErrorTask and an unsuccessful one to
 * BankCardErrorTask. A successful response with at least one card goes to BankCardShowTask. The
 * three views are held here so that BankCardShowTask can fill them later through this task.
 */
package com.seldefen.android.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.seldefen.android.api.request.MyBankResult;
import com.seldefen.android.api.request.PhoneInfo;
import com.seldefen.android.model.bean.MyBankBean;

/**
 * 银行卡信息加载
 */
class BankCardLoadTask implements Runnable {

    final GetMoneyActivity activity;
    final PhoneInfo request;
    final TextView nameView;
    final TextView numberView;
    final ImageView iconView;

    BankCardLoadTask(GetMoneyActivity activity, PhoneInfo request, TextView nameView, TextView numberView, ImageView iconView) {
        this.activity = activity;
        this.request = request;
        this.nameView = nameView;
        this.numberView = numberView;
        this.iconView = iconView;
    }

    @Override
    public void run() {
        // This call blocks; a null return counts as a network failure rather than a server error.
        MyBankResult response = activity.apiClient.fetchBankCards(request);
        if (response == null || !response.success) {
            // Inside the failure branch, a non-null response can only mean success was false, so
            // it carries a server message.
            if (response != null && !response.success){
                activity.runOnUiThread(new BankCardErrorTask(this, response));
            } else {
                activity.runOnUiThread(new BankCardNetErrorTask(this));
            }
        } else if (!response.myBank.getBody().getBankCardList().isEmpty()) {
            // Only the first card is shown; with no card bound the card views stay empty.
            MyBankBean.BodyBean.BankCardListBean result = response.myBank.getBody().getBankCardList().get(0);
            String bankName = result.getBankName();
            String bankNum = result.getCardNum();
            String bankIcon = result.getBankIconUri();
            activity.runOnUiThread(new BankCardShowTask(this, bankName, bankNum, bankIcon));
        }
    }

}
