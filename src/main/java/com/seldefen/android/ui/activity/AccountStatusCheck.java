/*
 * Fetches the customer's personal detail through the activity's apiClient and routes the account
 * page by two status flags. With tpStatus 1 and bankCardStatus 1 it starts
 * OverviewBankCardLoadTask on a new thread, and with bankCardStatus 0 it opens NBindActivity. With
 * tpStatus 0 it stores type_name "2" and calls showSmDialog. A response with success false posts
 * AccountErrorNotifier to the UI thread, and a null one posts NetworkErrorNotifier. actionState
 * goes back to 0 on the no-card path, in both notifiers and in the card-list task.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;

import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.api.request.PersonalDetailResult;
import com.seldefen.android.api.request.PhoneInfo;
import com.seldefen.android.util.PrefsUtils;

/**
 * <p/>
 * 个人账户管理页面，帐户状态信息获取异步任务
 * <p/>
 */
class AccountStatusCheck implements Runnable{

    final AccountOverViewActivity activity;
    final NicknameInfo request;

    AccountStatusCheck(AccountOverViewActivity activity, NicknameInfo request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        PersonalDetailResult results = activity.apiClient.fetchPersonalDetail(request);
        if (results != null && results.success) {
            int bankCardStatus = results.personalDetail.getBody().getCustInfo().getBankCardStatus();//判断银行卡绑定状态
            int tpStatus = results.personalDetail.getBody().getCustInfo().getTpStatus();//判断平台交易密码绑定状态
            // A status other than 0 or 1 matches no branch, so nothing is shown and actionState is
            // not reset in this method.
            if (tpStatus == 1) {
                if (bankCardStatus == 1) {//绑定银行卡，获取银行卡列表
                    // The card-list request is keyed by the cusCode kept in preferences.
                    String cusCode = PrefsUtils.getString("cusCode", "");
                    PhoneInfo phoneInfo = new PhoneInfo();
                    phoneInfo.cusCode = cusCode;
                    // The card list loads on its own thread, and that task clears actionState when
                    // it finishes.
                    new Thread(new OverviewBankCardLoadTask(this, activity, phoneInfo)).start();
                } else if (bankCardStatus == 0) {//未绑定银行卡
                    activity.startActivity(new Intent(activity, NBindActivity.class));
                    activity.actionState = 0;
                    // Records the account page under "zkp" after leaving for the binding screen.
                    PrefsUtils.putString("zkp", "AccountOverViewActivity");

                }
            } else if (tpStatus == 0) {//未设置交易密码
                PrefsUtils.putString("type_name", "2");
                activity.showSmDialog();
            }
        } else if (results != null && !results.success) {
            activity.runOnUiThread(new AccountErrorNotifier(this, results));
        } else {
            activity.runOnUiThread(new NetworkErrorNotifier(this));
        }
    }
}
