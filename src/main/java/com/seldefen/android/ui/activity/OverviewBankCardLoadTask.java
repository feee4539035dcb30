/*
 * Fetches the customer's bank card list and routes from the account page. An empty list opens
 * NBindActivity; otherwise the first card's name, number, icon URI and quota amount go as extras
 * to YBindActivity. A result with success false posts BankCardErrorNotifier to the UI thread, and
 * a null result posts BankCardEmptyNotifier. Every outcome ends with actionState at 0 on the
 * account page, either set here or set by those notifiers.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;

import com.seldefen.android.api.request.MyBankResult;
import com.seldefen.android.api.request.PhoneInfo;
import com.seldefen.android.model.bean.MyBankBean;
import com.seldefen.android.util.PrefsUtils;

/**
 * <p/>
 * 个人账户管理页面，银行卡列表获取异步任务
 * <p/>
 */
class OverviewBankCardLoadTask implements Runnable {

    final AccountStatusCheck parent;
    /**
     * Used only for apiClient and runOnUiThread, while navigation and actionState go through
     * parent.activity. AccountStatusCheck passes its own activity here, so both refer to the same
     * AccountOverViewActivity.
     */
    final BaseActivity activity;
    final PhoneInfo request;

    OverviewBankCardLoadTask(AccountStatusCheck parent, BaseActivity activity,
                      PhoneInfo request) {
        this.parent = parent;
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        MyBankResult result = activity.apiClient.fetchBankCards(request);
        if (result != null && result.success) {
            if (result.myBank.getBody().getBankCardList().size() == 0) {
                parent.activity.startActivity(new Intent(parent.activity, NBindActivity.class));
                parent.activity.actionState = 0;
                PrefsUtils.putString("zkp", "AccountOverViewActivity");
            } else {
                // Only the first card in the list is used, and any further cards are ignored.
                MyBankBean.BodyBean.BankCardListBean cardBean = result.myBank
                        .getBody().getBankCardList().get(0);//获取银行卡信息

                String bankName = cardBean.getBankName();
                String number1 = cardBean.getCardNum();
                String iconUri = cardBean.getBankIconUri();
                String money = cardBean.getQuotaAmount();
                Intent intent = new Intent(parent.activity, YBindActivity.class);
                intent.putExtra("name", bankName);
                intent.putExtra("num", number1);
                intent.putExtra("uri", iconUri);
                intent.putExtra("amount", money);
                parent.activity.startActivity(intent);
                parent.activity.actionState = 0;
                PrefsUtils.putString("zkp", "AccountOverViewActivity");
            }

        } else if (result != null && !result.success) {
            activity.runOnUiThread(new BankCardErrorNotifier(this, result));
        } else {
            // A null result means no response; that path also clears actionState.
            activity.runOnUiThread(new BankCardEmptyNotifier(this));
        }
    }
}
